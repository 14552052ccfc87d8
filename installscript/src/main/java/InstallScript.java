/*
 * Builds, in one static call, the whole in-memory description of an installer: a root Installer,
 * one install set holding one bundle, two directory placeholders with a launcher, files and a
 * shortcut, a billboard image and the wizard steps shown to the user. Every piece is constructed
 * first, then configured through setters, then linked into two separate trees: a visual tree for
 * layout and an install tree that decides what the install set holds. Some pieces are passed to
 * others before their own setters run, so the same instances must flow through every stage. The
 * static fields at the end feed the progress monitor and the build-info string, and any failure
 * yields null instead of an exception.
 */
import com.zerog.ia.installer.Billboard;
import com.zerog.ia.installer.GhostDirectory;
import com.zerog.ia.installer.InstallBundle;
import com.zerog.ia.installer.InstallSet;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.actions.CreateShortcut;
import com.zerog.ia.installer.actions.InstallFile;
import com.zerog.ia.installer.actions.InstallZipfile;
import com.zerog.ia.installer.actions.MakeExecutable;
import com.zerog.ia.installer.steps.ChooseInstallSet;
import com.zerog.ia.installer.steps.ChooseJavaVM;
import com.zerog.ia.installer.steps.ImportantNote;
import com.zerog.ia.installer.steps.InstallComplete;
import com.zerog.ia.installer.steps.InstallDir;
import com.zerog.ia.installer.steps.InstallProgress;
import com.zerog.ia.installer.steps.Intro;
import com.zerog.ia.installer.steps.LicenseAgr;
import com.zerog.ia.installer.steps.ShortcutLoc;
import com.zerog.ia.installer.util.BindingWin32;
import com.zerog.ia.installer.util.ProgressMonitor;
import com.zerog.ia.installer.util.PropertyData;

import java.util.Vector;

/**
 * Has no instance state; everything runs through the static loadScript method and the public
 * static fields below it, so callers never construct this class.
 */
