import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.ImageObserver;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Panel that draws the logo image and opens the project web page when clicked.
 */
public class LogoPanel extends JPanel implements ImageObserver
{
	private static final String LOGO_FILE = "logo.jpg";
	
	private JFrame frame;
	private ImageIcon imageIcon;
	private Image image;
	private Graphics g;

	/**
	 * Load the logo image.
	 */
	public LogoPanel() {
		try
		{
			// Initialize with an image
			imageIcon = new ImageIcon(LOGO_FILE);
		} catch (Exception e) {
			System.out.println("Exception thrown: "+e);
		}
        // Any click on the panel opens the web page.
        addMouseListener(
			new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					BrowserControl.displayURL("http://tracker-home.example/");
				}
			}
		);
		setToolTipText("Click to visit JSetiTracker on the web!");
		image = imageIcon.getImage();
		// Width and height can be -1 while the image is still loading.
		setSize(image.getWidth(this),image.getHeight(this));
	}

	/**
	 * Dimension of this panel
	 */
	public Dimension getMinimumSize()
	{
		// Sizes follow the image; they report -1 until the image dimensions are known.
		return new Dimension(image.getWidth(this),image.getHeight(this));
	}

	public Dimension getPreferredSize()
	{
		return new Dimension(image.getWidth(this),image.getHeight(this));
	}

	/**
	 * Override imageUpdate so that we can catch all the updates
	 */
	public boolean imageUpdate(Image img, int flags, int x, int y, int w, int h)
	{
		// Returning true asks AWT to keep sending updates until the image is complete.
		return true; // wait for all of the image
	}

	/**
	 * Paints the image on the panel once it's loaded.
	 */
	public void paint(Graphics g)
	{
		g.drawImage(image,0,0,Color.black,this);
	}

	/**
	 * Forces the panel to update itself, painting the image.
	 */
	public void update()
	{
		repaint();
	}
}
