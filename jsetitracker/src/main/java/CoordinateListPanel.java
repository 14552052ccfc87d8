import java.awt.BorderLayout;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Display the coords from the work unit.  A coordinate repreesents a position on the sky.
 * Data size is small thus, we use a Vector.
 */
public class CoordinateListPanel extends JPanel implements ListSelectionListener
{
    /**
     * Listeners are called in the order added; a listener added twice is called twice, and removal
     * drops only the first copy.
     */
    Vector listeners;   //the coordinate listeners
    private JList list; //the list of coordinate names
    private JScrollPane scrollPane;   //scroll pane for list of coordinates
    Coordinate[] coords;   //the coordinates


   /**
    * Return a panel that displays a list of the given Coordinates.
    */
   public CoordinateListPanel(Coordinate[] coords )
   {
      this.coords = coords;
      listeners = new Vector();
      this.setLayout( new BorderLayout() );
      this.setBorder( new TitledBorder("Coordinates") );

      // Names are added in array order, so a list row index is also the index into coords.
      list = new JList( this.getCoordNames( coords ) );
      list.setToolTipText("Click an entry to see it's information");
      scrollPane = new JScrollPane( list );

      list.addListSelectionListener( this );
      list.setVisibleRowCount( 4 );
      this.add( scrollPane, BorderLayout.CENTER );
   }
   
   /**
    * Add the given listener.
    */
   public void addCoordinateListener( CoordinateListener c )
   {
      listeners.addElement( c );
   }
   
   /**
    * Fire a coordinate event to all listeners.
    */
   public void fireEvent( CoordinateEvent e )
   {
      // Listeners run on whatever thread fires the event, the Swing event thread for list clicks.
      Enumeration en = listeners.elements();
      while( en.hasMoreElements() )
         ( (CoordinateListener)en.nextElement() ).coordinateChanged( e );
   }

   /**
    * Retrieve coordinate names as a vector
    */
   private Vector getCoordNames( Coordinate[] coords )
   {
      Vector v = new Vector();
      for( int i=0; i < coords.length; i++ )
         v.addElement( coords[i].getName() );

      return v;
   }
   
   private void handleCoordinateSelection()
   {
      // A cleared selection, as a control-click on the selected row gives, has no coordinate.
      if ( list.getSelectedIndex() < 0 )
         return;
      Coordinate selected = coords[ list.getSelectedIndex() ];
      this.fireEvent( new CoordinateEvent( this, selected ));
   }
      
   /**
    * Show the given Coordinates instead of the ones listed now; the cleared selection is not
    * passed on.
    */
   public void setCoordinates( Coordinate[] coords )
   {
      list.removeListSelectionListener( this );
      this.coords = coords;
      list.setListData( this.getCoordNames( coords ) );
      list.addListSelectionListener( this );
   }

   /**
    * Remove the given listener.
    */
   public void removeCoordinateListener( CoordinateListener c )
   {
      listeners.removeElement( c );
   }

      
   /**
    * Every selection change the list reports, but a cleared one, notifies all coordinate listeners
    * again.
    */
   public void valueChanged( ListSelectionEvent e )
   {
      this.handleCoordinateSelection();
   }

}
