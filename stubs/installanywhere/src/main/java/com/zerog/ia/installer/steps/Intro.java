// Stand-in for the InstallAnywhere installer host, which is not rebuilt: only the members that
// InstallScript calls, each setter keeping its value.
package com.zerog.ia.installer.steps;

import com.zerog.ia.installer.Step;

public class Intro extends Step {
    private String displayText;

    public void setDisplayText(String displayText) { this.displayText = displayText; }
}
