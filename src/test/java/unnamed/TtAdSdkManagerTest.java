/*
 * Starts TtAdSdkManager through loadAd with an AdConfig4 and checks the callback's result and
 * isReady. Both tests assert right after loadAd returns, so the callback must have run by then.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** CSJ: the platform controller starts the CSJ SDK with the app id of the SDK's init params. */
@RunWith(RobolectricTestRunner.class)
public class TtAdSdkManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void startsTheSdkWithTheAppId() {
        TtAdSdkManager manager = new TtAdSdkManager();
        // result[0] records that the callback ran, and result[1] holds its success flag.
        boolean[] result = new boolean[2];
        manager.loadAd(context, AdConfig4.builder().appId("5001121").build(), (success, message) -> {
            result[0] = true;
            result[1] = success;
        });
        assertTrue(result[0]);
        assertTrue(result[1]);
        assertTrue(manager.isReady());
    }

    @Test
    public void failsWithoutAnAppId() {
        TtAdSdkManager manager = new TtAdSdkManager();
        String[] message = new String[1];
        // Starts as true, so a false afterwards can only come from the callback.
        boolean[] result = {true};
        manager.loadAd(context, AdConfig4.builder().build(), (success, msg) -> {
            result[0] = success;
            message[0] = msg;
        });
        assertFalse(result[0]);
        assertNotNull(message[0]);
        assertFalse(manager.isReady());
    }
}
