/*
 * Checks the installer model that InstallScript.loadScript builds. The test reaches one piece by
 * position in the install tree, then sorts that piece's install children by type: launcher
 * properties, shortcuts and plain file actions. It then compares each group with what the model
 * should hold.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.actions.CreateShortcut;
import com.zerog.ia.installer.actions.MakeExecutable;
import com.zerog.ia.installer.util.PropertyData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The installer model that the host builds installers from. */
public class InstallScriptTest {
    @Test
    public void installTreeHoldsLauncherJarArtReadmeAndShortcut() {
        Installer installer = InstallScript.loadScript();
        assertNotNull(installer);
        assertEquals("JSetiTracker V1.1", installer.getProductName());
        List<String> files = new ArrayList<>();
        String mainClass = null;
        int shortcuts = 0;
        // The bundle is found by position, as the first child of the installer's first child; if
        // the tree is reordered, this cast or the later assertions fail.
        InstallPiece bundle = (InstallPiece) ((InstallPiece) installer.getInstallChildren().get(0)).getInstallChildren().get(0);
        for (Object o : bundle.getInstallChildren()) {
            // MakeExecutable and CreateShortcut are tested before FileAction in one else-if chain,
            // so a launcher or a shortcut is never counted among the files.
            if (o instanceof MakeExecutable) {
                for (Object p : ((MakeExecutable) o).getPropertyList())
                    if (((PropertyData) p).getPropertyName().equals("lax.main.class"))
                        mainClass = ((PropertyData) p).getPropertyValue();
            } else if (o instanceof CreateShortcut) {
                shortcuts++;
            } else if (o instanceof FileAction) {
                files.add(((FileAction) o).getDestinationName());
            }
        }
        assertEquals("JSetiTracker", mainClass);
        assertEquals(1, shortcuts);
        // The files are compared through the list's toString, so their order must match the
        // bundle's child order exactly.
        assertEquals("[background.jpg, logo.jpg, failedbackground.jpg, Readme.txt, jsetitracker.jar, skymap1.jpg]",
                files.toString());
    }
}
