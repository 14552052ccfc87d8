// Stand-in for the InstallAnywhere installer host, which is not rebuilt: only the members that
// InstallScript calls, each setter keeping its value.
package com.zerog.ia.installer;

public class Action extends InstallPiece {
    private boolean shouldUninstall;

    public void setShouldUninstall(boolean shouldUninstall) { this.shouldUninstall = shouldUninstall; }
}
