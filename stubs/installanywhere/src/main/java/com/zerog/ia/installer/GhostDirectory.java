// Stand-in for the InstallAnywhere installer host, which is not rebuilt: only the members that
// InstallScript calls, each setter keeping its value.
package com.zerog.ia.installer;

public class GhostDirectory extends FileAction {
    private int destinationFolder;

    public void setDestinationFolder(int destinationFolder) { this.destinationFolder = destinationFolder; }
}