public class InstallScript {
    /**
     * Returns a fully linked Installer, or null if any Throwable escapes the setup, so every
     * caller must check for null before using the result.
     */
    public static Installer loadScript() {
        try {
            // Reads numIncrements before any piece exists. Since that field is public and not
            // final, a caller can change it before calling loadScript and the new value is the one
            // passed here; untouched, it is 5.
            ProgressMonitor.setScriptNumIncrements(numIncrements);

            // Installer Piece
            Installer theInstaller = new Installer();
            // InstallSet Piece
            InstallSet theISPIS0 = new InstallSet();
            // InstallBundle Piece
            InstallBundle theISIB1 = new InstallBundle();
            // GhostDirectory Piece
            GhostDirectory theISIBGD2 = new GhostDirectory();
            // MakeExecutable Piece
            MakeExecutable theISIBGDMC0 = new MakeExecutable();
            // InstallFile Piece
            InstallFile theISIBGDIF0 = new InstallFile();
            // InstallFile Piece
            InstallFile theISIBGDIF1 = new InstallFile();
            // InstallFile Piece
            InstallFile theISIBGDIF2 = new InstallFile();
            // InstallFile Piece
            InstallFile theISIBGDIF3 = new InstallFile();
            // InstallZipfile Piece
            InstallZipfile theISIBGDIZ0 = new InstallZipfile();
            // InstallFile Piece
            InstallFile theISIBGDIF4 = new InstallFile();
            // GhostDirectory Piece
            GhostDirectory theISIBSLG1 = new GhostDirectory();
            // CreateShortcut Piece
            CreateShortcut theISIBSLG1SL3 = new CreateShortcut();
            // Intro Piece
            Intro theIntro0 = new Intro();
            // LicenseAgr Piece
            LicenseAgr theLAgr0 = new LicenseAgr();
            // ImportantNote Piece
            ImportantNote theImportantNote0 = new ImportantNote();
            // InstallDir Piece
            InstallDir theInstallDir0 = new InstallDir();
            // ShortcutLoc Piece
            ShortcutLoc theShortcutLoc0 = new ShortcutLoc();
            // ChooseJavaVM Piece
            ChooseJavaVM theChooseJavaVM0 = new ChooseJavaVM();
            // ChooseInstallSet Piece
            ChooseInstallSet theChooseInstallSet0 = new ChooseInstallSet();
            // InstallProgress Piece
            InstallProgress theInstallProgress0 = new InstallProgress();
            // InstallComplete Piece
            InstallComplete theInstallComplete0 = new InstallComplete();
            // Billboard Piece
            Billboard theISBB4 = new Billboard();

            // ----------------------------------------------
            // Root Installer
            // ----------------------------------------------
            theInstaller.setWizardME(theISIBGDMC0);
            // From here the root takes its platform flags, destination settings, naming and icon.
            // Several setters take bare integer codes, which are passed on exactly as written.
            theInstaller.setWantWindows(false);
            theInstaller.setWantCdRom(false);

            // The classpath is a Vector holding the InstallZipfile action object itself, not a
            // path string. That same instance is only given its source and destination names
            // further down, which works because the root keeps this reference rather than a
            // snapshot of its fields.
            Vector tempVector1 = new Vector();
            tempVector1.addElement(theISIBGDIZ0);
            theInstaller.setClasspath(tempVector1);

            // The destination is a relative name, matching
            // setInstallationDestinationAbsolute(false) below, so the folder is placed under
            // whatever base setInstallationDestinationRelativeTo names.
            theInstaller.setInstallationDestinationPath("JSetiTracker");
            theInstaller.setWantSolaris(false);
            theInstaller.setInstallerName("install");
            theInstaller.setProductName("JSetiTracker V1.1");
            theInstaller.setShortcutDestinationRelativeToSolaris(994);
            theInstaller.setInstallationDestinationAbsoluteSolaris(false);
            theInstaller.setWantWeb(true);
            theInstaller.setShortcutDestinationRelativeToMacOS(16);
            theInstaller.setInstallationDestinationAbsolute(false);
            theInstaller.setShortcutDestinationRelativeToOS2(16);
            // This message text is stored on the root as-is; nothing in this method decides when
            // it is shown.
            theInstaller.setRulesFailedMessage("The installer has determined that it cannot run on your configuration. It will now quit.");
            theInstaller.setWantPureJava(true);
            theInstaller.setShortcutDestinationAbsoluteOS2(false);
            theInstaller.setShortcutDestinationRelativeToWin32(2);
            theInstaller.setUserSplashPath("com/zerog/ia/installer/images/");
            theInstaller.setWantUnInstaller(false);
            theInstaller.setShortcutDestinationAbsoluteWin32(false);
            theInstaller.setDisplayProductName(false);
            theInstaller.setShortcutDestinationAbsoluteMacOS(false);
            theInstaller.setWantOS2NoVM(false);
            theInstaller.setMungeNamesSolaris(true);
            // An empty Vector is passed, so no locales are listed for the build; adding a locale
            // means filling this Vector before the call.
            theInstaller.setLocalesToBuild(new Vector());
            theInstaller.setWantMacOSNoVM(true);
            theInstaller.setWantMacOS(false);
            theInstaller.setUserSplashName("Splash.jpg");
            theInstaller.setAllowCustomizeInstallSets(false);
            // Binding
            BindingWin32 TheISBindingWin32NO0 = new BindingWin32();
            // The binding gets a back-reference to the root Installer before being handed to it as
            // the installer icon, so the two objects point at each other.
            TheISBindingWin32NO0.setInstaller(theInstaller);
            TheISBindingWin32NO0.setSmallIconName("installIconSmall.gif");
            TheISBindingWin32NO0.setLargeIconName("installIcon.gif");
            TheISBindingWin32NO0.setReferenceName("installIconSmall_gifIcon");
            TheISBindingWin32NO0.setSmallIconPath("com/zerog/ia/installer/images/");
            TheISBindingWin32NO0.setLargeIconPath("com/zerog/ia/installer/images/");
            theInstaller.setInstallerIcon(TheISBindingWin32NO0);
            theInstaller.setShortcutDestinationAbsoluteSolaris(false);
            theInstaller.setWantWindowsNoVM(true);
            // Only one InstallSet is created and added as an install child in this script, so
            // index 0 is the only index that has a set. The set chooser step is disabled and
            // customizing sets is turned off, which keeps that single set the one in use.
            theInstaller.setDefaultInstallSetIndex(0);
            theInstaller.setWantUnixNoVM(true);
            theInstaller.setInstallationDestinationRelativeTo(159);
            theInstaller.setInstallerWindowName("JSetiTracker");
            theInstaller.setUnixUmask("002");
            // Each configured piece gets an external ID of the form type name, dot, number; the
            // numbers used in this script run from 2 to 15 with no repeats, and a new piece should
            // take an unused one.
            theInstaller.setExternalID("Installer.2");
            // ----------------------------------------------
            // InstallSet
            // ----------------------------------------------
            theISPIS0.setImagePath("com/zerog/ia/installer/images/");
            // The description, short name and set name are display text only; membership of the
            // set comes from the addInstallChild calls near the end.
            theISPIS0.setDescription("This will install all the files for your application.");
            theISPIS0.setImageName("typicalIcon.gif");
            theISPIS0.setShortName("Full");
            theISPIS0.setInstallSetName("Full Install");
            theISPIS0.setExternalID("InstallSet.3");
            // ----------------------------------------------
            // InstallBundle
            // ----------------------------------------------
            theISIB1.setBundleName("Application");
            theISIB1.setDescription("This installs the application");
            theISIB1.setShortName("Appl.");
            // Text description is on and image description off, so only the description string
            // above describes this bundle.
            theISIB1.setDescriptionIsText(true);
            theISIB1.setDescriptionIsImage(false);
            theISIB1.setExternalID("InstallBundle.4");
            // ----------------------------------------------
            // GhostDirectory
            // ----------------------------------------------
            theISIBGD2.setDestinationFolder(155);
            // This directory placeholder holds the launcher and every installed file in the visual
            // tree. Its Unix permissions of 775 are recorded but, with override set to false, are
            // not marked as forced.
            theISIBGD2.setUnixPermissions("775");
            theISIBGD2.setOverrideUnixPermissions(false);
            theISIBGD2.setShouldUninstall(true);
            // ----------------------------------------------
            // MakeExecutable
            // ----------------------------------------------
            theISIBGDMC0.setUnixPermissions("777");
            theISIBGDMC0.setOverrideUnixPermissions(false);
            // Collects the launcher properties in order; each PropertyData is fully set before
            // being appended, and the finished list is attached to the launcher only after all
            // twelve are added.
            Vector tmpPropList = new Vector();
            // PropertyData Element
            PropertyData theIAPropData_1 = new PropertyData();
            theIAPropData_1.setReferenceName("JSetiTrackerdata1");
            // Values are plain strings even when numeric, so this minimum version is stored as the
            // text 2750, not as an int.
            theIAPropData_1.setPropertyValue("2750");
            theIAPropData_1.setPropertyName("lax.nl.win32.microsoftvm.min.version");
            theIAPropData_1.setPropertyComment("The minimum version of Microsoft's VM this launcher will run with");
            tmpPropList.addElement(theIAPropData_1);
            // PropertyData Element
            PropertyData theIAPropData_2 = new PropertyData();
            theIAPropData_2.setReferenceName("JSetiTrackerdata2");
            // Text wrapped in dollar signs is kept as literal characters here; this method
            // performs no replacement of it.
            theIAPropData_2.setPropertyValue("$USER_INSTALL_DIR$");
            theIAPropData_2.setPropertyName("lax.root.install.dir");
            theIAPropData_2.setPropertyComment("path to the installdir magic folder");
            tmpPropList.addElement(theIAPropData_2);
            // PropertyData Element
            PropertyData theIAPropData_3 = new PropertyData();
            theIAPropData_3.setReferenceName("JSetiTrackerdata3");
            // The message is one long string with no line breaks, unlike several property
            // comments, which embed explicit newline escapes.
            theIAPropData_3.setPropertyValue("The application either could not find a Java VM, or the Java VM on this system is too old. The application requires Java 1.1.5, Microsoft Java version 2750, or Mac OS Runtime for Java 2.0. These can be downloaded from http://java.sun.com/products/jdk/1.1/jre/ or http://www.microsoft.com/java or http://www.apple.com/java");
            theIAPropData_3.setPropertyName("lax.nl.message.vm.not.loaded");
            theIAPropData_3.setPropertyComment("text to show the user in a dialog if NO VM can be found.");
            tmpPropList.addElement(theIAPropData_3);
            // PropertyData Element
            PropertyData theIAPropData_4 = new PropertyData();
            theIAPropData_4.setReferenceName("JSetiTrackerdata4");
            // Kept as a dollar-wrapped token rather than a built path, so the classpath Vector
            // given to the root earlier and this property are two separate settings.
            theIAPropData_4.setPropertyValue("$IA_CLASSPATH$");
            theIAPropData_4.setPropertyName("lax.class.path");
            theIAPropData_4.setPropertyComment("the Java classpath necessary to run this application\nCan be separated by colons or semicolons");
            tmpPropList.addElement(theIAPropData_4);
            // PropertyData Element
            PropertyData theIAPropData_5 = new PropertyData();
            theIAPropData_5.setReferenceName("JSetiTrackerdata5");
            // This version string is independent of scriptVersion and majorVersion; changing one
            // does not change the other.
            theIAPropData_5.setPropertyValue("2.5");
            theIAPropData_5.setPropertyName("lax.version");
            theIAPropData_5.setPropertyComment("version of LaunchAnywhere that created this properties file");
            tmpPropList.addElement(theIAPropData_5);
            // PropertyData Element
            PropertyData theIAPropData_6 = new PropertyData();
            theIAPropData_6.setReferenceName("JSetiTrackerdata6");
            // Holds four short names separated by spaces, matching the delimiter rule stated in
            // its own property comment.
            theIAPropData_6.setPropertyValue("JDK JRE MSJ MRJ");
            theIAPropData_6.setPropertyName("lax.nl.valid.vm.list");
            theIAPropData_6.setPropertyComment("a string containing one or more of JDK JRE MSJ MRJ delimited by spaces or commas.\nif the native launcher cannot find the current vm,\nit will search for ones in this list");
            tmpPropList.addElement(theIAPropData_6);
            // PropertyData Element
            PropertyData theIAPropData_7 = new PropertyData();
            theIAPropData_7.setReferenceName("JSetiTrackerdata7");
            theIAPropData_7.setPropertyValue("");
            theIAPropData_7.setPropertyName("lax.stderr.redirect");
            theIAPropData_7.setPropertyComment("leave blank for no output, \"console\" to send to a console window,\nand any path to a file to save to a file");
            tmpPropList.addElement(theIAPropData_7);
            // PropertyData Element
            PropertyData theIAPropData_8 = new PropertyData();
            theIAPropData_8.setReferenceName("JSetiTrackerdata8");
            // Set to a single dot rather than left blank, so the launcher's working directory is
            // given explicitly instead of the platform default.
            theIAPropData_8.setPropertyValue(".");
            theIAPropData_8.setPropertyName("lax.user.dir");
            theIAPropData_8.setPropertyComment("left blank, this property will cause the native launcher to not\nalter the platform default behavior for setting the user dir.\nTo override this you may set this property to a relative or absolute path.\nRelative paths are relative to the launcher.");
            tmpPropList.addElement(theIAPropData_8);
            // PropertyData Element
            PropertyData theIAPropData_9 = new PropertyData();
            theIAPropData_9.setReferenceName("JSetiTrackerdata9");
            // Main class and main method work as a pair: this value names the class, and
            // lax.main.method below names the method invoked on it.
            theIAPropData_9.setPropertyValue("JSetiTracker");
            theIAPropData_9.setPropertyName("lax.main.class");
            theIAPropData_9.setPropertyComment("the class that contains the main method for the application");
            tmpPropList.addElement(theIAPropData_9);
            // PropertyData Element
            PropertyData theIAPropData_10 = new PropertyData();
            theIAPropData_10.setReferenceName("JSetiTrackerdata10");
            // Like the other dollar-wrapped values, this token passes through unchanged; the
            // quoting advice in its comment concerns the arguments, not this string.
            theIAPropData_10.setPropertyValue("$CMD_LINE_ARGUMENTS$");
            theIAPropData_10.setPropertyName("lax.command.line.args");
            theIAPropData_10.setPropertyComment("what will be passed to the main method -- be sure to quote arguments with spaces in them");
            tmpPropList.addElement(theIAPropData_10);
            // PropertyData Element
            PropertyData theIAPropData_11 = new PropertyData();
            theIAPropData_11.setReferenceName("JSetiTrackerdata11");
            theIAPropData_11.setPropertyValue("");
            theIAPropData_11.setPropertyName("lax.stdout.redirect");
            theIAPropData_11.setPropertyComment("leave blank for no output, \"console\" to send to a console window,\nand any any path to a file to save to a file");
            tmpPropList.addElement(theIAPropData_11);
            // PropertyData Element
            PropertyData theIAPropData_12 = new PropertyData();
            theIAPropData_12.setReferenceName("JSetiTrackerdata12");
            // The method name is plain main, which together with lax.main.class above tells the
            // launcher what to invoke.
            theIAPropData_12.setPropertyValue("main");
            theIAPropData_12.setPropertyName("lax.main.method");
            theIAPropData_12.setPropertyComment("the method in the main class that will be invoked");
            tmpPropList.addElement(theIAPropData_12);
            // Attaches all twelve properties at once; entries built after this call would need to
            // be added to tmpPropList or set again.
            theISIBGDMC0.setPropertyList(tmpPropList);
            // The launcher gets its destination name here, the same name used as the installer
            // window title, while the object was already registered as the root's wizard launcher
            // before any of these setters ran.
            theISIBGDMC0.setShouldUninstall(true);
            theISIBGDMC0.setDestinationName("JSetiTracker");
            // Binding
            BindingWin32 TheISBindingWin32NO1 = new BindingWin32();
            // A second binding, again pointing back at the root, supplies the launcher's own icon;
            // its paths are absolute Windows folders, unlike the resource-style paths of the
            // installer icon.
            TheISBindingWin32NO1.setInstaller(theInstaller);
            TheISBindingWin32NO1.setSmallIconName("radiotelescope16.gif");
            TheISBindingWin32NO1.setLargeIconName("radiotelescope32.gif");
            TheISBindingWin32NO1.setReferenceName("radiotelescope16_gifIcon");
            // Small and large icon paths are the same folder here; if the icons move, both setters
            // must change together.
            TheISBindingWin32NO1.setSmallIconPath("C:\\JSetiTracker11\\");
            TheISBindingWin32NO1.setLargeIconPath("C:\\JSetiTracker11\\");
            theISIBGDMC0.setExecutableIcon(TheISBindingWin32NO1);
            theISIBGDMC0.setExternalID("MakeExecutable.14");
            // ----------------------------------------------
            // InstallFile
            // ----------------------------------------------
            theISIBGDIF0.setUnixPermissions("664");
            // Each InstallFile uses the same source folder and keeps the source name as the
            // destination name, so files land under their original names. To add a file, copy this
            // block, give it a new object, and add it to both trees below.
            theISIBGDIF0.setSourceName("background.jpg");
            theISIBGDIF0.setOverrideUnixPermissions(false);
            theISIBGDIF0.setSourcePath("C:\\JSetiTracker11-Dist\\");
            theISIBGDIF0.setShouldUninstall(true);
            theISIBGDIF0.setDestinationName("background.jpg");
            // ----------------------------------------------
            // InstallFile
            // ----------------------------------------------
            theISIBGDIF1.setUnixPermissions("664");
            theISIBGDIF1.setSourceName("logo.jpg");
            theISIBGDIF1.setOverrideUnixPermissions(false);
            theISIBGDIF1.setSourcePath("C:\\JSetiTracker11-Dist\\");
            theISIBGDIF1.setShouldUninstall(true);
            theISIBGDIF1.setDestinationName("logo.jpg");
            // ----------------------------------------------
            // InstallFile
            // ----------------------------------------------
            theISIBGDIF2.setUnixPermissions("664");
            // Same pattern as the two files above; only the source and destination names differ
            // between these InstallFile blocks.
            theISIBGDIF2.setSourceName("failedbackground.jpg");
            theISIBGDIF2.setOverrideUnixPermissions(false);
            theISIBGDIF2.setSourcePath("C:\\JSetiTracker11-Dist\\");
            theISIBGDIF2.setShouldUninstall(true);
            theISIBGDIF2.setDestinationName("failedbackground.jpg");
            // ----------------------------------------------
            // InstallFile
            // ----------------------------------------------
            theISIBGDIF3.setUnixPermissions("664");
            // Installed with the same 664 permissions and uninstall flag as the image files in
            // this bundle.
            theISIBGDIF3.setSourceName("Readme.txt");
            theISIBGDIF3.setOverrideUnixPermissions(false);
            theISIBGDIF3.setSourcePath("C:\\JSetiTracker11-Dist\\");
            theISIBGDIF3.setShouldUninstall(true);
            theISIBGDIF3.setDestinationName("Readme.txt");
            // ----------------------------------------------
            // InstallZipfile
            // ----------------------------------------------
            theISIBGDIZ0.setUnixPermissions("664");
            // This is the same object placed on the root classpath earlier, so renaming its source
            // or destination here changes what that classpath entry describes.
            theISIBGDIZ0.setSourceName("jsetitracker.jar");
            theISIBGDIZ0.setOverrideUnixPermissions(false);
            theISIBGDIZ0.setSingleItem(false);
            theISIBGDIZ0.setSourcePath("C:\\JSetiTracker11-Dist\\");
            // Every file action in this bundle sets shouldUninstall to true, and the root also has
            // setWantUnInstaller(false) above; both values are stored independently.
            theISIBGDIZ0.setShouldUninstall(true);
            theISIBGDIZ0.setDestinationName("jsetitracker.jar");
            // ----------------------------------------------
            // InstallFile
            // ----------------------------------------------
            theISIBGDIF4.setUnixPermissions("664");
            // The last file added to the bundle; its position as the final install child follows
            // the zip action.
            theISIBGDIF4.setSourceName("skymap1.jpg");
            theISIBGDIF4.setOverrideUnixPermissions(false);
            theISIBGDIF4.setSourcePath("C:\\JSetiTracker11-Dist\\");
            theISIBGDIF4.setShouldUninstall(true);
            theISIBGDIF4.setDestinationName("skymap1.jpg");
            // ----------------------------------------------
            // GhostDirectory
            // ----------------------------------------------
            theISIBSLG1.setDestinationFolder(158);
            theISIBSLG1.setUnixPermissions("775");
            theISIBSLG1.setOverrideUnixPermissions(false);
            theISIBSLG1.setShouldUninstall(true);
            // ----------------------------------------------
            // CreateShortcut
            // ----------------------------------------------
            theISIBSLG1SL3.setTargetAction(theISIBGDMC0);
            theISIBSLG1SL3.setUnixPermissions("777");
            theISIBSLG1SL3.setWorkingDir("");
            theISIBSLG1SL3.setOverrideUnixPermissions(false);
            theISIBSLG1SL3.setShouldUninstall(true);
            theISIBSLG1SL3.setArgs("");
            theISIBSLG1SL3.setExternalID("CreateShortcut.15");
            // ----------------------------------------------
            // Intro
            // ----------------------------------------------
            theIntro0.setEnabled(true);
            theIntro0.setTitle("Introduction");
            theIntro0.setDisplayText("InstallAnywhere will guide you through the installation of your application.\n\nUse the \"Next\" button to proceed to the next screen. If you want to change something in a previous screen, click the \"Previous\" button. You may quit the installer at any time by clicking the \"Exit Install\" button.");
            theIntro0.setReferenceName("intro");
            theIntro0.setExternalID("Intro.5");
            // ----------------------------------------------
            // LicenseAgr
            // ----------------------------------------------
            theLAgr0.setPath("com/zerog/ia/installer/images/");
            // The license step defaults to agreement and is also disabled, so with this
            // configuration the license text file is not presented as a step.
            theLAgr0.setAgreeWithLicenseByDefault(true);
            theLAgr0.setEnabled(false);
            theLAgr0.setTitle("License Agreement");
            theLAgr0.setReferenceName("license");
            theLAgr0.setFileName("jreLicense.txt");
            theLAgr0.setExternalID("LicenseAgr.6");
            // ----------------------------------------------
            // ImportantNote
            // ----------------------------------------------
            theImportantNote0.setEnabled(false);
            theImportantNote0.setTitle("Important Information");
            theImportantNote0.setReferenceName("note");
            theImportantNote0.setExternalID("ImportantNote.7");
            // ----------------------------------------------
            // InstallDir
            // ----------------------------------------------
            theInstallDir0.setEnabled(true);
            theInstallDir0.setTitle("Choose Install Folder");
            theInstallDir0.setReferenceName("setDir");
            theInstallDir0.setExternalID("InstallDir.8");
            // ----------------------------------------------
            // ShortcutLoc
            // ----------------------------------------------
            theShortcutLoc0.setOs2Title("Choose Shadow Location");
            // Disabled, so the shortcut lands in the folder of its directory placeholder; each
            // platform still gets its own title.
            theShortcutLoc0.setEnabled(false);
            theShortcutLoc0.setSolarisTitle("Choose Link Location");
            theShortcutLoc0.setTitle("Choose Shortcut Location");
            theShortcutLoc0.setWin32Title("Choose Shortcut Location");
            theShortcutLoc0.setReferenceName("shortcut");
            theShortcutLoc0.setMacOSTitle("Choose Alias Location");
            theShortcutLoc0.setExternalID("ShortcutLoc.9");
            // ----------------------------------------------
            // ChooseJavaVM
            // ----------------------------------------------
            theChooseJavaVM0.setEnabled(true);
            // The step is enabled but the user is given no VM choice, while JRE, JDK and the other
            // VM kind are all allowed.
            theChooseJavaVM0.setUserHasVMChoice(false);
            theChooseJavaVM0.setTitle("Choose Java Virtual Machine");
            theChooseJavaVM0.setCanUseJRE(true);
            theChooseJavaVM0.setCanUseMicrosoft(true);
            theChooseJavaVM0.setCanUseJDK(true);
            theChooseJavaVM0.setReferenceName("vm");
            theChooseJavaVM0.setExternalID("ChooseJavaVM.10");
            // ----------------------------------------------
            // ChooseInstallSet
            // ----------------------------------------------
            theChooseInstallSet0.setEnabled(false);
            theChooseInstallSet0.setTitle("Choose Install Set");
            theChooseInstallSet0.setReferenceName("chooseSet");
            theChooseInstallSet0.setExternalID("ChooseInstallSet.11");
            // ----------------------------------------------
            // InstallProgress
            // ----------------------------------------------
            theInstallProgress0.setEnabled(true);
            // The progress step's title reuses the product's short name; the billboard timing and
            // strategy are integer codes passed through as written.
            theInstallProgress0.setTitle("JSetiTracker");
            theInstallProgress0.setMinTimePerBillboard(2);
            theInstallProgress0.setReferenceName("progress");
            theInstallProgress0.setBillboardStrategy(0);
            // ----------------------------------------------
            // InstallComplete
            // ----------------------------------------------
            theInstallComplete0.setEnabled(true);
            theInstallComplete0.setTitle("Install Complete");
            theInstallComplete0.setDisplayText("Congratulations! The installation is\ncomplete. Press \"Done\" to quit\nthe installer.");
            theInstallComplete0.setReferenceName("complete");
            theInstallComplete0.setExternalID("InstallComplete.12");
            // ----------------------------------------------
            // Billboard
            // ----------------------------------------------
            theISBB4.setImagePath("com/zerog/ia/installer/images/");
            theISBB4.setImageName("BillboardGen.jpg");
            theISBB4.setExternalID("Billboard.13");
            // ----------------------------------------------
            // Visual Children
            // ----------------------------------------------
            theInstaller.addVisualChild(theISPIS0);
            theInstaller.addVisualChild(theISIB1);
            theInstaller.addVisualChild(theISIBGD2);
            theInstaller.addVisualChild(theISIBSLG1);
            theInstaller.addVisualChild(theIntro0);
            theInstaller.addVisualChild(theLAgr0);
            theInstaller.addVisualChild(theImportantNote0);
            theInstaller.addVisualChild(theInstallDir0);
            theInstaller.addVisualChild(theShortcutLoc0);
            theInstaller.addVisualChild(theChooseJavaVM0);
            theInstaller.addVisualChild(theChooseInstallSet0);
            theInstaller.addVisualChild(theInstallProgress0);
            theInstaller.addVisualChild(theInstallComplete0);
            theInstaller.addVisualChild(theISBB4);
            // Adds the launcher first, then the files, under the first directory placeholder; the
            // shortcut goes under the second placeholder instead.
            theISIBGD2.addVisualChild(theISIBGDMC0);
            theISIBGD2.addVisualChild(theISIBGDIF0);
            theISIBGD2.addVisualChild(theISIBGDIF1);
            theISIBGD2.addVisualChild(theISIBGDIF2);
            theISIBGD2.addVisualChild(theISIBGDIF3);
            theISIBGD2.addVisualChild(theISIBGDIZ0);
            theISIBGD2.addVisualChild(theISIBGDIF4);
            theISIBSLG1.addVisualChild(theISIBSLG1SL3);
            // ----------------------------------------------
            // Install Children
            // ----------------------------------------------
            theInstaller.addInstallChild(theISPIS0);
            theISPIS0.addInstallChild(theISIB1);
            // The billboard is an install child of the bundle as well as a visual child of the
            // root, so it belongs to both trees.
            theISIB1.addInstallChild(theISBB4);
            theISIB1.addInstallChild(theISIBGDMC0);
            // The shortcut sits in the bundle alongside the launcher it targets, so both are part
            // of the same install set.
            theISIB1.addInstallChild(theISIBSLG1SL3);
            theISIB1.addInstallChild(theISIBGDIF0);
            theISIB1.addInstallChild(theISIBGDIF1);
            theISIB1.addInstallChild(theISIBGDIF2);
            theISIB1.addInstallChild(theISIBGDIF3);
            // The zip action appears in the root classpath, the first placeholder and the bundle,
            // all as the same instance.
            theISIB1.addInstallChild(theISIBGDIZ0);
            theISIB1.addInstallChild(theISIBGDIF4);
            // ----------------------------------------------
            // Authorizations
            // ----------------------------------------------
            // Placeholder for the installer's authorization bytes
            theInstaller.setAuthorization(new byte[]{0x00, });
            // Appends a fixed build tag to scriptVersion; with the default field value the result
            // is "2.5.3 Now! Build 412". This is a static setter, so it affects the Installer
            // class rather than only this instance.
            Installer.setScriptBuildInfo(scriptVersion + " Build 412");
            theInstaller.getExternalPropertyLoader().setID(15L);

            // Returned only after both trees are linked; every earlier failure has already left
            // through the catch block.
            return theInstaller;
        } catch (Throwable t) {
            // Catching Throwable also traps Errors raised while building; the trace goes to
            // standard streams and the caller only sees null.
            System.out.println("Error or exception in the Script: ");
            t.printStackTrace();
            return null;
        }

    }

    /**
     * Read once at the start of loadScript and passed to the progress monitor.
     */
    public static int numIncrements = 5;
    /**
     * Used only as the prefix of the build-info string set near the end of loadScript.
     */
    public static String scriptVersion = "2.5.3 Now!";
    /**
     * Together with minorVersion and revisionVersion this gives 2, 5 and 3, the same digits that
     * begin scriptVersion; none of the three is read inside loadScript.
     */
    public static int majorVersion = 2;
    public static int minorVersion = 5;
    public static int revisionVersion = 3;

};
