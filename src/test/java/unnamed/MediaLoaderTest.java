/*
 * Serves the app's icon PNG from a JDK HttpServer on a loopback port and loads it with
 * MediaLoader.loadImage into an ImageView that serves as the activity's content. The drawable is
 * set later, so the test polls for up to ten seconds and idles the main looper between checks. The
 * server is stopped in finally, whatever the outcome.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** An image of the server (on this machine) loaded into a view of the screen. */
@RunWith(RobolectricTestRunner.class)
public class MediaLoaderTest {

    @Test
    public void anImageIsLoadedIntoItsView() throws Exception {
        // The path is relative, so the test has to run with the module directory as its working
        // directory.
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/mipmap/business_app_icon.png"));
        // Port 0 picks a free port, and a backlog of 0 uses the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/icon.png", ex -> {
            // The exact byte count goes out as the content length, then the bytes; closing the
            // body ends the exchange.
            ex.sendResponseHeaders(200, png.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(png);
            }
        });
        server.start();
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            ImageView view = new ImageView(activity);
            activity.setContentView(view);

            MediaLoader.loadImage(activity, view, "http://127.0.0.1:" + server.getAddress().getPort() + "/icon.png");

            long end = System.currentTimeMillis() + 10000;
            while (view.getDrawable() == null) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out");
                }
                // Idling lets the loader's main-thread work set the drawable, and the 20 ms sleep
                // gives the download time to progress.
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
            assertNotNull(view.getDrawable());
        } finally {
            // stop(0) closes the server at once without waiting for open exchanges.
            server.stop(0);
        }
    }
}
