/*
 * Checks that two controllers of one position load one after the other. The first starts its load,
 * and the second asks through stop while that load runs. Each listener records its name when
 * onAdLoaded arrives.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.StandInAdServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.SdkServer;

/**
 * Loading again: a load of a position whose load is under way (AdController.stop's request) does not start
 * a second one; it waits, and loads again once the first one has ended.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoadCoordinatorTest {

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
    public void aSecondLoadOfAPositionUnderWayLoadsAgainWhenTheFirstHasEnded() throws Exception {
        server.putPosition("c19", AdController4Test.rewardVideoPosition("c19"));
        // The list is written by the listeners and read by the await loop, so it is a concurrent
        // list.
        List<String> order = new CopyOnWriteArrayList<>();
        AdController first = new AdController(activity, new AdConfig2("c19"), new PanelState(), loaded(order, "first"));
        AdController second = new AdController(activity, new AdConfig2("c19"), new PanelState(), loaded(order, "second"));

        first.start();
        // Called right after first.start, while the first load is still under way; the expected
        // order holds only if the second load waits for the first to end.
        second.stop();
        AdController4Test.await(() -> order.size() == 2);

        assertEquals(Arrays.asList("first", "second"), order);
    }

    /**
     * The listener only records its name on load; every other callback keeps NoOpAdEventSource's
     * behaviour.
     */
    private static AdEventSource loaded(List<String> order, String name) {
        return new NoOpAdEventSource() {
            @Override
            public void onAdLoaded() {
                order.add(name);
            }
        };
    }
}
