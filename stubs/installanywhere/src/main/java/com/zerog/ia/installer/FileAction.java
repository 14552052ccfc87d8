// Stand-in for the InstallAnywhere installer host, which is not rebuilt: only the members that
// InstallScript calls, each setter keeping its value.
package com.zerog.ia.installer;

public class FileAction extends Action {
    private String unixPermissions;
    private boolean overrideUnixPermissions;
    private String sourceName;
    private String sourcePath;
    private String destinationName;

    public void setUnixPermissions(String unixPermissions) { this.unixPermissions = unixPermissions; }
    public void setOverrideUnixPermissions(boolean override) { this.overrideUnixPermissions = override; }
    public void setSourceName(String sourceName) { this.sourceName = sourceName; }
    public void setSourcePath(String sourcePath) { this.sourcePath = sourcePath; }
    public void setDestinationName(String destinationName) { this.destinationName = destinationName; }
    public String getDestinationName() { return destinationName; }
}
