/*
 * Checks InfoLoaderCache.loadInfo for a single news channel. The Baidu content SDK is initialised
 * through BDAdConfig, a request for the channel and its sub-channel is sent, and the one answer
 * from the callback is collected. A channel that loads yields a page of titles and leaves its
 * loader cached under the channel id. A failed load yields a null list and caches nothing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.baidu.mobads.sdk.api.BDAdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A channel of the news feed is loaded through the content SDK, and its loader is kept for the channel. */
@RunWith(RobolectricTestRunner.class)
public class InfoLoaderCacheTest {

    /**
     * Initialises the SDK, requests the channel and blocks until the callback has answered once.
     * The callback may run on another thread, so the results list is guarded by its own lock both
     * when it is written and when it is polled.
     */
    private static List<List<String>> load(String channel) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        new BDAdConfig.Builder().setAppsid("app-sid").build(context).init();
        List<List<String>> results = new ArrayList<>();
        InfoLoaderCache.getInstance().loadInfo(context, new InfoRequest(channel, "sub"), titles -> {
            synchronized (results) {
                results.add(titles);
            }
            // The callback has to return a value, and it returns null.
            return null;
        });
        AdStrategyManagerTest.await(() -> {
            synchronized (results) {
                return !results.isEmpty();
            }
        });
        return results;
    }

    @Test
    public void aChannelLoadsAPageOfNewsAndKeepsItsLoader() throws Exception {
        List<List<String>> results = load("1022");

        assertEquals(1, results.size());
        // A page holds twenty titles, and the first one names the requested channel and
        // sub-channel.
        assertEquals(20, results.get(0).size());
        assertEquals("1022/sub 1-1", results.get(0).get(0));
        assertNotNull(InfoLoaderCache.getInstance().getLoader("1022"));
    }

    @Test
    public void aFailedLoadAnswersNothingAndKeepsNoLoader() throws Exception {
        List<List<String>> results = load("");

        assertEquals(1, results.size());
        // A failed load still calls back exactly once, with null in place of a list.
        assertNull(results.get(0));
        assertNull(InfoLoaderCache.getInstance().getLoader(""));
    }
}
