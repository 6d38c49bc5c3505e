/*
 * Checks the channels that NotificationHelper creates. The real NotificationManager is registered
 * under the key the helper uses to find it, so that every channel the helper creates can be read
 * back from that manager. A notification with both flags set gives channel "loud" vibration and a
 * sound. ensureSilentChannel gives channel "quiet" neither. tearDown removes the registration so
 * that it does not carry over to other tests.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The channels that NotificationHelper makes: a notification with vibration vibrates; a silent channel is silent. */
@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {

    // the device answers the notification service under the code's hidden name (it would be null here)
    private final String hidden = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set before each test and used as the context for the services and the helper.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Runs after each test, so a test that fails partway still leaves no registration behind.
        shadowOf(app).removeSystemService(hidden);
    }

    @Test
    public void aVibratingNotificationGetsAVibratingChannelAndASilentChannelIsSilent() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The manager is registered before getInstance, so the helper is created once that key
        // already resolves to this manager.
        shadowOf(app).setSystemService(hidden, manager);
        NotificationHelper helper = NotificationHelper.getInstance(app);

        // The channel is created as a side effect of posting, under the id and name given in
        // ChannelInfo.
        helper.notifyDefault(1, new ChannelInfo("loud", "Loud"), new Notification.Builder(app), true, true);
        assertTrue(manager.getNotificationChannel("loud").shouldVibrate());
        assertTrue(manager.getNotificationChannel("loud").getSound() != null);

        // No notification is posted here; only the channel is made.
        helper.ensureSilentChannel(new ChannelInfo("quiet", "Quiet"));
        assertFalse(manager.getNotificationChannel("quiet").shouldVibrate());
        assertNull(manager.getNotificationChannel("quiet").getSound());
    }
}
