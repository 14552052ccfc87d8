import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URLEncoder;
import java.util.Properties;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

/** The JSetiTracker class, creates the GUI and reads
  * the input files in SETI@home's working directory.
  */      
public class JSetiTracker extends JFrame implements ActionListener,PowerListener,GaussianListener{

  /** Panel that shows User Info **/
  private UserInfoPanel userInfoPanel;
  /** Panel that show WorkUnit Info **/
  private WorkUnitInfoPanel workUnitInfoPanel;
  /** Panel that shows the Progress of current WorkUnit **/
  private ProgressPanel progressPanel;
  /** Panel that shows a brief Statistics summary **/
  private StatisticsPanel statisticsPanel;
  /** Panel that shows CPU information **/
  private CPUPanel cpuPanel;
  /** JST Menu at the top of the interface **/
  private JSetiTrackerMenu setiTrackerMenu;
  /** Log Viewer Window **/
  private LogViewer lv=null;

  /**
   * Graph viewer of the main window; stays null until initGUI creates it, so the WU_CHANGED
   * handler checks for null before using it.
   */
  private CoordinateTrackingViewer ctv=null;
  /** JST Properties File **/
  private JSetiTrackerProps jstprops=null;
  /** JPanel that contains a JSetiTracker logo, User Info and WorkUnit Info **/
  private JPanel toprightPanel;
  /** Panel that contains toprightPanel **/
  private JPanel topPanel;
  /** Panel that contains All the other Panels **/
  private JPanel bottomPanel;
  /** Panel that holds Statistics and Cpu Information **/
  private JPanel bottomtopPanel;

  private Properties props;

  /**
   * These names are not final because the constructor changes two of them on OS/2.
   */
  private String WORK_UNIT_FILE="work_unit.txt";
  private String USER_INFO_FILE="user_info.txt";
  private String STATE_FILE="state.txt";

  private final static String PROPS_FILE="jst.props";
  /** Reads the work unit file from SETI@home **/
  private WorkUnitReader wr;
  /** Reads the user info file from SETI@home **/
  private UserInfoReader ur;
  /** Reads the state file from SETI@home **/
  private StateReader sr;
  /** Logs the work unit information **/
  private WorkUnitLogger wul;

  /**
   * Makes sure the state reader thread is started only once, even though loadInfo runs again on
   * every work unit change.
   */
  private boolean firstTime=true;
  /** Seti Directory **/
  private static String setiDir="";

  public JSetiTracker(){
    super("JSetiTracker - Version 1.1");
    // On OS/2 the client files are named without the underscore.
    if(System.getProperty("os.name").indexOf("OS/2")>-1){
      WORK_UNIT_FILE="workunit.txt";
      USER_INFO_FILE="userinfo.txt";
    }
    System.out.println("JST Version -> 1.1");
    System.out.println("Operating System ->"+System.getProperty("os.name"));
    System.out.println("Java Version ->"+System.getProperty("java.version"));
    // jstprops must be loaded before getSetiDir is read from it.
    loadProps();
    setiDir=jstprops.getSetiDir();
    System.out.println("Setidir ->"+setiDir);
    if(setiDir.equals("")){    //Most likely first time use....
        setiDir=initSetiDir(true);   //Preps a startup JOptionPane dialog.
    }
    else{    //May have loaded a jst.props that has Seti@Home Directory information in it....
        // A saved directory is accepted only if the work unit file is still there.
        if(!checkProperDir()){   //Oops...check if the property directory actually has the work_unit.txt file in it.
            setiDir=initSetiDir(true);
        }
    }
    getContentPane().setLayout(new BorderLayout());  //Sets the GUI layout.
    userInfoPanel=new UserInfoPanel();              //Instantiates each panel
    workUnitInfoPanel=new WorkUnitInfoPanel();
    progressPanel=new ProgressPanel();
    statisticsPanel=new StatisticsPanel();
    cpuPanel=new CPUPanel();

    setiTrackerMenu=new JSetiTrackerMenu();
    wul=new WorkUnitLogger();
    // Readers are built after setiDir is final, since the paths are fixed when they are created.
    wr=new WorkUnitReader(getSetiDir()+WORK_UNIT_FILE);        //Preps the File readers on "WORK_UNIT_FILE" etc...
    ur=new UserInfoReader(getSetiDir()+USER_INFO_FILE);        //""
    sr=new StateReader(getSetiDir()+STATE_FILE);               //""
    sr.addProgressListener(progressPanel);     //Infrastructure, registers the listeners(panels), that need to use the "State File" information.
    sr.addPowerListener(statisticsPanel);
    sr.addGaussianListener(statisticsPanel);
    sr.addCPUListener(cpuPanel);
    sr.addPowerListener(this);
    sr.addGaussianListener(this);
    sr.addActionListener(this);
    setiTrackerMenu.addActionListener(this);
  }

