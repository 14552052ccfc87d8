// Stand-in for the InstallAnywhere installer host, which is not rebuilt: only the members that
// InstallScript calls, each setter keeping its value.
package com.zerog.ia.installer.steps;

import com.zerog.ia.installer.Step;

public class LicenseAgr extends Step {
    private String path;
    private String fileName;
    private boolean agreeWithLicenseByDefault;

    public void setPath(String path) { this.path = path; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public void setAgreeWithLicenseByDefault(boolean agree) { this.agreeWithLicenseByDefault = agree; }
}
