import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * A panel to display coordinate info.  This class derives from JPanel 
 * rather than JFrame to allow easier composing into other components
 * or panels.
 */
public class CoordinateTrackingViewer extends JPanel
{
  private String WORK_UNIT_FILE = "work_unit.txt";
  private String STATE_FILE = "state.txt";

   private ImageTrackingPanel imageTrackingPanel = null;

   private CoordinateListPanel cListPanel;
   private CoordinateInfoPanel cInfoPanel;
   private PrintableImageTrackingPanel printableImageTrackingPanel = null;

   private JPanel panel;
   private WorkUnitReader wr;
   private StateReader sr;

   /**
    * Create a new viewer from the work unit and state files in the seti directory.
    */
   public CoordinateTrackingViewer()
   {
      //check if OS/2 and use platform dependent file name
      if ( System.getProperty("os.name").indexOf("OS/2") > -1 )
         WORK_UNIT_FILE = "workunit.txt";

      // The OS/2 file name must be chosen before this point; file names are appended straight to
      // getSetiDir(), so it must supply the trailing separator.
      wr = new WorkUnitReader(  JSetiTracker.getSetiDir() + WORK_UNIT_FILE );
      sr = new StateReader( JSetiTracker.getSetiDir() + STATE_FILE ); 
      sr.start(); //read data immediately
      cListPanel = new CoordinateListPanel( wr.getCoordinates() );
      cInfoPanel = new CoordinateInfoPanel();
      
      //begin attempting image manipulation....
      panel = new JPanel(true);
      panel.setLayout(new BorderLayout() );
      panel.setBorder( new TitledBorder("Coordinate Image") );

      imageTrackingPanel = new ImageTrackingPanel();
      panel.add( imageTrackingPanel );
      // The image panel receives both selection and progress events; the info panel only
      // selections.
      cListPanel.addCoordinateListener( imageTrackingPanel );
      sr.addProgressListener( imageTrackingPanel );
      cListPanel.addCoordinateListener( cInfoPanel );

      this.setLayout( new BorderLayout() );
      this.add( cListPanel, BorderLayout.WEST );
      this.add( cInfoPanel, BorderLayout.CENTER );
      this.add( panel, BorderLayout.NORTH );
   }
   
   /**
    * Must be called after construction, and again when the work unit changes, to load the current
    * work unit's coordinates into the list and the image, on a separate thread to keep the Swing
    * thread free.
    */
   public void init()
   {
      wr.reset();
      cListPanel.setCoordinates( wr.getCoordinates() );
      // load the image in the background
      new Thread( new Runnable()
      {
         public void run()
         {
            imageTrackingPanel.setCoordinates( wr.getCoordinates() );
            imageTrackingPanel.initImage();
         }
      } ).start();
   }
}
