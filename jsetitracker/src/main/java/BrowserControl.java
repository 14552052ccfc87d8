/**
 * Shows a web page in the program's own HTML viewer.
 */
public class BrowserControl
{
	/**
	 * Opens the page at the given address in a new HtmlFrame.
	 */
	public static void displayURL( String url )
	{
		// No reference to the new frame is kept here.
		new HtmlFrame( url );
	}
}
