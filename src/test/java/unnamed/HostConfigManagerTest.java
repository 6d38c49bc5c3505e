package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import testsupport.StartedApp;

/**
 * The host config that the start fetches once the agreement is accepted (AppBootstrap's initApp, through the config
 * service): the server's lists name apps; the first of them that the device holds is sent to the server, and the
 * host config is then done. The class runs in a process of its own (its own sandbox, named by an instrumented package
 * that holds nothing): the launch is the process's first start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {StartedApp.SANDBOX, "process.hostconfig"})
public class HostConfigManagerTest {

    private static final String LISTED_APP = "com.example.listed";

    @Rule
    public final StartedApp app = new StartedApp();

    @Test
    public void theStartSendsTheListedAppThatTheDeviceHoldsOnceTheAgreementIsAccepted() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        PackageInfo listed = new PackageInfo();
        listed.packageName = LISTED_APP;
        shadowOf(context.getPackageManager()).installPackage(listed);
        // the host config's lists (under hidden keys, which all read the one key "")
        app.server().setAppData(new JSONObject().put("", new JSONArray().put(LISTED_APP)));

        app.launch();
        StartedApp.await(() -> hostRequests() > 0);
        assertEquals(1, hostRequests());

        // done: a later request for the host answers at once with the listed app
        List<String> hosts = new ArrayList<>();
        HostConfigManager.getInstance().requestConfig(context, hosts::add);
        assertEquals(List.of(LISTED_APP), hosts);
    }

    /** The host requests that the server got: the selected app under the request's (hidden) keys. */
    private int hostRequests() {
        int count = 0;
        for (JSONObject body : app.server().getJsonBodies()) {
            JSONObject data = body.optJSONObject("");
            if (data != null && LISTED_APP.equals(data.opt(""))) {
                count++;
            }
        }
        return count;
    }
}
