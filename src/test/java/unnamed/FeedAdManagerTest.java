package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.StandInAdServer;
import com.syvetor.basis.widget.FeedAdContainerView;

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
 * Job 12: an H5 page's feed ad in a FeedAdContainerView, through the framework's ad manager. The page's JSON keys
 * are hidden literals, which read "": the ad id and the status stand under the key "".
 */
@RunWith(RobolectricTestRunner.class)
public class FeedAdManagerTest {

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

    @Test
    public void anH5FeedAdLoadsAndThePageHearsIt() throws Exception {
        server.putPosition("f1", AdController4Test.rewardVideoPosition("c1"));
        StandInAdServer.price("c1", 60);
        List<String> results = new CopyOnWriteArrayList<>();
        FeedAdManager manager = new FeedAdManager(new FeedAdContainerView(activity), activity);

        manager.loadAd(new JSONObject().put("", "f1"), results::add);
        AdController4Test.await(() -> results.contains("{\"\":3}") || results.contains("{\"\":2}"));

        assertTrue(results.toString(), results.contains("{\"\":3}"));
        assertFalse(results.toString(), results.contains("{\"\":2}"));
    }
}
