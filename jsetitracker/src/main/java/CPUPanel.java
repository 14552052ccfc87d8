import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * A window to display what the seti work unit has done wrt time.
 */
public class CPUPanel extends JPanel implements CPUListener
{
   private JLabel estLabel;
   private JLabel currentLabel;
   private JLabel remainingLabel;
   private JLabel avgLabel;
   
   private JLabel estValueLabel;
   private JLabel currentValueLabel;
   private JLabel remainingValueLabel;
   private  JLabel avgValueLabel;
   
   private JPanel labelPanel;
   private JPanel labelValuePanel;
   
   /**
    * Return a panel that maps cpu times from the work unit.
    */
   public CPUPanel()
   {
      super( true );  //allow double buffering
      this.setBorder( new TitledBorder("CPU/WU Statistics") );

      labelPanel = new JPanel();
      labelValuePanel = new JPanel();

      // Both grids have four rows and the adds below alternate between them, so each name label
      // sits beside its value label.
      labelPanel.setLayout( new GridLayout( 4, 1) ); //grid of all same sized containers
      labelValuePanel.setLayout( new GridLayout( 4, 1) ); //grid of all same sized containers
      this.setLayout(new BorderLayout() );

      currentLabel = new JLabel( "Current CPU Time: ");
      remainingLabel = new JLabel( "Remaining CPU Time: ");
      avgLabel = new JLabel( "Avg Processing/hr: ");
      estLabel = new JLabel( "Est Time of Completion: ");

      currentValueLabel = new JLabel();
      remainingValueLabel = new JLabel();
      avgValueLabel = new JLabel();
      estValueLabel = new JLabel();

      labelPanel.add( currentLabel );
      labelValuePanel.add( currentValueLabel );

      labelPanel.add( remainingLabel );
      labelValuePanel.add( remainingValueLabel );

      labelPanel.add( avgLabel );
      labelValuePanel.add( avgValueLabel );

      labelPanel.add( estLabel );
      labelValuePanel.add( estValueLabel );

      this.add( labelPanel, BorderLayout.WEST );
      this.add( labelValuePanel, BorderLayout.CENTER );
   }

   /**
    * Percent of the work unit done per CPU hour, for example progress 0.5 after 7200 s gives 50 /
    * 2 = 25.0%.
    */
   public String convAvgCPUTime( double time, double progress )
   {
      // get total cpu time and find out how much is max/hour....
      String value = String.valueOf( ((progress*100) / (time/3600.0)) );
      // Trims only when there is a point; Math.min keeps the cut inside short values like "25.0",
      // and "Infinity" at zero time is kept whole.
      if ( value.indexOf(".") > -1 )
         value = value.substring(0, Math.min(value.length(), value.indexOf(".")+3));//keep at most two digits after the point

      return value + "%";//end result = 22.34
   }
   
   public String convCurrentCPUTime( double time )
   {      
      return TimeUtil.secondsToHHMMSS( (long)time );
   }

   /**
    * Wall-clock finish time assuming the rate so far holds: 3600 s at 0.25 gives a total of 14400
    * s, so 10800 s are added to now.
    */
   public String convEstCPUTime( double time, double progress )
   {
      double total = time / progress;
      double add = total - time; 

      long atCompletion = (long) (System.currentTimeMillis() + (add*1000));

      Date d = new Date( atCompletion );

      StringBuffer result = new StringBuffer();
      SimpleDateFormat myFormatter = new SimpleDateFormat("E, HH:mm:ss");
      myFormatter.format( d, result, new FieldPosition(9) ) ;

      return result.toString();
   }

   public String convRemainingCPUTime( double time, double progress )
   {
      // Same projection as the completion estimate, but shown as CPU time left: 3600 s at 0.25
      // leaves 03:00:00.
      double total = time / progress;
      double rem = total - time; 
      
      // get total cpu time and find out how much is left to return 00:34:52
      return TimeUtil.secondsToHHMMSS( (long)rem );
   }
   
   /**
    * Invoked by the work unit when a time value is updated.
    */
   public void cpuChanged( CPUEvent e )
   {
      // All four values come from the same event, so they always describe one moment.
      currentValueLabel.setText( convCurrentCPUTime( e.getTime() ) );
      remainingValueLabel.setText( convRemainingCPUTime( e.getTime(), e.getProgress() ) );
      avgValueLabel.setText( convAvgCPUTime( e.getTime(), e.getProgress() ) );
      estValueLabel.setText( convEstCPUTime( e.getTime(), e.getProgress() ) );
   }

   /**
    * Allow the gui to display the avg wu time so far today.
    */
   public void setAvgWUTime( double time, int count )
   {
      //not used for right now...
   }
}
