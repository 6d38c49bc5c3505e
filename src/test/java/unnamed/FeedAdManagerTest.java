/*
 * Loads a feed ad for an H5 page into a FeedAdContainerView inside an app launched by the
 * StartedApp rule, and records every status string that FeedAdManager passes to the page's
 * callback. The first test registers a type-4 position with one TT config and checks that statuses
 * 3 and 1 each arrive exactly once, and that the loader's container hangs under the page with one
 * child. The second uses a position with no config and checks that calling show asks for the ad
 * again and that nothing is added to the page.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.syvetor.basis.widget.FeedAdContainerView;
import com.yao.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import testsupport.StartedApp;

/**
 * An H5 page's feed ad in a FeedAdContainerView over the launcher, through the framework's ad manager. The
 * page's JSON keys are hidden literals, which read "": the ad id and the status stand under the key "".
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = StartedApp.SANDBOX)
public class FeedAdManagerTest {

    /**
     * The rule starts the app and its server for each test; server() and launch() come from it.
     */
    @Rule
    public final StartedApp app = new StartedApp();

    @Test
    public void anH5FeedAdLoadsOnceAndShowsInItsContainer() throws Exception {
        app.server().putPosition("f12", AdConfigProto.AdConfigResp.newBuilder().setAdPositionType(4)
                .addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder().setAdId("c12")
                        .setAdPlatform(new TtAdSdkManager().fetchUnitId()).setAdType(4).setOutSort(1))
                .build());
        Activity activity = app.launch();
        FeedAdContainerView page = new FeedAdContainerView(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(page);
        FeedAdManager manager = new FeedAdManager(page, activity);
        List<String> heard = new CopyOnWriteArrayList<>();
        JSONObject ad = new JSONObject().put("", "f12");

        // Keeps the loader's container so the test can check afterwards where the ad view ended
        // up.
        ViewGroup container = manager.loadAd(ad, heard::add).getLoader().getContainer();
        // The wait ends on status 3 or 2, so a failure stops it early and the next assertion
        // prints everything heard.
        StartedApp.await(() -> heard.contains("{\"\":3}") || heard.contains("{\"\":2}"));
        assertTrue(heard.toString(), manager.onComponentShown(ad));
        StartedApp.await(() -> heard.contains("{\"\":1}"));

        // Each status is counted, so a second load or a second show would fail the test.
        assertEquals(heard.toString(), 1, Collections.frequency(heard, "{\"\":3}"));
        assertEquals(heard.toString(), 1, Collections.frequency(heard, "{\"\":1}"));
        // The container must hang directly under the page and hold exactly one view.
        assertSame(page, container.getParent());
        assertEquals(1, container.getChildCount());
    }

    /** A position that the server has no config for: its ad fails, and the page's show call puts nothing in. */
    @Test
    public void anH5FeedAdThatFailedToLoadIsNotShown() throws Exception {
        Activity activity = app.launch();
        FeedAdContainerView page = new FeedAdContainerView(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(page);
        FeedAdManager manager = new FeedAdManager(page, activity);
        List<String> heard = new CopyOnWriteArrayList<>();
        // The server has no position registered under none12.
        JSONObject ad = new JSONObject().put("", "none12");

        manager.loadAd(ad, heard::add);
        StartedApp.await(() -> heard.contains("{\"\":2}"));
        assertTrue(heard.toString(), manager.onComponentShown(ad));
        StartedApp.await(() -> Collections.frequency(heard, "{\"\":2}") > 1); // the show asks for the ad again

        // Status 1 never arrives for this ad, and the page gets no child view.
        assertFalse(heard.toString(), heard.contains("{\"\":1}"));
        assertEquals(0, page.getChildCount());
    }
}
