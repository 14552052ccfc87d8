// Stand-in for the InstallAnywhere installer host, which is not rebuilt: only the members that
// InstallScript calls, each setter keeping its value.
package com.zerog.ia.installer.util;

public class PropertyData {
    private String referenceName;
    private String propertyName;
    private String propertyValue;
    private String propertyComment;

    public void setReferenceName(String referenceName) { this.referenceName = referenceName; }
    public void setPropertyName(String propertyName) { this.propertyName = propertyName; }
    public String getPropertyName() { return propertyName; }
    public void setPropertyValue(String propertyValue) { this.propertyValue = propertyValue; }
    public String getPropertyValue() { return propertyValue; }
    public void setPropertyComment(String propertyComment) { this.propertyComment = propertyComment; }
}
