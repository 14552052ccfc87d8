/*
 * Shows the given page in an HtmlPanel inside an 800x600 window that becomes visible as soon as it
 * is constructed.
 */
import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

public class HtmlFrame extends JFrame
{
	public HtmlFrame( final String page  )
	{
		super( "JSetiTracker Html Viewer" );
		getContentPane().setLayout( new BorderLayout() );
		getContentPane().add( new HtmlPanel( page ) );
		this.addWindowListener( new WindowAdapter()
		{
			public void windowClosing( WindowEvent we )
			{
				// Closing the window runs exit, which empties the content pane and disposes the
				// frame.
				exit();
			}
		} );

		this.setSize( 800, 600 );
		this.setVisible( true );
	}

	public void exit()
	{
		getContentPane().removeAll();
		dispose();
	}
}
