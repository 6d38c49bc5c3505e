package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * Posts a custom notification once its image is loaded (off the main thread): the image goes into the view of
 * the notification's layout; the notification is posted without it if the image can't be loaded.
 */
public class DelayedNotify implements Runnable {
    private final NotificationHelper helper;
    private final Context context;
    private final String imagePath;
    private final NotificationManager manager;
    private final int id;
    private final Notification notification;
    private final RemoteViews remoteViews;
    private final int imageViewId;

    public DelayedNotify(NotificationHelper helper, Context context, String imagePath, NotificationManager manager, int id,
                         Notification notification, RemoteViews remoteViews, int imageViewId) {
        this.helper = helper;
        this.context = context;
        this.imagePath = imagePath;
        this.manager = manager;
        this.id = id;
        this.notification = notification;
        this.remoteViews = remoteViews;
        this.imageViewId = imageViewId;
    }

    @Override
    public void run() {
        try {
            Bitmap image = Glide.with(context.getApplicationContext()).asBitmap().load(imagePath).submit().get();
            remoteViews.setImageViewBitmap(imageViewId, image);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (manager != null) {
            manager.notify(id, notification);
            PushAutoTrackHelper.onNotify(manager, id, notification);
        }
    }
}
