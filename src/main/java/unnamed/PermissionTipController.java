/*
 * Starts PermissionTipActivity with a tip text half a second after showTip, using a main-looper
 * Handler to delay the launch. Every showTip first cancels a queued launch and posts a sticky
 * CloseEvent on the default EventBus. Rapid repeated calls therefore collapse into one activity
 * start that carries the latest text. The text travels from showTip to the handler through the
 * pendingText field.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.yao.guang.pack.activity.PermissionTipActivity;

import org.greenrobot.eventbus.EventBus;

public class PermissionTipController {
    private Handler handler;
    private final int messageWhat = 1;
    private String pendingText;

    /**
     * Static accessor the inner handler uses; it reads the field at delivery time, so it returns
     * whatever text the last showTip stored.
     */
    public static String getPendingText(PermissionTipController tipTextObject) {
        long startTime = System.currentTimeMillis();
        String mPendingText = tipTextObject.pendingText;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684397L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mPendingText;
    }

    public PermissionTipController() {
        // Bound to the main looper, so handleMessage runs on the UI thread whichever thread
        // constructs this controller.
        handler = new TipHandler(Looper.getMainLooper());
    }

    public void postStickyEvent() {
        long startTime = System.currentTimeMillis();
        // Removing queued messages with this what cancels a launch that an earlier showTip
        // scheduled but that has not fired yet.
        handler.removeMessages(messageWhat);
        // Posted sticky, so EventBus keeps the latest CloseEvent and also delivers it to
        // subscribers that register afterwards.
        EventBus.getDefault().postSticky(new PermissionTipActivity.CloseEvent());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684397L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void showTip(String text) {
        long startTime = System.currentTimeMillis();
        postStickyEvent();
        // Stored after the cancel and before scheduling, so the message that fires reads this
        // text.
        pendingText = text;
        Message message = handler.obtainMessage(messageWhat);
        // Example: showTip at t=0 and again at t=300 ms removes the first message, so one launch
        // happens, at about t=800 ms, with the second text.
        handler.sendMessageDelayed(message, 500);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684397L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public class TipHandler extends Handler {
        public TipHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            long startTime = System.currentTimeMillis();
            // Messages with any other what value are ignored.
            if (msg.what == messageWhat) {
                Context context = AppInitializer.getApplication();
                Intent intent = new Intent();
                // NEW_TASK is needed because the activity is started from the application context,
                // not from an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, PermissionTipActivity.class);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), getPendingText(PermissionTipController.this));
                context.startActivity(intent);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684397L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
