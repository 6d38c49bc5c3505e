/*
 * Checks that GdtSdkInitializer becomes ready and keeps the app id only when its AdConfig4 carries
 * one. Each test builds a new initializer, calls loadAd with the Robolectric application and a
 * null third argument, and then reads isReady and getAppId right away, so the start has to finish
 * inside loadAd itself.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** GDT: the platform controller starts the GDT SDK with the app id of the SDK's init params. */
@RunWith(RobolectricTestRunner.class)
public class GdtSdkInitializerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void startsTheSdkWithTheAppId() {
        // A new initializer in each test keeps one test's readiness out of the other.
        GdtSdkInitializer initializer = new GdtSdkInitializer();
        initializer.loadAd(context, AdConfig4.builder().appId("1101152570").build(), null);
        assertTrue(initializer.isReady());
        assertEquals("1101152570", initializer.getAppId());
    }

    @Test
    public void staysUnreadyWithoutAnAppId() {
        GdtSdkInitializer initializer = new GdtSdkInitializer();
        // The builder sets no appId, and loadAd returns without making the initializer ready.
        initializer.loadAd(context, AdConfig4.builder().build(), null);
        assertFalse(initializer.isReady());
    }
}
