import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.ImageObserver;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * @task A graphical representation of where a user's Seti@Home work units are in the sky.
 */

public class SkyMapApp extends JPanel implements ImageObserver {
    /**
     * Relative path, resolved against the working directory.
     */
    private static final String MAP_FILE = "skymap1.jpg";
    private ImageIcon imageIcon;
    private Image image;
    private Graphics g;
    private double dec;
    private double ra;

    public SkyMapApp(double ra, double dec) {
        this.dec = dec;
        this.ra = ra;

        try {
            imageIcon = new ImageIcon(MAP_FILE);
        } catch (Exception e) {
            System.out.println(new StringBuffer("Exception thrown: ").append(e).toString());
        }

        // Throws if the icon constructor failed above and left imageIcon null.
        image = imageIcon.getImage();
        this.setSize(image.getWidth(this), image.getHeight(this));
    }

    public void drawLocation(Graphics g) {
        g.setColor(Color.yellow);
        // Draws one 10 by 10 box centred on the single point given to the constructor.
        g.drawRect(getX(ra) - 5, getY(dec) - 5, 10, 10);
    }

    public Dimension getMinimumSize() {
        return new Dimension(image.getWidth(this), image.getHeight(this));
    }

    public Dimension getPreferredSize() {
        return new Dimension(image.getWidth(this), image.getHeight(this));
    }

    private int getX(double ra) {
        int w = image.getWidth(this);

        //RA goes up to 24 hours, starting from 12 hours on left edge.
        if (ra <= 12.0) {
            // Hours 0..12 run from the centre to the left edge: ra 6 on width 800 lands at 200.
            ra = (w / 2) - (w / 2) * (ra / 12.0);
        } else {
            // Hours above 12 run from the right edge back to the centre: ra 18 lands at 600.
            ra = w - ((w / 2) * ((ra-12.0) / 12.0));
        }

        return (int) ra;
    }

    private int getY(double dec) {
        double ret = 0.0;
        int h = image.getHeight(this);

        //Sign's not important here because of the representation of the map.
        //from 90 degrees being north to 60 degrees being south.
        if ((dec <= 90.0) && (dec >= 0.0)) {
            // Declination 0..90 fills the top half: dec 45 on height 400 lands at 100.
            ret = (h / 2) - (h / 2) * (dec / 90.0);
        } else if ((dec < 0.0) && (dec > -90.0)) {
            // Negative declinations fill the bottom half down to -60 at the lower edge, further
            // south stays on that edge; -90 or below, or values outside the tested ranges, stay at 0.
            ret = (h / 2) + (h / 2) * (Math.min(-dec, 60.0) / 60.0);
        }

        return (int) ret;
    }

    public boolean imageUpdate(Image img, int infoflags, int x, int y, int width, int height) {
        return true;
    }

    public static void main(String[] args) {
        // Fixed sample coordinates for running the map standalone.
        SkyMapApp app = new SkyMapApp(10.234, 13.2345);
        JFrame frame = new JFrame("SkyMap");
        frame.getContentPane().setLayout(new BorderLayout());
        frame.getContentPane().add(app, BorderLayout.CENTER);

        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                // Ends the process normally when the window closes.
                System.exit(0);
            }
        });

        frame.pack();
        frame.setVisible(true);
    }

    public void paint(Graphics g) {
        g.drawImage(image, 0, 0, Color.black, this);
        drawLocation(g);
    }

    public void update() {
        repaint();
    }
}
