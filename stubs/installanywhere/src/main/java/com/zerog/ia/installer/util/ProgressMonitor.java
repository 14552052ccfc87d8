// Stand-in for the InstallAnywhere installer host, which is not rebuilt: only the members that
// InstallScript calls, each setter keeping its value.
package com.zerog.ia.installer.util;

public class ProgressMonitor {
    private static int scriptNumIncrements;

    public static void setScriptNumIncrements(int increments) { scriptNumIncrements = increments; }
}
