/*
 * Shows a read-only HTML page in a scrolling editor pane and follows activated links. A link click
 * sets the wait cursor and queues a PageLoader on the Swing event thread; the loader loads the
 * page, then queues itself again with a null URL so the saved cursor comes back after the paint.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.Document;

/**
 * A simple HTML viewer.
 */
public class HtmlPanel extends JPanel implements HyperlinkListener
{
   // The editor pane that we use to display the page.
   JEditorPane html;

   /**
    * Loads a page into the editor pane, then restores the cursor.
    */
   class PageLoader implements Runnable
   {
      /**
       * A non-null url means a page is still to load; null means only the cursor remains to
       * restore.
       */
      URL url;
      Cursor cursor;

      PageLoader( URL url, Cursor cursor )
      {
         this.url = url;
         this.cursor = cursor;
      }

      public void run()
      {
         if ( url == null )
         {
            // restore the original cursor
            html.setCursor( cursor );

            Container parent = html.getParent();
            parent.repaint();
         }
         else
         {
            Document doc = html.getDocument();
            try
            {
               html.setPage( url );
            }
            catch ( IOException ioe )
            {
               // On a failed load the previous document is put back and the toolkit beeps.
               html.setDocument( doc );
               getToolkit().beep();
            }
            finally
            {
               // schedule the cursor to revert after
               // the paint has happended.
               url = null;
               // Clearing url first turns this second queued run into the cursor-restoring branch.
               SwingUtilities.invokeLater( this );
            }
         }
      }
   }

   /**
    * Create a new html viewer starting at the given URL.
    */
   public HtmlPanel( String page )
   {
      this.setLayout( new BorderLayout() );
      System.out.println( "Opening page " + page );
      URL url = null;

      try
      {
         try
         {
            url = new URL( page );
         }
         catch ( MalformedURLException e )
         {
            System.err.println( "MalformedURLException: " + e );
         } 

         if ( url != null )
         {
            // When the URL is malformed, html stays null and no scroller is added, so the panel
            // stays empty.
            html = new JEditorPane( url );
            html.setEditable( false );
            html.addHyperlinkListener( this );

            JScrollPane scroller = new JScrollPane();
            JViewport vp = scroller.getViewport();
            vp.add( html );
            vp.setBackingStoreEnabled( true );
            this.add( scroller, BorderLayout.CENTER );
         }
      }
      catch ( MalformedURLException e )
      {
         System.out.println( "Malformed URL: " + e );
      }
      catch ( IOException e )
      {
         System.out.println( "IOException: " + e );
      }
   }

   public void hyperlinkUpdate( HyperlinkEvent event )
   {
      // Only activated links load; entered and exited events are ignored.
      if ( event.getEventType() == HyperlinkEvent.EventType.ACTIVATED )
         linkActivated( event.getURL() );
   }

   protected void linkActivated( URL url )
   {
      // The current cursor is kept so the loader can put it back.
      Cursor c = html.getCursor();
      Cursor waitCursor = Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR );
      html.setCursor( waitCursor );

      SwingUtilities.invokeLater( new PageLoader( url, c ) );
   }
}
