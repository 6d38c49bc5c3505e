/*
 * Calls LoginManager's two WeChat paths on a started activity and records which RequestCallback
 * method each path ends in. setUp first stores the application in AppRuntime's state. launchLogin
 * ends in success. launchWechatLogin ends in an error with an empty message on a normal build. On
 * a debuggable build it gets as far as Umeng share, which reports WeChat as not installed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** WeChat de-authorisation and the WeChat profile, through Umeng share (a stand-in here). */
@RunWith(RobolectricTestRunner.class)
public class LoginManagerTest {

    private Application app;
    private Activity activity;
    /**
     * Each callback adds one entry, so the list's size is the number of callbacks that ran.
     */
    private final List<String> heard = new ArrayList<>();
    private final RequestCallback callback = new RequestCallback() {
        @Override
        public void onSuccess(UserInfo3 userInfo) {
            heard.add("success");
        }

        @Override
        public void onCancel() {
            heard.add("cancel");
        }

        @Override
        public void onError(String message) {
            heard.add("error " + message);
        }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppRuntime.getInstance().getState().setApplication(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A debuggable build: its stored override (none) lets the WeChat check pass. */
    private void makeDebuggable() {
        // Sets the debuggable flag on the running app's ApplicationInfo; Robolectric gives each
        // test a new application, so the flag does not carry over to other tests.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
    }

    @Test
    public void removingTheWeChatAuthorisationSucceeds() {
        LoginManager.getInstance().launchLogin(activity, callback);
        assertEquals(List.of("success"), heard);
    }

    @Test
    public void weChatProfileNeedsUmengsSignInThatThisBuildLacks() {
        makeDebuggable();
        LoginManager.getInstance().launchWechatLogin(activity, callback);
        assertEquals(1, heard.size());
        // The entry itself serves as the assertion message, so a failure shows what was heard.
        assertTrue(heard.get(0), heard.get(0).endsWith("WEIXIN is not installed"));
    }

    @Test
    public void weChatLoginWithoutWeChatFailsAtOnce() {
        LoginManager.getInstance().launchWechatLogin(activity, callback);
        // Exactly one callback: an error whose message is empty.
        assertEquals(List.of("error "), heard);
    }
}
