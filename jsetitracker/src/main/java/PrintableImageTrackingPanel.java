import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.ImageObserver;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * Draws the sky map of a work unit with its coordinate path, current and selected positions, and
 * can print itself.
 */
public class PrintableImageTrackingPanel extends JPanel implements
		ImageObserver, CoordinateListener, ProgressListener, Printable,
		ActionListener {
	private static final String BACKGROUND = "background.jpg";
	private static final String FBACKGROUND = "failedbackground.jpg";
	private static final String IMAGE_URL = "http://skview.gsfc.nasa.gov/cgi-bin/nnskcall.pl";
	private static final String IMAGE_FILE = "ImageInfo.props";
	private Coordinate[] coords;
	private Coordinate coord;
	private boolean drawLines = false;
	private double progress = 0.0;
	private ImageIcon imageIcon;
	private Image image;

	/**
	 * Create a panel that will display the sky coordinate map of this Setiathome
	 * unit.
	 */
	public PrintableImageTrackingPanel() {
		super(true);
		setToolTipText("JSetiTracker Coordinate Viewer");
		imageIcon = new ImageIcon(BACKGROUND);
		image = imageIcon.getImage();
	}

	/**
	 * Print this panel when the print button is pressed.
	 */
	public void actionPerformed(ActionEvent e) {
		PrinterJob pj = PrinterJob.getPrinterJob();
		pj.setPrintable(this);

		if (pj.printDialog()) {
			try {
				pj.print();
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
	}

	/**
	 * Update the selected coordinate on the panel.
	 */
	public void coordinateChanged(CoordinateEvent e) {
		coord = e.getCoordinate();
		refresh();
	}

	/**
	 * Draw the coordinate currently being processed.
	 */
	public void drawCurrentLocation(Graphics g) {
		// The map spans the first to the last coordinate.
		double firstRa = coords[0].getRA();
		double lastRa = coords[coords.length - 1].getRA();
		double firstDec = coords[0].getDec();
		double lastDec = coords[coords.length - 1].getDec();

		int height = image.getHeight(this) - 10;
		int width = image.getWidth(this) - 10;

		double deltaY = lastDec - firstDec;
		double deltaX = lastRa - firstRa;

		g.setColor(Color.green);
		// Progress runs from 0 to 1; at exactly 1.0 the last coordinate is the one being processed.
		int selectIndex = Math.min((int) (progress * coords.length), coords.length - 1);
		Coordinate coord = coords[selectIndex];

		// RA runs from the last coordinate at x = 0 to the first at full width; a 5 pixel margin
		// sits on each side. For width 290 and a point halfway, x = 145 + 5 = 150.
		double xFactor = (lastRa - coord.getRA()) / deltaX;
		double yFactor = (lastDec - coord.getDec()) / (deltaY);
		int x = (int) (width * xFactor) + 5;
		int y = 0;
		// A path with no Dec change is drawn along the vertical middle to avoid division by zero.
		if (deltaY == 0)
			y = height / 2 + 5;
		else
			y = (int) (height * yFactor) + 5;

		g.drawRect(x - 5, y - 5, 10, 10);
	}

	/**
	 * Draw the legend key on the panel.
	 */
	public void drawLegend(Graphics g) {
		String current = " - Coordinate being processed";
		String selected = " - Coordinate selected";
		g.setFont(new Font("Dialog", Font.PLAIN, 10));
		FontMetrics fm = g.getFontMetrics();
		// Legend sits in the bottom left, with the green key three ascents above the red key.
		int height = image.getHeight(this) - 5;
		g.setColor(Color.white);
		g.drawString(current, 15, height - fm.getAscent() * 3);
		g.drawString(selected, 15, height - fm.getAscent());
		g.setColor(Color.green);
		g.drawRect(5, height - fm.getAscent() * 3 - 5 - 5, 10, 10);
		g.setColor(Color.red);
		g.drawRect(5, height - fm.getAscent() - 5, 10, 10);
	}

	/**
	 * Draw a line through all coordinates of this Setiathome work unit.
	 */
	public void drawLines(Graphics g) {
		double firstRa = coords[0].getRA();
		double lastRa = coords[coords.length - 1].getRA();
		double firstDec = coords[0].getDec();
		double lastDec = coords[coords.length - 1].getDec();

		int height = image.getHeight(this) - 10;
		int width = image.getWidth(this) - 10;

		double deltaY = lastDec - firstDec;
		double deltaX = lastRa - firstRa;

		int[] xpoints = new int[coords.length];
		int[] ypoints = new int[coords.length];
		g.setColor(Color.yellow);

		// Every coordinate is projected with the same scaling used for the current and selected
		// markers so the boxes sit on the line.
		for (int i = 0; i < coords.length; i++) {
			Coordinate coord = coords[i];
			double xFactor = (lastRa - coord.getRA()) / deltaX;
			double yFactor = (lastDec - coord.getDec()) / (deltaY);
			int x = (int) (width * xFactor) + 5;
			int y = 0;
			if (deltaY == 0)
				y = height / 2 + 5;
			else
				y = (int) (height * yFactor) + 5;
			xpoints[i] = x;
			ypoints[i] = y;
		}

		g.drawPolyline(xpoints, ypoints, coords.length);
	}

	/**
	 * Draw a coordinate just selected.
	 */
	public void drawSelectedLocation(Graphics g) {
		double firstRa = coords[0].getRA();
		double lastRa = coords[coords.length - 1].getRA();
		double firstDec = coords[0].getDec();
		double lastDec = coords[coords.length - 1].getDec();

		int height = image.getHeight(this) - 10;
		int width = image.getWidth(this) - 10;

		double deltaY = lastDec - firstDec;
		double deltaX = lastRa - firstRa;

		g.setColor(Color.red);
		// Called only when a selected coordinate exists; paint checks for null first.
		Coordinate coord = getCurrentCoord();
		double xFactor = (lastRa - coord.getRA()) / deltaX;
		double yFactor = (lastDec - coord.getDec()) / (deltaY);
		int x = (int) (width * xFactor) + 5;
		int y = 0;
		if (deltaY == 0)
			y = height / 2 + 5;
		else
			y = (int) (height * yFactor) + 5;

		g.drawRect(x - 5, y - 5, 10, 10);
	}

	/**
	 * Returns the current coord this panel is displaying.
	 */
	public Coordinate getCurrentCoord() {
		return coord;
	}

	/**
	 * Dimension of this panel.
	 */
	public Dimension getMinimumSize() {
		return new Dimension(300, 300);
	}

	/**
	 * Preferred size of this panel.
	 */
	public Dimension getPreferredSize() {
		return new Dimension(image.getWidth(this), image.getHeight(this));
	}

	/**
	 * Override imageUpdate so that we can catch all the updates
	 */
	public boolean imageUpdate(Image img, int flags, int x, int y, int w, int h) {
		return true; // wait for all of the image
	}

	/**
	 * Uses the cached sky image, or downloads the image of the sky
	 * coordinates from the NASA website.
	 */
	public void initImage() {
		URL url = null;
		ImageIcon ii = loadImage();
		
		if (ii != null) {
			setImage(ii);
			return;
		}
		
		String imageUrl = null;

		// Centre is the midpoint between first and last coordinate. RA is multiplied by 15 to turn
		// hours into degrees, e.g. 2.0 hours becomes 30 degrees.
		double centerX = (coords[0].getRA()
				+ (coords[coords.length - 1].getRA() - coords[0].getRA()) / 2.0);
				
		double centerY = coords[0].getDec()
				+ ((coords[coords.length - 1].getDec() - coords[0].getDec()) / 2.0);
				
		// Extent is half the span times 60.
		double extentX = 60.0 * (coords[coords.length - 1].getRA() - coords[0].getRA()) / 2.0;
		double extentY = 60.0 * (coords[coords.length - 1].getDec() - coords[0].getDec()) / 2.0;
		String centerString = new StringBuffer(String.valueOf(centerX * 15))
				.append(", ").append(centerY).toString();
		String degreeString = new StringBuffer(String.valueOf(extentX)).append(
				" x ").append(extentY).toString();

		System.out.println("CENTER ->"+centerString);
		System.out.println("DEGREES ->"+degreeString);
		String[][] params = new String[6][];
		params[0] = new String[] { "VCOORD", centerString };
		params[1] = new String[] { "SURVEY", "Digitized Sky Survey" };
		params[2] = new String[] { "GRIDDD", "Yes" };
		params[3] = new String[] { "COLTAB", "B-W Linear" };
		params[4] = new String[] { "PXLCNT", "YES" };
		params[5] = new String[] { "SFACTR", degreeString };
		// These parameters are sent to the sky image service to request a map of the area around
		// the work unit.
		imageUrl = ImageFetcher.getImage(IMAGE_URL, params);
		try {
			url = new URL(imageUrl);
			ImageIcon ii2 = new ImageIcon(url);
			// The downloaded image is saved first and then read back from the cache, so what is
			// shown is what was stored; an image that loaded but could not be stored is shown as is.
			saveImage(ii2);
			ii = loadImage();
			if (ii == null && ii2.getImageLoadStatus() == MediaTracker.COMPLETE)
				ii = ii2;
			setImage(ii);
		} catch (Exception e) {
			System.out.println(e);
			// On any failure the fallback image is shown and the download is retried after a
			// pause, on a thread of its own.
			setFailedImage();
		}
		// The first coordinate becomes the selected one once an image has been requested.
		coord = coords[0];
	}

	/**
	 * Loads the cached image, if it was saved for the current coordinates.
	 */
	public ImageIcon loadImage() {
		ImageInfo info = null;
		FileInputStream fis = null;
		ObjectInputStream ois = null;
		
		try {
			File f = new File(IMAGE_FILE);
			if (!f.exists())
				return null;
			fis = new FileInputStream(f);
			ois = new ObjectInputStream(fis);
			info = (ImageInfo) ois.readObject();
			ois.close();
			fis.close();
			fis = null;
			ois = null;
		} catch (Exception e) {
			System.out.println("Exception loding image from file...");
			System.out.println(e);
			return null;
		} finally {
			// The streams are still open here only when reading failed.
			try {
				if (fis != null)
					fis.close();
			} catch (Exception e) {
			}
		}
		// The cache holds a single image; it is used only if it was stored for the same
		// coordinates.
		if (info.isImage(coords))
			return info.getImage();
		else
			System.out.println("Coord info did not match...");
		return null;
	}

	/**
	 * Paints the image on the panel once it's loaded.
	 */
	public void paint(Graphics g) {
		if (image != null)
			g.drawImage(image, 0, 0, Color.black, this);
		// Overlays are drawn only when a real sky image is shown; they need coords to be set.
		if (drawLines == true) {
			drawLegend(g);
			drawLines(g);
			drawCurrentLocation(g);
			if (getCurrentCoord() != null)
				drawSelectedLocation(g);
		}
	}

	/**
	 * Print method required by Printable interface.
	 */
	public int print(Graphics g, PageFormat pf, int pi)
			throws PrinterException {
		// Everything fits on a single page, so only page index 0 exists.
		if (pi >= 1) {
			return Printable.NO_SUCH_PAGE;
		}
		// The panel is drawn inside the page's margins.
		g.translate((int) pf.getImageableX(), (int) pf.getImageableY());
		paint(g);
		return Printable.PAGE_EXISTS;
	}

	/**
	 * Update the progress on the map as the wu is in use.
	 */
	public void progressChanged(ProgressEvent e) {
		progress = e.getProgress();
		refresh();
	}

	/**
	 * Refreshes the panel.
	 */
	public void refresh() {
		invalidate();
		// Redoes the layout before repainting so size changes from a new image take effect.
		validate();
		repaint();
	}

	/**
	 * Save the image file.
	 */
	public void saveImage(ImageIcon ii) {
		System.out.println("Saving image file...");
		ImageInfo info = new ImageInfo();
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		info.setImage(ii);
		info.setCoords(coords);
		try {
			File f = new File(IMAGE_FILE);
			fos = new FileOutputStream(f);
			oos = new ObjectOutputStream(fos);
			oos.writeObject(info);
			oos.flush();
			oos.close();
			fos.close();
			fos = null;
			oos = null;
		} catch (Exception e) {
			System.out.println(e);
		} finally {
			// The streams are still open here only when writing failed.
			try {
				if (fos != null)
					fos.close();
			} catch (Exception e) {
			}
		}
		System.out.println("Done saving image file...");
		refresh();
	}

	/**
	 * Accepts an array of coordinate.
	 */
	public void setCoordinates(Coordinate[] coords) {
		this.coords = coords;
	}

	/**
	 * Sets the failed image and retries loading after a pause.
	 */
	public void setFailedImage() {
		setToolTipText("Coordinate image");
		drawLines = false;
		imageIcon = new ImageIcon(FBACKGROUND);
		image = imageIcon.getImage();
		refresh();
		// Waits two minutes on a thread of its own, then calls initImage again; repeated failures
		// keep retrying without blocking the caller or deepening its stack.
		final long millis = 1000 * 60 * 2; // 2 minutes
		new Thread(new Runnable() {
			public void run() {
				try {
					Thread.sleep(millis);
				} catch (InterruptedException e) {
					// don't care if we get interrupted
				}
				initImage();
			}
		}).start();
	}

	/**
	 * Sets the image displayed by this class.
	 */
	public void setImage(URL url) {
		setToolTipText("Coordinate image");
		drawLines = true;
		imageIcon = new ImageIcon(url);
		image = imageIcon.getImage();
		refresh();
		// The newly set image is also written to the cache for the current coordinates.
		saveImage(new ImageIcon(image));
	}

	/**
	 * Sets the image displayed by this class.
	 */
	public void setImage(ImageIcon ii) {
		setToolTipText("Coordinate image");
		drawLines = true;
		image = ii.getImage();
		refresh();
	}

	/**
	 * Paints through an offscreen buffer.
	 */
	public void update(Graphics g) {
		// Painting into an offscreen image covering only the clip area avoids flicker; translating
		// by the clip origin keeps paint coordinates unchanged.
		Image offImg = null;
		Rectangle clipRect = g.getClipBounds();

		/**
		 * Create an offscreen image, and paint on that image before putting
		 * that image onto the screen.
		 */
		offImg = createImage(clipRect.width, clipRect.height);
		Graphics gImg = offImg.getGraphics();
		gImg.setColor(getBackground());
		gImg.fillRect(0, 0, clipRect.width, clipRect.height);
		gImg.setColor(getForeground());

		gImg.translate(-clipRect.x, -clipRect.y);
		paint(gImg);
		g.drawImage(offImg, clipRect.x, clipRect.y, this);
	}

}
