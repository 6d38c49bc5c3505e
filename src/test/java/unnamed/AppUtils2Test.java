/*
 * Checks that AppUtils2.showNotification posts a single notification whose channel really exists
 * in the NotificationManager. The manager is registered under the service name the code decodes.
 * tearDown removes that registration, so other tests in the same JVM do not see it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The notification that AppUtils2 shows. */
@RunWith(RobolectricTestRunner.class)
public class AppUtils2Test {

    // the device answers the notification service under the code's hidden name (it would be null here)
    private final String hidden = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        shadowOf(app).removeSystemService(hidden);
    }

    @Test
    public void theNotificationIsPostedOnAChannelThatExists() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(app).setSystemService(hidden, manager);

        AppUtils2.showNotification(android.R.drawable.ic_dialog_info, app, "Title", "Text");

        // The shadow's size counts the notifications posted, and exactly one must be posted.
        assertEquals(1, shadowOf(manager).size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertNotNull(shown.getChannelId());
        // A channel id on the notification is not enough: the manager returns a channel for the id
        // only if that channel was actually created on it.
        assertNotNull(manager.getNotificationChannel(shown.getChannelId()));
    }
}
