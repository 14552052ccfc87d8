// Stand-in for the InstallAnywhere installer host, which is not rebuilt: only the members that
// InstallScript calls, each setter keeping its value.
package com.zerog.ia.installer.util;

import com.zerog.ia.installer.Installer;

public class BindingWin32 {
    private Installer installer;
    private String smallIconName;
    private String largeIconName;
    private String smallIconPath;
    private String largeIconPath;
    private String referenceName;

    public void setInstaller(Installer installer) { this.installer = installer; }
    public void setSmallIconName(String name) { this.smallIconName = name; }
    public void setLargeIconName(String name) { this.largeIconName = name; }
    public void setSmallIconPath(String path) { this.smallIconPath = path; }
    public void setLargeIconPath(String path) { this.largeIconPath = path; }
    public void setReferenceName(String referenceName) { this.referenceName = referenceName; }
}
