/*
 * Gives the tests their shared fixtures. It provides sample client files and a way to start the
 * tracker from a saved folder. It also starts, once per JVM, a local HTTP server that every plain
 * http request reaches as the proxy, and helpers to search component trees and frames. The server
 * records each POST body in posts and answers with a linked image, a GIF or an echo page. Tests
 * find pages and images by those replies.
 */
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;
import javax.swing.JLabel;

/**
 * What the tests share: a SETI@home folder, the program's start, a local web server reached as
 * the http proxy, and looking into windows.
 */
class TestSupport {
    /**
     * Four coordinates, each 0.01 h further in R.A. and 0.01 degrees further in Dec than the one
     * before.
     */
    static final String WORK_UNIT = "name=11fe03aa.2750.9345.263486.171\nversion=3.08\n"
            + "time_recorded=2452686.53838 (Tue Feb 11 00:55:16 2003)\nreceiver=ao1420\n"
            + "start_ra=10.2340\nend_ra=10.2640\nstart_dec=13.2345\nend_dec=13.2645\nangle_range=0.417\n"
            + "subband_center=1418759765.625\nsubband_base=1418750000\nsubband_sample_rate=9765.625\n"
            + "subband_number=1\nfft_len=2048\nifft_len=8\nnsamples=1048576\ntape_version=4.4\nnum_positions=4\n"
            + "coord0=2452686.53838 10.2340 13.2345\ncoord1=2452686.53878 10.2440 13.2445\n"
            + "coord2=2452686.53918 10.2540 13.2545\ncoord3=2452686.53958 10.2640 13.2645\n";
    /**
     * total_cpu is 1087 hours exactly, 3913200 / 3600.
     */
    static final String USER_INFO = "name=Ada Sample\nemail_addr=ada@mail.example\ncountry=Canada\n"
            + "nwus=412\nnresults=405\ntotal_cpu=3913200\n";
    /**
     * The state values: progress 0.425 and CPU 9180 s give the times traced in JSetiTrackerTest.
     */
    static final String STATE = "prog=0.425\ncpu=9180\nbs_power=12.871\nbs_score=0.684\n"
            + "bg_score=0.271\nbg_power=2.135\nbg_chisq=1.774\n";

    /** Bodies of the POST requests the web server received, each after its host and path. */
    static final List<String> posts = new CopyOnWriteArrayList<>();

    static {
        try {
            // Port 0 lets the system pick a free port, which is read back for the proxy settings.
            HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
            server.createContext("/", ex -> {
                // Through a proxy, the Host header keeps the requested site, so host plus path
                // identifies the page asked for.
                String where = ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI().getPath();
                byte[] body;
                if (ex.getRequestMethod().equals("POST")) {
                    posts.add(where + " " + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                    // Only a POST to a path ending in nnskcall.pl gets a reply that links an
                    // image; every other POST gets a reply without one.
                    body = (where.endsWith("nnskcall.pl") ? "<a href=\"/images/t1.gif\"><img src=\"/images/t1.gif\"></a>\n"
                            : "<p>no image</p>\n").getBytes(StandardCharsets.UTF_8);
                } else if (where.endsWith(".gif")) {
                    ByteArrayOutputStream gif = new ByteArrayOutputStream();
                    // Any .gif request is answered with a blank 300 by 300 image made in memory.
                    ImageIO.write(new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB), "gif", gif);
                    body = gif.toByteArray();
                } else {
                    // Other requests get a page that echoes host, path and query, which assertPage
                    // searches for.
                    body = ("<html><body>page of " + where + " " + ex.getRequestURI().getQuery() + "</body></html>")
                            .getBytes(StandardCharsets.UTF_8);
                }
                // The length is known in advance, so the response is sent with a fixed length.
                ex.sendResponseHeaders(200, body.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(body);
                }
            });
            server.start();
            // Setting the proxy properties sends every http connection made by the URL classes to
            // this server, whatever host it names.
            System.setProperty("http.proxyHost", "localhost");
            System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Writes the client's three files into the folder. */
    static File setiFolder(File dir, String workUnit, String userInfo, String state) throws Exception {
        write(new File(dir, "work_unit.txt"), workUnit);
        write(new File(dir, "user_info.txt"), userInfo);
        write(new File(dir, "state.txt"), state);
        return dir;
    }

    static void write(File f, String text) throws Exception {
        // ISO-8859-1 writes each character of the test text as one byte.
        Files.write(f.toPath(), text.getBytes(StandardCharsets.ISO_8859_1));
    }

    /**
     * Starts the tracker as its main method does, from a jst.props saved for the folder, with no log
     * and no cached image in the working folder.
     */
    static JSetiTracker startTracker(File setiDir) throws Exception {
        // The log and the image cache live in the working folder, so they are deleted to start
        // each tracker empty.
        new File("JSetiTracker.log").delete();
        new File("ImageInfo.props").delete();
        JSetiTrackerProps props = new JSetiTrackerProps();
        props.setSetiDir(setiDir.getPath());
        // The saved folder is written to jst.props as a serialized object, where loadInfo reads
        // it.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream("jst.props"))) {
            out.writeObject(props);
        }
        JSetiTracker tracker = new JSetiTracker();
        // loadInfo runs before initGUI, as in the main method.
        tracker.loadInfo();
        tracker.initGUI();
        return tracker;
    }

    static void disposeWindows() {
        for (Frame f : Frame.getFrames())
            f.dispose();
    }

    /** The first component of the type in the container's tree. */
    static <T> T find(Container c, Class<T> type) {
        // Depth first: a child is tested before its own children, so the first match in component
        // order wins.
        for (Component child : c.getComponents()) {
            if (type.isInstance(child))
                return type.cast(child);
            if (child instanceof Container) {
                T found = find((Container) child, type);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    /** The newest window of the type. */
    static <T> T window(Class<T> type) {
        T found = null;
        // The last displayable match in Frame.getFrames order is kept, and disposed frames are
        // skipped.
        for (Frame f : Frame.getFrames())
            if (type.isInstance(f) && f.isDisplayable())
                found = type.cast(f);
        return found;
    }

    /** The value in the given row of a panel laid out as a column of names beside a column of values. */
    static String value(Container panel, int row) {
        // Component 1 of the panel is the value column, and row indexes its labels.
        return ((JLabel) ((Container) panel.getComponent(1)).getComponent(row)).getText();
    }

    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Up to 300 checks 100 ms apart, so about 30 seconds in all before failing.
        for (int i = 0; i < 300; i++) {
            if (condition.getAsBoolean())
                return;
            Thread.sleep(100);
        }
        fail("timed out waiting for " + what);
    }
}
