package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.StandInAdServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.SdkServer;

/**
 * An H5 page drives an ad as JSON through AdController2 and the framework's ad provider. The page's JSON keys
 * are hidden literals, which read "" here: the ad key and the status both stand under the key "".
 */
@RunWith(RobolectricTestRunner.class)
public class AdController2Test {

    private SdkServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = AdController4Test.startSdk();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        StandInAdServer.clear();
        server.stop();
    }

    private static boolean has(List<String> results, int status) {
        return results.contains("{\"\":" + status + "}");
    }

    @Test
    public void anH5PageLoadsAndShowsAnAdAndHearsItsStatus() throws Exception {
        server.putPosition("h1", AdController4Test.rewardVideoPosition("c1"));
        StandInAdServer.price("c1", 80);
        List<String> results = new CopyOnWriteArrayList<>();
        AdController2 controller = new AdController2(activity);
        JSONObject ad = new JSONObject().put("", "h1");

        controller.loadAd(ad, results::add);
        AdController4Test.await(() -> has(results, 1) || has(results, 2));
        assertTrue(results.toString(), has(results, 1));

        controller.showIfLoaded(ad);
        AdController4Test.await(() -> has(results, 4));
        assertTrue(results.toString(), has(results, 4));
    }

    @Test
    public void aPositionWithoutConfigAnswersTheFailedStatus() throws Exception {
        List<String> results = new CopyOnWriteArrayList<>();
        new AdController2(activity).loadAd(new JSONObject().put("", "none"), results::add);
        // the failed status (5) is overwritten by its message under the same key "": the page hears the message (2)
        AdController4Test.await(() -> has(results, 2));
        assertTrue(results.toString(), has(results, 2));
        assertFalse(results.toString(), has(results, 1));
    }
}
