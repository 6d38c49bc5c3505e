/*
 * Registers one BroadcastReceiver on the given Context for a single action and turns a string
 * extra of each matching broadcast into ActionListener calls. The constructor builds the
 * IntentFilter once. registerReceiver and unregisterReceiver attach and detach the same receiver
 * instance, so they are meant to be called in pairs, register first. The extra is compared with
 * two constant values: one leads to onDeactivate, at most once per 500 ms, and the other leads to
 * onActivate with no limit. The listener can be replaced at any time and is null-checked before
 * each call.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import com.alibaba.android.arouter.utils.TextUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * 动作接收器注册器，注册广播接收器并把收到的状态转发给监听器
 */
public class ActionReceiverRegistrar {

    private static final String sentinelString = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String tagString = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String keyString = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private Context appContext;
    private ActionListener listener;

    private IntentFilter intentFilter = null;

    /**
     * Created once per registrar so unregisterReceiver removes the exact instance registerReceiver
     * added; Android rejects unregistering a receiver that is not registered.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        // Elapsed-realtime stamp of the last accepted deactivate broadcast; -1 means none yet, so
        // the first one always passes the 500 ms gate.
        private long lastTriggerTime = -1;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Passes every broadcast to the analytics SDK helper before any filtering.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            // The constant is on the left, so a null action simply fails the comparison.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                String status = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Null or empty status extras are dropped.
                if (!TextUtils.isEmpty(status)) {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status)) {
                        // 500 毫秒内的重复广播忽略
                        if (lastTriggerTime == -1 || SystemClock.elapsedRealtime() - lastTriggerTime >= 500) {
                            if (listener != null) {
                                listener.onDeactivate();
                            }
                            // The stamp moves only when the gate passes, even with a null
                            // listener; e.g. broadcasts at 0, 300 and 600 ms deliver at 0 and 600
                            // ms.
                            lastTriggerTime = SystemClock.elapsedRealtime();
                        }
                    } else if (status.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        // Activate broadcasts are not rate-limited.
                        if (listener != null) {
                            listener.onActivate();
                        }
                    }
                }
            }
        }
    };

    /**
     * 构造函数
     *
     * @param context 上下文环境
     */
    public ActionReceiverRegistrar(Context context) {
        this.appContext = context;
        this.intentFilter = new IntentFilter();
        // The filter's single action is the one onReceive checks again.
        this.intentFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 设置监听器
     *
     * @param listener 动作监听器
     */
    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * 取消注册接收器
     */
    public void unregisterReceiver() {
        // With a null context both register and unregister do nothing.
        if (appContext != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            appContext.unregisterReceiver(receiver);
        }
    }

    /**
     * 注册接收器
     */
    public void registerReceiver() {
        if (appContext != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            appContext.registerReceiver(receiver, intentFilter);
        }
    }

    /**
     * 动作监听器接口
     */
    public interface ActionListener {

        void onActivate();

        void onDeactivate();

    }
}
