// Stand-in for the InstallAnywhere installer host, which is not rebuilt: only the members that
// InstallScript calls, each setter keeping its value.
package com.zerog.ia.installer.steps;

import com.zerog.ia.installer.Step;

public class ChooseJavaVM extends Step {
    private boolean userHasVMChoice;
    private boolean canUseJRE;
    private boolean canUseMicrosoft;
    private boolean canUseJDK;

    public void setUserHasVMChoice(boolean choice) { this.userHasVMChoice = choice; }
    public void setCanUseJRE(boolean canUse) { this.canUseJRE = canUse; }
    public void setCanUseMicrosoft(boolean canUse) { this.canUseMicrosoft = canUse; }
    public void setCanUseJDK(boolean canUse) { this.canUseJDK = canUse; }
}
