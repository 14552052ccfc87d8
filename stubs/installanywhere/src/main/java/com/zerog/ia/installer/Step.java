// Stand-in for the InstallAnywhere installer host, which is not rebuilt: only the members that
// InstallScript calls, each setter keeping its value.
package com.zerog.ia.installer;

public class Step extends InstallPiece {
    private boolean enabled;
    private String title;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public void setTitle(String title) { this.title = title; }
}
