/*
 * Shows download progress as a system notification. createAction builds a
 * NotificationProgressListener that posts the notification at once, re-posts it with a 0–100 bar
 * as bytes arrive, and cancels it on error or completion. On completion it also passes the top
 * activity to the error handler reached through the action's callback TaskBuilder. On Android O
 * and later the listener first registers a high-importance notification channel with sound and
 * vibration cleared.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.UUID;

public class NotificationProgressFactory extends ActionBase {
    public static final String CHANNEL_ID = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String CHANNEL_NAME = StringDecoder.decode(new byte[] {}, new byte[] {});
    
    @Override
    public ActionResult createAction(UpdateInfo updateInfo, Activity activity) {
        // Each call builds a new listener with its own random notification id.
        return new NotificationProgressListener(activity);
    }
    
    public class NotificationProgressListener implements ActionResult {
        public NotificationProgressListener(Activity activity) {
            notificationManager = (NotificationManager) activity.getSystemService(
                StringDecoder.decode(new byte[] {}, new byte[] {}));
            // DeviceInfo2.isCustomRom() chooses between two small-icon drawables.
            int smallIcon = DeviceInfo2.isCustomRom() ? R.drawable.business_app_icon_small
                : R.drawable.business_app_icon_small_white;
            
            // A single-zero vibration pattern, lights with zero colour and durations, and a null
            // sound set the notification to make no sound or vibration; setAutoCancel(false) keeps
            // a tap from removing it.
            builder = new Notification.Builder(activity).setDefaults(8)
                .setContentTitle(AppUtils2.getAppName(activity, activity.getPackageName()))
                .setContentText(StringDecoder.decode(new byte[] {}, new byte[] {}))
                .setSmallIcon(smallIcon).setWhen(System.currentTimeMillis()).setShowWhen(true)
                .setVibrate(new long[] { 0 }).setLights(0, 0, 0).setSound(null).setAutoCancel(false);
            // Channels exist only from API 26, where the channel's own sound and vibration
            // settings apply, so those are cleared here as well, and setChannelId must name a
            // created channel for the notification to appear.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    NotificationManager.IMPORTANCE_HIGH);
                channel.setSound(null, null);
                channel.setVibrationPattern(new long[0]);
                notificationManager.createNotificationChannel(channel);
                builder.setChannelId(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            Notification notification = builder.build();
            // Network kind 5 adds FLAG_ONGOING_EVENT so the notification cannot be swiped away.
            // Assigning replaces the builder's flags, and these flags apply only to this first
            // Notification; those rebuilt in onProgress and update carry the builder's own flags.
            if (DeviceInfo2.getNetworkKind() == 5) {
                notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
            } else {
                notification.flags = Notification.FLAG_AUTO_CANCEL;
            }
            // Math.abs keeps the id non-negative except for Integer.MIN_VALUE, whose absolute
            // value stays negative.
            notificationId = Math.abs(UUID.randomUUID().hashCode());
            notificationManager.notify(notificationId, notification);
            // Each post is also reported to PushAutoTrackHelper.onNotify with the same id and
            // notification.
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }

        @Override
        public void onProgress(long downloadSize, long size) {
            // Only re-post the notification when the whole percentage increases.
            int newProgress = (int)((downloadSize * 1F / size) * 100);
            // Example: 512 of 2048 bytes gives 0.25 × 100 = 25; a later 520 bytes still gives 25
            // and posts nothing. A size of 0 makes the division infinite or NaN, which the int
            // cast turns into Integer.MAX_VALUE or 0.
            if (progress < newProgress) {
                progress = newProgress;
                builder.setProgress(100, progress, false);
                Notification notification = builder.build();
                notificationManager.notify(notificationId, notification);
                PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
            }
        }

        @Override
        public void onError(Throwable e) {
            notificationManager.cancel(notificationId);
        }

        @Override
        public void onComplete(File file) {
            notificationManager.cancel(notificationId);
            // The error handler receives ActivityUtils' current top activity, which may differ
            // from the activity passed to createAction.
            getController(NotificationProgressFactory.this).getErrorHandler().handle(ActivityUtils.getTopActivity());
        }
        
        @Override
        public void update() {
            // Re-posts the builder's current state under the same id without changing progress.
            Notification notification = builder.build();
            notificationManager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }
        
        /**
         * Last whole percent posted. It starts at 0, so the first progress post happens at 1%.
         */
        public int progress;
        public int notificationId;
        public Notification.Builder builder;
        public NotificationManager notificationManager;
    }
    
    /**
     * Lets the inner listener read an action's callback field to reach its controller.
     */
    public static TaskBuilder getController(NotificationProgressFactory action) {
        return action.callback;
    }
    
    public static ChannelInfo createChannelInfo() {
        return new ChannelInfo(CHANNEL_ID, CHANNEL_NAME);
    }

}
