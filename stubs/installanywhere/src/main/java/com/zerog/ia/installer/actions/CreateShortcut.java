// Stand-in for the InstallAnywhere installer host, which is not rebuilt: only the members that
// InstallScript calls, each setter keeping its value.
package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.FileAction;

public class CreateShortcut extends FileAction {
    private MakeExecutable targetAction;
    private String workingDir;
    private String args;

    public void setTargetAction(MakeExecutable targetAction) { this.targetAction = targetAction; }
    public void setWorkingDir(String workingDir) { this.workingDir = workingDir; }
    public void setArgs(String args) { this.args = args; }
}
