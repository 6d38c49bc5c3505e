/*
 * Starts a download through DownloadHelper that cannot be queued and checks that the user sees a
 * toast with the download's name and that no name is left pending.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A download handed to the system's DownloadManager. */
@RunWith(RobolectricTestRunner.class)
public class DownloadHelperTest {

    @Test
    public void aDownloadThatCannotBeQueuedIsToldToTheUser() throws Exception {
        DownloadHelper helper = DownloadHelper.getInstance(RuntimeEnvironment.getApplication());
        // Port 9 on the loopback address makes sure nothing real is fetched.
        helper.download("game", "http://127.0.0.1:9/game.apk", "com.example.game", true);

        // the DownloadManager's service name is a hidden literal: the request cannot be queued
        long end = System.currentTimeMillis() + 5000;
        // Polls for up to five seconds, idling the main looper each time, because the toast is
        // posted to the main thread rather than shown inside download().
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("game", ShadowToast.getTextOfLatestToast());
        assertTrue(DownloadHelper.getPendingNames(helper).isEmpty());
        // Drops the singleton, so a later getInstance builds a fresh helper without this test's
        // state.
        DownloadHelper.releaseInstance();
    }
}
