/*
 * Draws a sky-map image and marks every work unit in the shared vector with a 10-pixel square,
 * placed by its start right ascension and declination. paint draws the image, then drawLocation
 * draws the squares and records each one as a polygon keyed to its work unit in locs. A double
 * click finds the polygon under the pointer and opens a WorkUnitViewer for that unit. exit, which
 * also runs when the frame closes, relies on showMap having created the frame.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.ImageObserver;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * @task A graphical representation of where a user's Seti@Home work units are in the sky.
 */

public class SkyMap extends JPanel implements MouseListener, ImageObserver {
    private static final String MAP_FILE = "skymap1.jpg";
    private JFrame frame;
    private ImageIcon imageIcon;
    private Image image;
    private Graphics graphics;
    /**
     * This is the caller's vector itself, not a copy, so units added to it later appear on the
     * next repaint.
     */
    private Vector wus;
    /**
     * Maps each drawn square's polygon to its work unit. Only painting fills it, so a click finds
     * nothing before the first paint.
     */
    private Hashtable locs;

    public SkyMap(Vector wus) {
        this.wus = wus;
        locs = new Hashtable();
        addMouseListener(this);

        try {
            imageIcon = new ImageIcon(MAP_FILE);
        } catch (Exception e) {
            System.out.println(new StringBuffer("Exception thrown: ").append(e).toString());
        }

        image = imageIcon.getImage();
        this.setSize(image.getWidth(this), image.getHeight(this));
    }

    public void drawLocation(Graphics g) {
        Enumeration en = wus.elements();
        g.setColor(Color.green);
        int count = 0;

        while (en.hasMoreElements()) {
            // The first unit in the vector is drawn green and every later one yellow.
            if (count > 0) {g.setColor(Color.yellow);}
            count ++;
            WorkUnit wu = (WorkUnit) en.nextElement();
            double ra = new Double(wu.getStart_ra()).doubleValue();
            double dec = new Double(wu.getStart_dec()).doubleValue();
            // Subtracting 5 centres the 10 by 10 square on the mapped point.
            int px = getX(ra) - 5;
            int py = getY(dec) - 5;
            // The five corners trace the drawn square back to its start, giving the polygon used
            // for click hit tests.
            int[] xx = new int[5];
            xx[0] = px;
            xx[1] = px;
            xx[2] = px + 10;
            xx[3] = px + 10;
            xx[4] = px;
            int[] yy = new int[5];
            yy[0] = py;
            yy[1] = py + 10;
            yy[2] = py + 10;
            yy[3] = py;
            yy[4] = py;
            Polygon poly = new Polygon(xx, yy, 5);
            locs.put(poly, wu);
            g.drawRect(px, py, 10, 10);
        }
    }

    public void exit() {
        frame.getContentPane().removeAll();
        frame.dispose();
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
            // Hours 0 to 12 run from the centre to the left edge: with width 400, ra 6 gives 200 -
            // 200*0.5 = 100 and ra 12 gives 0.
            ra = (w / 2) - (w / 2) * (ra / 12.0);
        } else {
            // Hours above 12 run from the right edge back toward the centre: ra 18 gives 400 -
            // 200*0.5 = 300.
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
            // Northern declinations fill the top half: with height 400, dec 45 gives 200 - 100 =
            // 100, and dec 90 gives the top edge.
            ret = (h / 2) - (h / 2) * (dec / 90.0);
        } else if ((dec < 0.0) && (dec > -90.0)) {
            // Southern declinations fill the bottom half down to -60 at the lower edge: dec -30
            // gives 200 + 100 = 300; further south stays on that edge. A value of -90 or below, or
            // outside the tested ranges, stays at 0.
            ret = (h / 2) + (h / 2) * (Math.min(-dec, 60.0) / 60.0);
        }

        return (int) ret;
    }

    public boolean imageUpdate(Image img, int infoflags, int x, int y, int width, int height) {
        return true;
    }

    public void mouseClicked(MouseEvent evt) {
        if (evt.getClickCount() == 2) {
            int x = evt.getX();
            int y = evt.getY();
            Enumeration en = locs.keys();

            while (en.hasMoreElements()) {
                Polygon poly = (Polygon) en.nextElement();

                // Hashtable order is unspecified, so where squares overlap, the unit opened may be
                // any one of them.
                if (poly.contains(x, y)) {
                    new WorkUnitViewer((WorkUnit) locs.get(poly));
                    break;
                }
            }
        }
    }

    public void mouseEntered(MouseEvent evt) {}

    public void mouseExited(MouseEvent evt) {}

    public void mousePressed(MouseEvent evt) {}

    public void mouseReleased(MouseEvent evt) {}

    public void paint(Graphics g) {
        g.drawImage(image, 0, 0, Color.black, this);
        drawLocation(g);
    }

    public void showMap() {
        frame = new JFrame("SkyMap");
        JScrollPane skyPane = new JScrollPane(this);
        frame.getContentPane().setLayout(new BorderLayout());
        frame.getContentPane().add(skyPane, BorderLayout.CENTER);

        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                exit();
            }
        });

        frame.pack();
        frame.setVisible(true);
    }

    /**
     * This method takes no Graphics, so it does not override Component.update; it only schedules a
     * repaint to show changes in the vector.
     */
    public void update() {
        repaint();
    }
}
