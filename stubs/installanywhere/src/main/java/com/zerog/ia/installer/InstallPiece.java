// Stand-in for the InstallAnywhere installer host, which is not rebuilt: only the members that
// InstallScript calls, each setter keeping its value.
package com.zerog.ia.installer;

import java.util.Vector;

public class InstallPiece {
    private String externalID;
    private String description;
    private String referenceName;
    private Vector visualChildren = new Vector();
    private Vector installChildren = new Vector();

    public void setExternalID(String externalID) { this.externalID = externalID; }
    public void setDescription(String description) { this.description = description; }
    public void setReferenceName(String referenceName) { this.referenceName = referenceName; }
    public String getReferenceName() { return referenceName; }
    public void addVisualChild(InstallPiece child) { visualChildren.addElement(child); }
    public void addInstallChild(InstallPiece child) { installChildren.addElement(child); }
    public Vector getInstallChildren() { return installChildren; }
}
