import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.actions.MakeExecutable;
import com.zerog.ia.installer.util.PropertyData;

import java.util.Enumeration;

/**
 * Does the installer host's part: loads the installer model from InstallScript and prints the
 * product, the installation folder and the install tree.
 */
public class LoadInstallScript
{
	public static void main( String[] args )
	{
		Installer installer = InstallScript.loadScript();
		if ( installer == null )
		{
			System.out.println( "InstallScript.loadScript() returned no installer" );
			// loadScript has already printed the stack trace, so exit status 1 is what tells the
			// calling shell that the load failed.
			System.exit( 1 );
		}
		System.out.println( "Product: " + installer.getProductName() );
		System.out.println( "Installation folder: " + installer.getInstallationDestinationPath() );
		System.out.println( "Install tree:" );
		printTree( installer, 0 );
	}

	/**
	 * Prints a piece's class and its file or reference name, then its install children one level
	 * deeper; a launcher also shows its main class.
	 */
	private static void printTree( InstallPiece piece, int depth )
	{
		String name = piece.getReferenceName();
		// A null destination name leaves the reference name in place, and that name may itself be
		// null.
		if ( piece instanceof FileAction && ( (FileAction)piece ).getDestinationName() != null )
			name = ( (FileAction)piece ).getDestinationName();
		if ( piece instanceof MakeExecutable )
		{
			Enumeration en = ( (MakeExecutable)piece ).getPropertyList().elements();
			while ( en.hasMoreElements() )
			{
				PropertyData data = (PropertyData)en.nextElement();
				// Every entry named lax.main.class appends a note; if name is still null here,
				// concatenation gives "null (main class ...)".
				if ( data.getPropertyName().equals( "lax.main.class" ) )
					name = name + " (main class " + data.getPropertyValue() + ")";
			}
		}
		// Two spaces per level of depth; a null name prints the class name alone.
		System.out.println( "  ".repeat( depth ) + piece.getClass().getSimpleName() + ( name == null ? "" : " " + name ) );
		Enumeration children = piece.getInstallChildren().elements();
		while ( children.hasMoreElements() )
			printTree( (InstallPiece)children.nextElement(), depth + 1 );
	}
}
