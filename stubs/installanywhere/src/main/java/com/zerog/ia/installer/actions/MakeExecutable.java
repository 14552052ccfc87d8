// Stand-in for the InstallAnywhere installer host, which is not rebuilt: only the members that
// InstallScript calls, each setter keeping its value.
package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.util.BindingWin32;
import java.util.Vector;

public class MakeExecutable extends FileAction {
    private Vector propertyList;
    private BindingWin32 executableIcon;

    public void setPropertyList(Vector propertyList) { this.propertyList = propertyList; }
    public Vector getPropertyList() { return propertyList; }
    public void setExecutableIcon(BindingWin32 executableIcon) { this.executableIcon = executableIcon; }
}
