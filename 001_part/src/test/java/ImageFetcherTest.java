import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Finding the sky image, and knowing it again for the same coordinates. */
public class ImageFetcherTest {
    private static final String[][] PARAMS = {{"VCOORD", "153.7, 13.2"}, {"SFACTR", "1 x 1"}};

    @Test
    public void replyWithALinkedImageGivesItsAddress() {
        assertEquals("http://skview.gsfc.nasa.gov/images/t1.gif",
                ImageFetcher.getImage("http://skview.gsfc.nasa.gov/cgi-bin/nnskcall.pl", PARAMS));
        assertTrue(TestSupport.posts.contains("skview.gsfc.nasa.gov/cgi-bin/nnskcall.pl VCOORD=153.7%2C+13.2&SFACTR=1+x+1&"));
    }

    @Test
    public void replyWithoutAnImageGivesTheMarker() {
        assertEquals("xcd", ImageFetcher.getImage("http://skview.gsfc.nasa.gov/cgi-bin/other.pl", PARAMS));
    }

    @Test
    public void imageMatchesCoordinatesOfTheSameTimes() {
        ImageInfo ii = new ImageInfo();
        ii.setCoords(new Coordinate[] {new Coordinate("c0", 1.5, 10, 13), new Coordinate("c1", 2.5, 11, 14)});
        assertTrue(ii.isImage(new Coordinate[] {new Coordinate("x", 1.5, 0, 0), new Coordinate("y", 2.5, 0, 0)}));
        assertFalse(ii.isImage(new Coordinate[] {new Coordinate("c0", 1.5, 10, 13), new Coordinate("c1", 2.6, 11, 14)}));
    }
}
