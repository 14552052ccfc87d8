// Stand-in for the InstallAnywhere installer host, which is not rebuilt: only the members that
// InstallScript calls, each setter keeping its value.
package com.zerog.ia.installer;

public class InstallBundle extends InstallPiece {
    private String bundleName;
    private String shortName;
    private boolean descriptionIsText;
    private boolean descriptionIsImage;

    public void setBundleName(String bundleName) { this.bundleName = bundleName; }
    public void setShortName(String shortName) { this.shortName = shortName; }
    public void setDescriptionIsText(boolean isText) { this.descriptionIsText = isText; }
    public void setDescriptionIsImage(boolean isImage) { this.descriptionIsImage = isImage; }
}