  /** The actionPerformed event is fired by various Menu and WorkUnitChanged events.**/
  public void actionPerformed(ActionEvent ae){
    //OK this is kinda confusing at first but for practical intents and purposes there are really 2 outcomes to events by
    //the actionPerformed event
    //  1. Certain actions will cause JST to shutdown (exit);
    //  2. Other actions will cause the JST to keep running.
    if(ae.getActionCommand().equalsIgnoreCase("EXIT")){   //Menu action to exit JST
      // Clears the frame and disposes of it before exit saves the log and ends the process.
      getContentPane().removeAll();
      dispose();
      exit();
    }
    else if(ae.getActionCommand().equalsIgnoreCase("SHOW_LOG")){   //Menu action to show the JST Log Viewer
      showLog();
    }
    else if(ae.getActionCommand().equalsIgnoreCase("SHOW_GAUSSIANS")){  //Menu action to show Gaussian Error HTML Page.
        showGaussians();
    }
    else if(ae.getActionCommand().equalsIgnoreCase("SHOW_PERSONAL")){   //Menu action to show Users personal stats HTML Page.
        showPersonal();
    }
    else if(ae.getActionCommand().equalsIgnoreCase("SHOW_MAP")){   //Menu action to show the Sky Map
        showMap();
    }
    else if(ae.getActionCommand().equalsIgnoreCase("SHOW_COORD")){   //Menu action to show the Coordinate Tracking Viewer
        showCoord();
    }
    else if(ae.getActionCommand().equalsIgnoreCase("CHG_SETI_DIR")){   //After running the startup file chooser to get seti@home dir, show the filechooser again...
        // Any directory picked here is stored but is not used until the next start.
        initSetiDir(false);
    }
    else if(ae.getActionCommand().equalsIgnoreCase("WU_CHANGED")){     //After detecting change in work units...do these steps
        //A Work Unit Has Changed...just reload everything...
        System.out.println("Work unit changed!!");
        // The readers must reset before loadInfo, or the panels would show the old work unit.
        wr.reset();   //Instructs work unit file reader and user file readers to update their respective files.
        ur.reset();
        loadInfo();   //loadInfo panels with the new info
        if(ctv!=null){  //If Coordinate Tracking Viewer exists, reset it...
          ctv.init();   //This just resets the CTV graph coordinate information
        }
        // loadInfo already logs this entry, so insertEntry receives the same work unit twice here.
        wul.insertEntry(wr.getName(),wr.getWorkUnit());    //Log the work unit info
    }
  }

  /** Returns true if the work unit file exists in the SETI Dir... **/
  private boolean checkProperDir(){
    if(!(new File(getSetiDir()+WORK_UNIT_FILE)).exists()){
      return false;
    }
    else
      return true;
  }

  private boolean checkProperDir(String s){
    // Adds a separator itself because chooser paths do not end in one.
    if(!(new File(s+System.getProperty("file.separator")+WORK_UNIT_FILE)).exists()){
        return false;
    }
    else
      return true;
  }

  /** Exits the program, but before exiting, saves the work unit log. **/
  public void exit(){
    // The log must be saved before System.exit, because nothing runs after that call.
    wul.saveState();      //Saves the log to file before exiting.
    System.exit(0);
  }

  /** Returns the seti Directory and appends it the filepath separator **/
  public static String getSetiDir(){
      // Always ends with a separator, so callers can append file names directly.
      return setiDir+System.getProperty("file.separator");
  }

  /** Prints an error message and exits if something goes wrong. **/
  public void handleError(){
    JOptionPane.showMessageDialog(null,"There was an error trying to determine your SETI@home directory","Error",JOptionPane.INFORMATION_MESSAGE);
    System.exit(1);
  }

