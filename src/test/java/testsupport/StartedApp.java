package testsupport;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stubserver.SdkServer;
import unnamed.AppConfig3;

/**
 * The app as a user starts it: SdkServer at the address of the manifest's server setting (SERVER_URL), then
 * the launcher that the manifest names. A test makes only its input (the server's data) before {@link #launch()}.
 * <p>
 * The tests that use it run in a sandbox of their own ({@code @Config(instrumentedPackages = StartedApp.SANDBOX)}),
 * as one process: its first launch runs the program's first start, and no other test's hand-made SDK config is in it.
 */
public final class StartedApp extends ExternalResource {

    public static final String SANDBOX = "testsupport";

    private SdkServer server;

    @Override
    protected void before() throws Throwable {
        server = new SdkServer(Uri.parse(AppConfig3.getServerUrl()).getPort());
        server.start();
    }

    @Override
    protected void after() {
        server.stop();
    }

    public SdkServer server() {
        return server;
    }

    /** Opens the manifest's launcher activity (on the process's first launch, the program's start). */
    public Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Runs the main looper until done (or five seconds pass): the SDK answers on its own threads. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }
}
