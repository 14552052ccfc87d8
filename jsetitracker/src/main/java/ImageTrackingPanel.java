/*
 * Shows a sky image for a set of coordinates and, once a real image is set, draws over it the
 * yellow path through them, a green square at the coordinate being processed and a red square at
 * the selected one. setCoordinates must come before initImage and before any painting with the
 * overlay, since both read the coordinates without a null check. initImage first tries the
 * serialized cache in ImageInfo.props, then requests a survey image sized to the coordinates'
 * bounding box; on failure it shows a fallback image and retries later. The progress and
 * coordinate callbacks store the new value and repaint, and the three location-drawing methods map
 * RA and Dec to pixels with one shared linear formula.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.image.ImageObserver;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class ImageTrackingPanel extends JPanel implements ImageObserver,CoordinateListener,ProgressListener{
  
  private static final String BACKGROUND="background.jpg";
  private static final String FBACKGROUND="failedbackground.jpg";
  private static final String IMAGE_URL="http://skview.gsfc.nasa.gov/cgi-bin/nnskcall.pl";
  /**
   * Path of the current work unit in array order; it is also saved with the cached image so
   * loadImage can match a cache entry against it.
   */
  private Coordinate[] coords;
  /**
   * Selected coordinate, drawn in red; paint skips it while it is null.
   */
  private Coordinate coord;
  /**
   * Set only by setImage, so the startup and failure backgrounds are shown without legend or
   * markers.
   */
  private boolean drawLines;
  /**
   * Fraction of the work unit done, taken from ProgressEvent and scaled by the number of
   * coordinates when drawn.
   */
  private double progress;
  private ImageIcon imageIcon;
  private Image image;
  private static final String IMAGE_FILE="ImageInfo.props";

  public ImageTrackingPanel(){
    super(true);
    drawLines=false;
    progress=0;
    this.setToolTipText("JSetiTracker Coordinate Viewer");
    imageIcon=new ImageIcon(BACKGROUND);
    image=imageIcon.getImage();
  }

  public void coordinateChanged(CoordinateEvent ce){
    coord=ce.getCoordinate();
    refresh();
  }

  public void drawCurrentLocation(Graphics g){
      double lowRa=getLowRA(coords);
      double highRa=getHighRA(coords);
      double lowDec=getLowDec(coords);
      double highDec=getHighDec(coords);
      int height=image.getHeight(this);
      int width=image.getWidth(this);
      double decSpan=highDec-lowDec;
      double raSpan=highRa-lowRa;
      g.setColor(Color.green);
      // Maps progress onto the coordinate array, e.g. 0.5 with 8 coords gives index 4; a finished
      // work unit, progress 1.0, stays on the last coordinate.
      int index=Math.min((int)(progress*(coords.length)),coords.length-1);
      Coordinate tempcoord=coords[index];
      // High RA maps to x 0 and low RA to the full width, e.g. RA 10 to 12 on a 300-pixel image
      // puts RA 11 at x 150; when all RA values are equal the division gives NaN and the int cast
      // yields 0.
      int currentx=(int)((width)*((highRa-tempcoord.getRA())/raSpan));
      int currenty;
      // When all declinations are equal the span is zero, so the point is centred vertically.
      if(decSpan==0){
        currenty=height/2;
      }
      else{
        if(decSpan<0){
          currenty=(int)(height-((height)*((highDec-tempcoord.getDec())/decSpan)));
        }
        else{
          // Highest Dec goes at the top: Dec 20 to 30 on a 300-pixel image puts Dec 25 at y 150.
          currenty=(int)((height)*((highDec-tempcoord.getDec())/decSpan));
        }
      }
      // The offset of 5 centres the 10-pixel square on the point.
      g.drawRect(currentx-5,currenty-5,10,10);
  }

  public void drawLegend(Graphics g){
      String legend1=" - Coordinate being processed";
      String legend2=" - Coordinate selected";
      g.setFont(new Font("Dialog",Font.PLAIN,10));
      FontMetrics fm=g.getFontMetrics();
      int bottomy=image.getHeight(this)-5;
      g.setColor(Color.white);
      g.drawString(legend1,90,bottomy-(fm.getAscent()*3));
      g.drawString(legend2,90,bottomy-(fm.getAscent()));
      g.setColor(Color.green);
      g.drawRect(80,bottomy-(fm.getAscent()*3)-5-5,10,10);
      g.setColor(Color.red);
      g.drawRect(80,bottomy-(fm.getAscent())-5,10,10);
  }

  public void drawLines(Graphics g){
    double lowRa=getLowRA(coords);
    double highRa=getHighRA(coords);
    double lowDec=getLowDec(coords);
    double highDec=getHighDec(coords);
    int height=image.getHeight(this);
    int width=image.getWidth(this);
    double decSpan=highDec-lowDec;
    double raSpan=highRa-lowRa;
    int x[]=new int[coords.length];
    int y[]=new int[coords.length];
    g.setColor(Color.yellow);
    // Applies the same mapping to every coordinate in array order, so the polyline follows the
    // path as stored.
    for(int i=0;i<coords.length;i++){
      Coordinate tempcoord=coords[i];
      x[i]=(int)((width)*((highRa-tempcoord.getRA())/raSpan));
      if(decSpan==0){
        y[i]=height/2;
      }
      else{
        if(decSpan<0){
          y[i]=(int)(height-((height)*((highDec-tempcoord.getDec())/decSpan)));
        }
        else{
          y[i]=(int)((height)*((highDec-tempcoord.getDec())/decSpan));
        }
      }
    }
    g.drawPolyline(x,y,coords.length);
  }

  public void drawSelectedLocation(Graphics g){
    double lowRa=getLowRA(coords);
    double highRa=getHighRA(coords);
    double lowDec=getLowDec(coords);
    double highDec=getHighDec(coords);
    int height=image.getHeight(this);
    int width=image.getWidth(this);
    double decSpan=highDec-lowDec;
    double raSpan=highRa-lowRa;
    g.setColor(Color.red);
    // This is the coordinate chosen through coordinateChanged, not the one derived from progress.
    Coordinate tempcoord=getCurrentCoord();
    int currentx=(int)((width)*((highRa-tempcoord.getRA())/raSpan));
    int currenty;
    if(decSpan==0){
      currenty=height/2;
    }
    else{
      if(decSpan<0){
        currenty=(int)(height-((height)*((highDec-tempcoord.getDec())/decSpan)));
      }
      else{
        currenty=(int)((height)*((highDec-tempcoord.getDec())/decSpan));
      }
    }
    g.drawRect(currentx-5,currenty-5,10,10);
  }

  public Coordinate getCurrentCoord(){
    return coord;
  }
  /**
   * Starts from -10000, below any declination, so a sky wholly south of the equator has its real
   * maximum.
   */
  private double getHighDec(Coordinate[] coords){
    double highDec=-10000;
    for(int i=0;i<coords.length;i++){
      double ndec=coords[i].getDec();
      if(ndec>highDec){
        highDec=ndec;
      }
    }
    return highDec;
  }
  /**
   * Starts from 0, so an empty array returns 0 and a negative RA never becomes the maximum.
   */
  private double getHighRA(Coordinate[] coords){
    double highRA=0;
    for(int i=0;i<coords.length;i++){
      double nra=coords[i].getRA();
      if(nra>highRA){
        highRA=nra;
      }
    }
    return highRA;
  }
  /**
   * Starts from 10000; with at least one coordinate the result is never above getHighDec, so the
   * drawers' decSpan is zero or more.
   */
  private double getLowDec(Coordinate[] coords){
    double lowDec=10000;
    for(int i=0;i<coords.length;i++){
      double ndec=coords[i].getDec();
      if(ndec<lowDec){
        lowDec=ndec;
      }
    }
    return lowDec;
  }
  private double getLowRA(Coordinate[] c){
    double lowRA=10000;
    for(int i=0;i<c.length;i++){
      double nra=c[i].getRA();
      if(nra<lowRA){
        lowRA=nra;
      }
    }
    return lowRA;
  }
  
  public Dimension getMinimumSize(){
    return new Dimension(300,300);
  }

  public Dimension getPreferredSize(){
    // Image.getWidth returns -1 while the size is not yet known, so the preferred size is only
    // right once the image has loaded.
    return new Dimension(image.getWidth(this),image.getHeight(this));
  }

  /**
   * Returning true keeps this observer asking for further image updates; repainting is left to
   * refresh.
   */
  public boolean imageUpdate(Image img,int infoflags,int x,int y,int width,int height){
    return true;
  }

  public void initImage(){
    ImageIcon loadedImage=loadImage();
    // A cache hit returns here, before coord is set at the end, so the selected coordinate keeps
    // its previous value.
    if(loadedImage!=null){
      setImage(loadedImage);
      return;
    }
    else{
      double lowRa=getLowRA(coords);
      double highRa=getHighRA(coords);
      double lowDec=getLowDec(coords);
      double highDec=getHighDec(coords);
      // RA is multiplied by 15 to turn hours into degrees, Dec is in degrees already; the centre is
      // the midpoint of the bounding box.
      double centerRa=15*((lowRa+highRa)/2);
      double centerDec=(lowDec+highDec)/2;
      double sizeRa=(highRa-lowRa)*15;
      double sizeDec=highDec-lowDec;
      // Caps the request at 2 degrees per side; e.g. RA 10.0 to 10.1 hours and Dec 20 to 21 give
      // centre 150.75, 20.5 and size about 1.5 x 1.0.
      if(sizeRa>2)
        sizeRa=2;
      if(sizeDec>2)
        sizeDec=2;
      String center=centerRa+", "+centerDec;
      String size=sizeRa+" x "+sizeDec;
      System.out.println("CENTER ->"+center);
      System.out.println("SIZE ->"+size);
      // The returned string is opened as a URL below, so a malformed one ends in the catch branch.
      String query=ImageFetcher.getImage(IMAGE_URL,new String[][]{{"VCOORD",center},{"SFACTR",size},{"SURVEY","Digitized Sky Survey"},{"GRIDDD","Yes"},{"COLTAB","B-W Linear"},{"PXLCNT","YES"}});
      try{
        System.out.println(query);
        URL url=new URL(query);
        ImageIcon fetched=new ImageIcon(url);
        // The image is saved and then read back; when the cache file cannot be written, an image
        // that loaded is shown all the same.
        saveImage(fetched);
        loadedImage=loadImage();
        if(loadedImage==null&&fetched.getImageLoadStatus()==MediaTracker.COMPLETE)
          loadedImage=fetched;
        // If neither the cache nor the fetch gave an image, the null icon makes setImage throw,
        // and the catch below takes the failure path.
        setImage(loadedImage);
      }
      catch(Exception e){
        System.out.println(e);
        // setFailedImage tries again after a pause, on a thread of its own.
        setFailedImage();
      }
    }
    // Runs after every fetch attempt, whether it worked or not, and makes the first coordinate the
    // selected one.
    coord=coords[0];
  }

  public ImageIcon loadImage(){
    ImageInfo ii=null;
    FileInputStream fis=null;
    try{
      File file=new File(IMAGE_FILE);
      // With no cache file, or on any read error, null tells initImage to fetch.
      if(!file.exists())
        return null;
      fis=new FileInputStream(file);
      ObjectInputStream ois=new ObjectInputStream(fis);
      ii=(ImageInfo)ois.readObject();
      ois.close();
      fis.close();
      file=null;
      fis=null;
      ois=null;
    }
    catch(Exception e){
      System.out.println("Exception loding image from file...");
      System.out.println(e);
      return null;
    }
    finally{
      //Still open only when reading failed
      try{ if(fis!=null) fis.close(); } catch(Exception e){}
    }
    // ii is set here because every failing path above has returned; the cached image is used only
    // if isImage accepts the current coords.
    if(ii.isImage(coords)){
      return ii.getImage();
    }
    else{
      System.out.println("Coord info did not match...");
      return null;
    }
  }

  public void paint(Graphics g){
    if(image!=null){
      // Black fills transparent pixels; the overlay is drawn after the image, with the red square
      // last so it stays on top.
      g.drawImage(image,0,0,Color.black,this);
    }
    if(drawLines){
      drawLegend(g);
      drawLines(g);
      drawCurrentLocation(g);
      if(getCurrentCoord()!=null){
        drawSelectedLocation(g);
      }
    }
  }

  public void progressChanged(ProgressEvent pe){
    progress=pe.getProgress();
    refresh();
  }

  public void refresh(){
    // Invalidating before validate makes layout ask getPreferredSize again, and that value follows
    // the image size.
    this.invalidate();
    this.validate();
    this.repaint();
  }

  /**
   * Errors while writing are printed and otherwise ignored, so a failed save only means the next
   * loadImage misses the cache.
   */
  public void saveImage(ImageIcon icon){
    System.out.println("Saving image file...");
    // The file is overwritten each time, so it only ever holds the latest image and its coords.
    ImageInfo ii=new ImageInfo();
    ii.setImage(icon);
    ii.setCoords(coords);
    FileOutputStream fos=null;
    try{
      File file=new File(IMAGE_FILE);
      fos=new FileOutputStream(file);
      ObjectOutputStream oos=new ObjectOutputStream(fos);
      oos.writeObject(ii);
      oos.flush();
      oos.close();
      fos.flush();
      fos.close();
      file=null;
      fos=null;
      oos=null;
    }
    catch(Exception e){
      System.out.println(e);
    }
    finally{
      //Still open only when writing failed
      try{ if(fos!=null) fos.close(); } catch(Exception e){}
    }
    System.out.println("Done saving image file...");
    refresh();
  }

  public void setCoordinates(Coordinate[] coords){
    this.coords=coords;
  }

  public void setFailedImage(){
    this.setToolTipText("Coordinate image");
    drawLines=false;
    imageIcon=new ImageIcon(FBACKGROUND);
    image=imageIcon.getImage();
    refresh();
    //Thread to wait here, so that repeated failures neither block the caller nor deepen its stack....
    final long timeToSleep=120000;
    new Thread(new Runnable(){
      public void run(){
        try{
          // An interrupt only cuts the wait short; initImage then runs on this thread, and another
          // failure schedules a new attempt 120 seconds later.
          Thread.sleep(timeToSleep);
        }
        catch(InterruptedException e){
        }
        initImage();
      }
    }).start();
  }

  public void setImage(URL imageURL){
    this.setToolTipText("Coordinate image");
    drawLines=true;
    // Unlike the ImageIcon overload, this also replaces imageIcon and writes the cache file.
    imageIcon=new ImageIcon(imageURL);
    image=imageIcon.getImage();
    refresh();
    //Save image to file for future reference...
    saveImage(new ImageIcon(image));
  }

  public void setImage(ImageIcon imageIcon){
    this.setToolTipText("Coordinate image");
    drawLines=true;
    image=imageIcon.getImage();
    refresh();
  }

  public void update(Graphics g){
    Image img=null;
    // Renders only the clip region offscreen: translating by the clip origin lets paint use panel
    // coordinates, and the result is copied back at that origin.
    Rectangle r=g.getClipBounds();
    img=createImage(r.width,r.height);
    Graphics ig=img.getGraphics();
    ig.setColor(getBackground());
    ig.fillRect(0,0,r.width,r.height);
    ig.setColor(getForeground());
    ig.translate(-r.x,-r.y);
    paint(ig);
    g.drawImage(img,r.x,r.y,this);
  }
}