  public void initGUI(){
    topPanel=new JPanel(true);                //Top panel stores the Graph, Logo, and various work unit information...
    toprightPanel=new JPanel(true);
    bottomPanel=new JPanel(true);
    bottomtopPanel=new JPanel(true);

    toprightPanel.setLayout(new BorderLayout());                //The "header" part of JST
    toprightPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
    toprightPanel.add(new LogoPanel(),BorderLayout.NORTH);

    JPanel piPanel=new JPanel(true);
    piPanel.setLayout(new GridLayout(2,1));
    piPanel.add(userInfoPanel);
    piPanel.add(workUnitInfoPanel);
    toprightPanel.add(piPanel,BorderLayout.CENTER);

    topPanel.setLayout(new BorderLayout());
    ctv=new CoordinateTrackingViewer();                //Creates the "Graph" part of JST
    topPanel.add(ctv,BorderLayout.WEST);
    topPanel.add(toprightPanel,BorderLayout.CENTER);

    bottomtopPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
    JPanel cpu=new JPanel(true);
    cpu.add(cpuPanel);
    JPanel sp=new JPanel(true);
    sp.add(statisticsPanel);
    bottomtopPanel.add(cpu);                //Adds CPU SETI Information
    bottomtopPanel.add(sp);                 //Adds Statistics Panel to JST

    bottomPanel.setLayout(new BorderLayout());      //The "Bottom" part of JST
    bottomPanel.add(bottomtopPanel,BorderLayout.CENTER);
    bottomPanel.add(progressPanel,BorderLayout.SOUTH);

    getContentPane().add(setiTrackerMenu,BorderLayout.NORTH);      //Adds the JST Menu
    getContentPane().add(topPanel,BorderLayout.CENTER);            //Adds the topPanel to JST
    getContentPane().add(bottomPanel,BorderLayout.SOUTH);          //Adds the Bottom Panel of JST
    addWindowListener(new WindowAdapter(){
      public void windowClosing(WindowEvent we){    //Default Action when you press the "X" on JST
        exit();    //Exits the Program, by first saving the logged information
      }
    });
    pack();
    this.setVisible(true);
    // Runs after the frame is visible and packed.
    ctv.init();
  }

  /** Asks the user for the SETI@home working directory and saves it to the properties file **/
  public String initSetiDir(boolean b){
      // When b is true the welcome dialog is shown and cancelling is fatal; when false the dialog
      // is skipped and cancelling just returns "".
      if(b){
        Container cont=new JPanel();
        cont.setLayout(new GridLayout(3,1));
        JLabel label1=new JLabel("Welcome to JSetiTracker - Version 1.1",SwingConstants.CENTER);
        JLabel label2=new JLabel("To get started, we need to know where your SETI@home working directory is.",SwingConstants.CENTER);
        JLabel label3=new JLabel("Please choose the SETI@home directory in the following dialog.",SwingConstants.CENTER);
        cont.add(label1);
        cont.add(label2);
        cont.add(label3);
        Object[] msg=new Object[]{cont};
        String[] ss={"Next"};
        JOptionPane.showOptionDialog(null,msg,"Welcome",JOptionPane.DEFAULT_OPTION,JOptionPane.INFORMATION_MESSAGE,null,ss,ss[0]);
      }
      JFileChooser fc=new JFileChooser();
      fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
      if(fc.showOpenDialog(null)==JFileChooser.APPROVE_OPTION){
        if(!checkProperDir(fc.getSelectedFile().getPath())){    //This routine uses the "WORK_UNIT_FILE" text file that's located in SETI@home's working directory to test if JST picked up on the right directory...
            String msg="There was an error trying to determine your SETI@home directory";
            JOptionPane.showMessageDialog(null,msg,"Error",JOptionPane.INFORMATION_MESSAGE);
            if(b){
                // Keeps asking again, recursively, until a valid directory is chosen or the user
                // cancels.
                return initSetiDir(true);
            }
            else{
                return initSetiDir(false);
            }
        }
        else{
          jstprops.setSetiDir(fc.getSelectedFile().getPath());
          if(!saveProps()){    //The folder is still used now, but is not remembered for the next start
            JOptionPane.showMessageDialog(null,"Your settings could not be saved.","Error",JOptionPane.ERROR_MESSAGE);
            return fc.getSelectedFile().getPath();
          }
        }
        if(!b){
          String msg="Your new settings will take effect the next time you start JST.";
          JOptionPane.showMessageDialog(null,msg,"Thank you",JOptionPane.INFORMATION_MESSAGE);
        }
        return fc.getSelectedFile().getPath();
      }
      else{
          if(b){
              handleError();
          }
      }
      return "";
  }
  /** Loads Current Information for panels (User Info, WU Info, State Info). Using Work Unit Reader, User Info Reader, and State Reader **/
  public void loadInfo(){
    workUnitInfoPanel.setName(wr.getName());    //loadInfo panel with work unit name schema
    workUnitInfoPanel.setTimeRecorded(wr.getTime_recorded());  //Loads in date and time recorded, when the work unit was collected
    workUnitInfoPanel.setReceiver(wr.getReceiver());      //Loads the receiver used
    workUnitInfoPanel.setSkyCoordinates(wr.getSkyCoordinates());   //Loads the sky coordinates
    workUnitInfoPanel.setFreq(wr.getSubband_base());      //Loads the Frequency of signal (MHZ) of the work unit
    wul.insertEntry(wr.getName(),wr.getWorkUnit());       //Attempt to Log the work unit info into the seti@home work unit log file
    userInfoPanel.setName(ur.getName());                  //Loads the User Info information
    userInfoPanel.setEmail(ur.getEmail());
    userInfoPanel.setCountry(ur.getCountry());
    userInfoPanel.setWU(ur.getWU());
    userInfoPanel.setCPU(ur.getCPU());
    if(firstTime){   //The state reader is only started once
      sr.start();
      firstTime=false;
    }
  }

