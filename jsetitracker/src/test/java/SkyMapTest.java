import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Vector;

import org.junit.After;
import org.junit.Test;

/** The sky map of the logged units, and the map of one location. */
public class SkyMapTest {
    @After
    public void close() {
        TestSupport.disposeWindows();
    }

    /**
     * R.A. and Dec go in as strings, as the work unit keeps them.
     */
    private static WorkUnit unit(String name, String ra, String dec) {
        WorkUnit wu = new WorkUnit();
        wu.setName(name);
        wu.setStart_ra(ra);
        wu.setStart_dec(dec);
        return wu;
    }

    @Test
    public void showMapBoxesEachUnitAndOpensItOnDoubleClick() {
        Vector units = new Vector();
        units.add(unit("first", "6", "45"));
        units.add(unit("second", "18", "-30"));
        SkyMap map = new SkyMap(units);
        map.showMap();
        BufferedImage img = new BufferedImage(800, 400, BufferedImage.TYPE_INT_RGB);
        map.paint(img.getGraphics());
        // 800x400 map, equator at y 200 and Dec -60 at the bottom: R.A. 6 h at x 200, Dec 45 at
        // y 100; R.A. 18 h at x 600, Dec -30 at y 300.
        assertEquals(Color.green.getRGB(), img.getRGB(195, 100));
        assertEquals(Color.yellow.getRGB(), img.getRGB(595, 300));

        // A double click (click count 2) at 601,302 falls inside the box of "second", around
        // 600,300.
        map.dispatchEvent(new MouseEvent(map, MouseEvent.MOUSE_CLICKED, 0, 0, 601, 302, 2, false));
        // Row 2 of the viewer's values holds the unit's name.
        assertEquals("second", TestSupport.value(TestSupport.window(WorkUnitViewer.class).getContentPane(), 2));
    }

    @Test
    public void skyMapAppBoxesItsLocation() {
        BufferedImage img = new BufferedImage(800, 400, BufferedImage.TYPE_INT_RGB);
        new SkyMapApp(10.234, 13.2345).paint(img.getGraphics());
        // x = 400 - 400 * 10.234 / 12 = 58, y = 200 - 200 * 13.2345 / 90 = 170
        assertEquals(Color.yellow.getRGB(), img.getRGB(53, 170));
        assertEquals(Color.yellow.getRGB(), img.getRGB(58, 175));
    }
}
