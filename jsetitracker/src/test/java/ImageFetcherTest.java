/*
 * Tests ImageFetcher's form post and how it reads the reply, through TestSupport's local server
 * reached as the proxy. ImageTrackingPanel is tested for the area it requests and for how it
 * paints the path. ImageInfo is tested for matching an image to coordinates by their times.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import org.junit.Test;

/** Finding the sky image, and knowing it again for the same coordinates. */
public class ImageFetcherTest {
    /**
     * Name and value pairs that ImageFetcher posts as form fields, in this order.
     */
    private static final String[][] PARAMS = {{"VCOORD", "153.7, 13.2"}, {"SFACTR", "1 x 1"}};

    @Test
    public void replyWithALinkedImageGivesItsAddress() {
        assertEquals("http://skview.gsfc.nasa.gov/images/t1.gif",
                ImageFetcher.getImage("http://skview.gsfc.nasa.gov/cgi-bin/nnskcall.pl", PARAMS));
        // The body is form-encoded: the comma becomes %2C, each space becomes +, and every pair
        // ends with &.
        assertTrue(TestSupport.posts.contains("skview.gsfc.nasa.gov/cgi-bin/nnskcall.pl VCOORD=153.7%2C+13.2&SFACTR=1+x+1&"));
    }

    @Test
    public void replyWithoutAnImageGivesTheMarker() {
        // With no linked image in the reply, getImage returns the marker "xcd" instead of an
        // address.
        assertEquals("xcd", ImageFetcher.getImage("http://skview.gsfc.nasa.gov/cgi-bin/other.pl", PARAMS));
    }

    @Test
    public void southernImageCoversItsAreaAndShowsWhenTheCacheCannotBeWritten() {
        File cache = new File("ImageInfo.props");
        cache.delete();
        cache.mkdir(); // a folder in the cache file's place can't be written
        try {
            int before = TestSupport.posts.size();
            ImageTrackingPanel panel = new ImageTrackingPanel();
            // The two coordinates are 0.0625 h apart in R.A. and 0.25 degrees apart in Dec, so the
            // requested box is that size, with the R.A. side in degrees.
            panel.setCoordinates(new Coordinate[] {new Coordinate("c0", 3.5, 10, -13.5), new Coordinate("c1", 4.5, 10.0625, -13.25)});
            panel.initImage();
            // Only the posts made after this panel was created are searched, so requests from
            // earlier tests do not count.
            List<String> posts = TestSupport.posts.subList(before, TestSupport.posts.size());
            // centre 15 x 10.03125 h, -13.375; size 15 x 0.0625 h by 0.25 degrees
            assertTrue(posts.toString(), posts.stream().anyMatch(p -> p.contains("VCOORD=150.46875%2C+-13.375&SFACTR=0.9375+x+0.25&")));
            BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
            panel.paint(img.getGraphics());
            // the path runs from c0 at the bottom right to c1 at the top left
            assertEquals(Color.yellow.getRGB(), img.getRGB(150, 150));
        } finally {
            // Removes the empty folder, so the next test finds no cache in its place.
            cache.delete();
        }
    }

    @Test
    public void imageMatchesCoordinatesOfTheSameTimes() {
        // isImage compares only the coordinates' times. The first check passes although names,
        // R.A. and Dec all differ, and the second fails because only c1's time changes, from 2.5
        // to 2.6.
        ImageInfo ii = new ImageInfo();
        ii.setCoords(new Coordinate[] {new Coordinate("c0", 1.5, 10, 13), new Coordinate("c1", 2.5, 11, 14)});
        assertTrue(ii.isImage(new Coordinate[] {new Coordinate("x", 1.5, 0, 0), new Coordinate("y", 2.5, 0, 0)}));
        assertFalse(ii.isImage(new Coordinate[] {new Coordinate("c0", 1.5, 10, 13), new Coordinate("c1", 2.6, 11, 14)}));
    }
}
