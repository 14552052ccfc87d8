// Stand-in for the InstallAnywhere installer host, which is not rebuilt: only the members that
// InstallScript calls, each setter keeping its value.
package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.FileAction;

public class InstallZipfile extends FileAction {
    private boolean singleItem;

    public void setSingleItem(boolean singleItem) { this.singleItem = singleItem; }
}
