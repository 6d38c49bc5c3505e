package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import testsupport.StartedApp;

/**
 * From the app's start: with the launcher open, the update that the check offers is downloaded and handed to
 * the system's installer. It runs as a process of its own (a sandbox that no other test shares): the program keeps
 * the Application of its first start (ActivityTracker's app context, on which the install is started), while
 * Robolectric gives each test another Application, so a later test of a shared sandbox would not see the install.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {StartedApp.SANDBOX, UpdateInstallTest.OWN_PROCESS})
public class UpdateInstallTest {

    /** A package that holds no class: naming it gives the test a sandbox of its own. */
    static final String OWN_PROCESS = "updateinstalltest";

    @Rule
    public final StartedApp app = new StartedApp();

    private static void respond(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The update dialog that offers the new version, once it shows. */
    private static AlertDialog offer() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog) && dialog.isShowing()
                && String.valueOf(shadowOf((AlertDialog) dialog).getMessage()).endsWith("fixes")
                ? (AlertDialog) dialog : null;
    }

    @Test
    public void anUpdateStartedWithTheLauncherOpenEndsInTheInstallIntent() throws Exception {
        // the app's update server (the caller's URL) on this machine; the app's resource package stands for the APK
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        byte[] update = ("{\"versionCode\":1000,\"versionName\":\"9.9\",\"title\":\"v9.9\",\"updateContent\":\"fixes\","
                + "\"updateUrl\":\"" + base + "/app.apk\"}").getBytes(StandardCharsets.UTF_8);
        byte[] apk = Files.readAllBytes(Paths.get("target/resources.ap_"));
        server.createContext("/update", exchange -> respond(exchange, update));
        server.createContext("/app.apk", exchange -> respond(exchange, apk));
        server.start();
        try {
            app.launch();
            TaskBuilder.createDefault().setUrl(base + "/update").run();
            StartedApp.await(() -> offer() != null);
            offer().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            Application context = RuntimeEnvironment.getApplication();
            Intent[] install = {null};
            StartedApp.await(() -> {
                for (Intent next; install[0] == null && (next = shadowOf(context).getNextStartedActivity()) != null; ) {
                    install[0] = next.getData() != null ? next : null;
                }
                return install[0] != null;
            });
            assertEquals("com.syvetor.hongbao", install[0].getData().getAuthority());
            assertTrue(install[0].getData().getPath().endsWith("9.9"));
        } finally {
            server.stop(0);
        }
    }
}
