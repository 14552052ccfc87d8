// Stand-in for the InstallAnywhere installer host, which is not rebuilt: only the members that
// InstallScript calls, each setter keeping its value.
package com.zerog.ia.installer.steps;

import com.zerog.ia.installer.Step;

public class ShortcutLoc extends Step {
    private String os2Title;
    private String solarisTitle;
    private String win32Title;
    private String macOSTitle;

    public void setOs2Title(String title) { this.os2Title = title; }
    public void setSolarisTitle(String title) { this.solarisTitle = title; }
    public void setWin32Title(String title) { this.win32Title = title; }
    public void setMacOSTitle(String title) { this.macOSTitle = title; }
}
