// Stand-in for the InstallAnywhere installer host, which is not rebuilt: only the members that
// InstallScript calls, each setter keeping its value.
package com.zerog.ia.installer;

import com.zerog.ia.installer.actions.MakeExecutable;
import com.zerog.ia.installer.util.BindingWin32;
import java.util.Vector;

public class Installer extends InstallPiece {
    private static String scriptBuildInfo;

    private MakeExecutable wizardME;
    private Vector classpath;
    private Vector localesToBuild;
    private BindingWin32 installerIcon;
    private byte[] authorization;
    private ExternalPropertyLoader externalPropertyLoader = new ExternalPropertyLoader();
    private String installationDestinationPath;
    private String installerName;
    private String productName;
    private String rulesFailedMessage;
    private String userSplashPath;
    private String userSplashName;
    private String installerWindowName;
    private String unixUmask;
    private int shortcutDestinationRelativeToSolaris;
    private int shortcutDestinationRelativeToMacOS;
    private int shortcutDestinationRelativeToOS2;
    private int shortcutDestinationRelativeToWin32;
    private int installationDestinationRelativeTo;
    private int defaultInstallSetIndex;
    private boolean installationDestinationAbsolute;
    private boolean installationDestinationAbsoluteSolaris;
    private boolean shortcutDestinationAbsoluteSolaris;
    private boolean shortcutDestinationAbsoluteMacOS;
    private boolean shortcutDestinationAbsoluteOS2;
    private boolean shortcutDestinationAbsoluteWin32;
    private boolean wantWindows;
    private boolean wantWindowsNoVM;
    private boolean wantCdRom;
    private boolean wantSolaris;
    private boolean wantWeb;
    private boolean wantPureJava;
    private boolean wantUnInstaller;
    private boolean wantOS2NoVM;
    private boolean wantMacOS;
    private boolean wantMacOSNoVM;
    private boolean wantUnixNoVM;
    private boolean displayProductName;
    private boolean mungeNamesSolaris;
    private boolean allowCustomizeInstallSets;

    /** Holds the ID of the loader of the installer's external properties. */
    public static class ExternalPropertyLoader {
        private long id;

        public void setID(long id) { this.id = id; }
    }

    public static void setScriptBuildInfo(String info) { scriptBuildInfo = info; }

    public ExternalPropertyLoader getExternalPropertyLoader() { return externalPropertyLoader; }
    public void setWizardME(MakeExecutable wizardME) { this.wizardME = wizardME; }
    public void setClasspath(Vector classpath) { this.classpath = classpath; }
    public void setLocalesToBuild(Vector locales) { this.localesToBuild = locales; }
    public void setInstallerIcon(BindingWin32 icon) { this.installerIcon = icon; }
    public void setAuthorization(byte[] authorization) { this.authorization = authorization; }
    public void setInstallationDestinationPath(String path) { this.installationDestinationPath = path; }
    public String getInstallationDestinationPath() { return installationDestinationPath; }
    public void setInstallerName(String name) { this.installerName = name; }
    public void setProductName(String productName) { this.productName = productName; }
    public String getProductName() { return productName; }
    public void setRulesFailedMessage(String message) { this.rulesFailedMessage = message; }
    public void setUserSplashPath(String path) { this.userSplashPath = path; }
    public void setUserSplashName(String name) { this.userSplashName = name; }
    public void setInstallerWindowName(String name) { this.installerWindowName = name; }
    public void setUnixUmask(String umask) { this.unixUmask = umask; }
    public void setShortcutDestinationRelativeToSolaris(int folder) { this.shortcutDestinationRelativeToSolaris = folder; }
    public void setShortcutDestinationRelativeToMacOS(int folder) { this.shortcutDestinationRelativeToMacOS = folder; }
    public void setShortcutDestinationRelativeToOS2(int folder) { this.shortcutDestinationRelativeToOS2 = folder; }
    public void setShortcutDestinationRelativeToWin32(int folder) { this.shortcutDestinationRelativeToWin32 = folder; }
    public void setInstallationDestinationRelativeTo(int folder) { this.installationDestinationRelativeTo = folder; }
    public void setDefaultInstallSetIndex(int index) { this.defaultInstallSetIndex = index; }
    public void setInstallationDestinationAbsolute(boolean absolute) { this.installationDestinationAbsolute = absolute; }
    public void setInstallationDestinationAbsoluteSolaris(boolean absolute) { this.installationDestinationAbsoluteSolaris = absolute; }
    public void setShortcutDestinationAbsoluteSolaris(boolean absolute) { this.shortcutDestinationAbsoluteSolaris = absolute; }
    public void setShortcutDestinationAbsoluteMacOS(boolean absolute) { this.shortcutDestinationAbsoluteMacOS = absolute; }
    public void setShortcutDestinationAbsoluteOS2(boolean absolute) { this.shortcutDestinationAbsoluteOS2 = absolute; }
    public void setShortcutDestinationAbsoluteWin32(boolean absolute) { this.shortcutDestinationAbsoluteWin32 = absolute; }
    public void setWantWindows(boolean want) { this.wantWindows = want; }
    public void setWantWindowsNoVM(boolean want) { this.wantWindowsNoVM = want; }
    public void setWantCdRom(boolean want) { this.wantCdRom = want; }
    public void setWantSolaris(boolean want) { this.wantSolaris = want; }
    public void setWantWeb(boolean want) { this.wantWeb = want; }
    public void setWantPureJava(boolean want) { this.wantPureJava = want; }
    public void setWantUnInstaller(boolean want) { this.wantUnInstaller = want; }
    public void setWantOS2NoVM(boolean want) { this.wantOS2NoVM = want; }
    public void setWantMacOS(boolean want) { this.wantMacOS = want; }
    public void setWantMacOSNoVM(boolean want) { this.wantMacOSNoVM = want; }
    public void setWantUnixNoVM(boolean want) { this.wantUnixNoVM = want; }
    public void setDisplayProductName(boolean display) { this.displayProductName = display; }
    public void setMungeNamesSolaris(boolean munge) { this.mungeNamesSolaris = munge; }
    public void setAllowCustomizeInstallSets(boolean allow) { this.allowCustomizeInstallSets = allow; }
}
