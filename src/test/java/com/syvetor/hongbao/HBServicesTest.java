package com.syvetor.hongbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;

import com.syvetor.basis.componentprovider.ComponentManager;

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
import unnamed.AccountManager;
import unnamed.ProfileCallback;
import unnamed.StringDecoder;
import unnamed.UserProfile;
import unnamed.WxResponseListener;

/**
 * The framework services that the app installs (HBServices), as the started app's jobs use them. The class runs in
 * a process of its own (a sandbox of its own: the second package, which holds no class, only tells it apart): its
 * first launch is a fresh install, and its login stays in it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {StartedApp.SANDBOX, "com.syvetor.hongbao.services"})
public class HBServicesTest {

    @Rule
    public final StartedApp app = new StartedApp();

    private static ComponentManager.UserProvider framework() {
        return ComponentManager.Companion.getInstance().getUserProvider();
    }

    @Test
    public void frameworkGivesTheUserThatLoggedInThroughTheServer() throws Exception {
        app.launch();
        assertNull(framework().getUserId());
        assertNull(framework().getUserInfo());
        assertNull(ComponentManager.Companion.getInstance().getAccountComponent().getAccountId());

        app.server().setAppData(new JSONObject().put("userId", "u-2002").put("ctime", 1_700_000_000_000L));
        StartedApp.logInWithWeChat("071aBcDe");

        assertEquals("u-2002", framework().getUserId());
        assertEquals("u-2002", framework().getUserInfo().userId);
        assertEquals(1_700_000_000_000L, framework().getUserInfo().createTime);
        assertEquals("u-2002", ComponentManager.Companion.getInstance().getAccountComponent().getAccountId());
    }

    /**
     * A request of the account (its profile) carries the device JSON that DeviceInfo3 builds with the device service
     * to the server. The device answers the window service under the code's hidden name, which DeviceInfo3 asks for
     * the screen size (it would be null, as every service asked for by a hidden name).
     */
    @Test
    public void accountRequestCarriesTheDeviceJsonToTheServer() throws Exception {
        app.launch();
        Application a = RuntimeEnvironment.getApplication();
        String hidden = StringDecoder.decode(new byte[]{}, new byte[]{});
        shadowOf(a).setSystemService(hidden, a.getSystemService(Context.WINDOW_SERVICE));
        int sent = app.server().getJsonBodies().size();
        List<String> heard = new ArrayList<>();
        try {
            AccountManager.getInstance().fetchProfile(new ProfileCallback() {
                @Override
                public void onSuccess(UserProfile profile) {
                    heard.add("profile");
                }

                @Override
                public void onFailure(String message) {
                    heard.add("failed");
                }
            });
            StartedApp.await(() -> !heard.isEmpty());
        } finally {
            shadowOf(a).removeSystemService(hidden);
        }

        // the device-risk SDK, started with the SDK, gave its token
        assertFalse(ComponentManager.Companion.getInstance().getDeviceService().getDeviceToken().isEmpty());
        // the request's envelope (DeviceInfo3.wrapRequestJson) holds the device info (wrapDeviceInfo), which holds
        // the device JSON (its keys are hidden: one value stands for all)
        List<JSONObject> bodies = app.server().getJsonBodies();
        assertTrue(bodies.subList(sent, bodies.size()).stream().map(body -> body.optJSONObject(hidden))
                .anyMatch(info -> info != null && info.optJSONObject(hidden) != null
                        && info.optJSONObject(hidden).has(hidden)));
    }
}
