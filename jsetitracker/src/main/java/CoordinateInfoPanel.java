import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * Display coordinate information.
 */
public class CoordinateInfoPanel extends JPanel implements CoordinateListener
{
    private JLabel nameLabel;
    private JLabel timeLabel;
    private JLabel raLabel;
    private JLabel decLabel;

    private JLabel nameValueLabel;
    private JLabel timeValueLabel;
    private JLabel raValueLabel;
    private JLabel decValueLabel;

    private JPanel labelPanel;
    private JPanel labelValuePanel;

   /**
    * A panel displaying information on a selected coordinate.
    */
   public CoordinateInfoPanel()
   {
      super( true );  //allow double buffering

      this.setLayout( new BorderLayout() );
      labelPanel = new JPanel();
      labelValuePanel = new JPanel();
      // Four rows in each grid; the adds below use the same order in both panels, so each name
      // lines up with its value.
      labelPanel.setLayout( new GridLayout( 4, 1 ) ); //grid of all same sized containers
      labelValuePanel.setLayout( new GridLayout( 4, 1 ) ); //grid of all same sized containers
      this.setBorder( new TitledBorder("Coordinate Inormation") );

      nameLabel = new JLabel( "Name: ");
      timeLabel = new JLabel( "Time: ");
      raLabel = new JLabel( "R.A.: ");
      decLabel = new JLabel( "Dec.: ");
      
      nameValueLabel = new JLabel( );
      timeValueLabel = new JLabel( );
      raValueLabel = new JLabel( );
      decValueLabel = new JLabel( );
      
      //populate label panel and label value panels
      labelPanel.add( nameLabel );
      labelPanel.add( timeLabel );
      labelPanel.add( raLabel );
      labelPanel.add( decLabel );
      
      labelValuePanel.add( nameValueLabel );
      labelValuePanel.add( timeValueLabel );
      labelValuePanel.add( raValueLabel );
      labelValuePanel.add( decValueLabel );      

      // Names take their preferred width on the west; the values fill the remaining center space.
      this.add( labelPanel, BorderLayout.WEST );
      this.add( labelValuePanel, BorderLayout.CENTER );
   }
      
   /**
    * Update information for a newly selected coordinate
    */
   public void coordinateChanged( CoordinateEvent e )
   {
      // Numbers are shown with String.valueOf, so they appear as raw doubles with no rounding or
      // units.
      Coordinate c = e.getCoordinate();
      setName( c.getName() );
      setTime( String.valueOf(c.getTime()));
      setRA( String.valueOf( c.getRA() ) );
      setDec( String.valueOf( c.getDec() ) );
   }
   
   /**
    * Set the dec value of the panel.
    */
   public void setDec( String dec )
   {
      decValueLabel.setText( dec );
   }
   
   /**
    * Set the name of the selected coordinate.
    */
   public void setName( String name )
   {
      // This overrides Component.setName, so it changes the shown label text and not the
      // component's own name.
      nameValueLabel.setText( name );
   }
   
   /**
    * Set the ra value for the panel.
    */
   public void setRA( String ra )
   {
      raValueLabel.setText( ra );
   }
   
   /**
    * Set the time value for the panel.
    */
   public void setTime( String time )
   {
      timeValueLabel.setText( time );
   }
}