  public void loadProps(){
    FileInputStream fis=null;
    try{
      File f=new File(PROPS_FILE);
      if(f.exists()){
        fis=new FileInputStream(f);
        ObjectInputStream ois=new ObjectInputStream(fis);
        jstprops=(JSetiTrackerProps)ois.readObject();
        ois.close();
        fis.close();
        f=null;
        fis=null;
        ois=null;
      }
      else{
        jstprops=new JSetiTrackerProps();
      }
    }
    catch(Exception e){
      jstprops=new JSetiTrackerProps();
      // An unreadable props file leads straight to the directory prompt; the constructor may
      // prompt a second time, since the setiDir saved here is still empty in the new
      // JSetiTrackerProps.
      initSetiDir(true);
    }
    finally{
      //Still open only when reading failed
      try{ if(fis!=null) fis.close(); } catch(Exception e){}
    }
  }

  public static void main(String[] args){
    JSetiTracker n=new JSetiTracker();
    // loadInfo runs before initGUI, so the panels already hold data when the frame is packed.
    n.loadInfo();
    n.initGUI();
  }

  public void powerChanged(PowerEvent pe){
    wul.updateWorkUnitPeakPower(wr.getName(),pe.getPower());
  }

  /** Returns whether the properties file was written. **/
  public boolean saveProps(){
    System.out.println("Saving property file...");
    FileOutputStream fos=null;
    try{
      File f=new File(PROPS_FILE);
      fos=new FileOutputStream(f);
      ObjectOutputStream oos=new ObjectOutputStream(fos);
      oos.writeObject(jstprops);
      oos.flush();
      oos.close();
      fos.close();
      f=null;
      fos=null;
      oos=null;
      return true;
    }
    catch(Exception e){
      System.out.println(e);
      return false;
    }
    finally{
      //Still open only when writing failed
      try{ if(fos!=null) fos.close(); } catch(Exception e){}
    }
  }

  public void scoreChanged(GaussianEvent ge){
    wul.updateWorkUnitBestGaussianFit(wr.getName(),ge.getScore());
  }

  public void showCoord(){
    CoordinateTrackingViewer ctv=new CoordinateTrackingViewer();
    ctv.init();
    final JFrame jf=new JFrame("Coordinate Tracking Viewer");
    jf.getContentPane().setLayout(new BorderLayout());
    jf.getContentPane().add(ctv,BorderLayout.CENTER);
    jf.addWindowListener(new WindowAdapter(){
      public void windowClosing(WindowEvent we){    //Closes only this window
        jf.getContentPane().removeAll();
        jf.dispose();
      }
    });
    jf.pack();
    jf.setVisible(true);
  }

  public void showGaussians(){
    String url="http://setiathome.ssl.berkeley.edu/stats/gaussians.html";
    BrowserControl.displayURL(url);    //Displays a JST Gaussian page
  }

  public void showLog(){
    lv=new LogViewer(wul.getNames(),wul.getWorkUnits());  //Displays the log that records Seti@Home Work Unit information.
  }

  public void showMap(){
    SkyMap sm=new SkyMap(wul.getWorkUnits());
    sm.showMap();
  }

  public void showPersonal(){
    String url="http://setiathome.ssl.berkeley.edu/cgi-bin/cgi?";
    String query="name=";
    String command="&cmd=user_stats";
    // Trims the email and encodes it for the query string.
    BrowserControl.displayURL(url+query+URLEncoder.encode(ur.getEmail().trim())+command);
  }
}
