package unnamed;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import testsupport.StartedApp;

/**
 * From the app's start: a WeChat login through the SDK's WeChat service. WeChat's answer reaches
 * WXEntryActivity, whose code the login request carries to the SDK's server, and the user of the server's answer is
 * the SDK's logged-in user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = StartedApp.SANDBOX)
public class WechatLoginTest {

    @Rule
    public final StartedApp app = new StartedApp();

    @Test
    public void twoLoginsWithDifferentCodesReachTheServerAndGiveTwoUsers() throws Exception {
        app.launch();

        String first = StartedApp.logInWithWeChat("071aBcDe");
        String second = StartedApp.logInWithWeChat("081fGhIj");

        List<String> sent = new ArrayList<>();
        for (JSONObject body : app.server().getJsonBodies()) {
            JSONObject params = body.optJSONObject("");
            sent.add(params == null ? null : params.optString(""));
        }
        assertTrue(sent.toString(), sent.contains("071aBcDe") && sent.contains("081fGhIj"));
        assertNotEquals(first, second);
    }
}
