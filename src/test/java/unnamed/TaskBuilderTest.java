/*
 * Runs the app-update check against an HttpServer on the loopback address that answers /update
 * with a fixed offer of version 1000 and /app.apk with the resource package, or with headers only
 * when apkStatus is not 200. setUp gives the program an Application, a started Activity and a
 * connected mobile network before any check runs. Each test starts a TaskBuilder on /update and
 * steps through its dialogs by polling the latest dialog while pumping the main looper.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The app-update flow's branches: a failed download, an ignored version (the download and install from the app's
 * start: UpdateInstallTest).
 */
@RunWith(RobolectricTestRunner.class)
public class TaskBuilderTest {
    /**
     * Bound to port 0 in setUp, so the system picks a free port; base is built from the port it
     * got.
     */
    private HttpServer server;
    private String base;
    /**
     * The /app.apk handler reads this field on each request, so a test can set it after setUp and
     * before the check runs.
     */
    private int apkStatus = 200;
    private Application app;

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        // An Application the program already holds is left in place; one is set only when there is
        // none.
        if (AppHelper.getApplication() == null) {
            AppRuntime.getInstance().getState().setApplication(app);
        }
        ActivityTracker.getInstance().register(app);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        // Creates and resumes a plain Activity, so the tracker registered above has a started
        // Activity for the update dialogs.
        Robolectric.buildActivity(Activity.class).setup();

        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The offer's updateUrl points back at this server; its title and updateContent make up
        // the message "v9.9\n\n\nfixes" that the tests wait for.
        server.createContext("/update", ex -> respond(ex, 200, ("{\"versionCode\":1000,\"versionName\":\"9.9\","
                + "\"title\":\"v9.9\",\"updateContent\":\"fixes\",\"ignore\":true,\"updateUrl\":\"" + base
                + "/app.apk\"}").getBytes(StandardCharsets.UTF_8)));
        // the app's own resource package stands for the APK of the new version
        byte[] apk = Files.readAllBytes(Paths.get("target/resources.ap_"));
        server.createContext("/app.apk", ex -> respond(ex, apkStatus, apk));
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static void respond(HttpExchange exchange, int status, byte[] body) throws IOException {
        // A length of -1 means no body, so for example a 404 goes out with headers only, while a
        // 200 announces the exact body length.
        exchange.sendResponseHeaders(status, status == 200 ? body.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            if (status == 200) {
                out.write(body);
            }
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls for at most 10 seconds; fail throws, which ends the loop on timeout.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Runs the main-thread work posted by the check and download threads, so their dialogs
            // get shown; the sleep gives those threads time.
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    private static AlertDialog waitForAlert(String message) throws InterruptedException {
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // ProgressDialog extends AlertDialog, so it is excluded to skip the download's
            // progress; the message is compared as a String.
            return d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing()
                    && message.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()));
        });
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void aFailedDownloadOffersToDownloadAgain() throws Exception {
        // The APK request now gets a 404 with no body, so the download fails.
        apkStatus = 404;
        TaskBuilder.createDefault().setUrl(base + "/update").run();
        waitForAlert("v9.9\n\n\nfixes").getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The failed download asks whether to download again, and no activity is started, so no
        // install was tried.
        waitForAlert("是否重新下载？");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void anIgnoredVersionIsNotOfferedAgain() throws Exception {
        TaskBuilder.createDefault().setUrl(base + "/update").run();
        AlertDialog offer = waitForAlert("v9.9\n\n\nfixes");
        // The neutral button ignores this version; idling the looper runs its handler before the
        // store is read.
        offer.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(IgnoredVersionStore.getIgnoredVersions().contains("1000"));

        boolean[] finished = new boolean[1];
        TaskBuilder.createDefault().setUrl(base + "/update").setResultCallback(new ResultCallback3() {
            public void onError(Throwable throwable) { }
            public void onFinish() { finished[0] = true; }
            public void onStart() { }
            public void onSuccess(UpdateInfo info) { }
            public void onComplete() { }
            // An offer of the ignored version fails the test; the test waits for onFinish instead.
            public void onUpdate(UpdateInfo info) { fail("offered again"); }
        }).run();
        waitFor(() -> finished[0]);
        // Once the second check has finished, the latest dialog is not showing, so no new offer is
        // on screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
