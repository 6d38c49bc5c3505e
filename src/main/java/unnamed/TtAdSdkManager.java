/*
 * Runs the TTAdSdk initialization with one caller at a time and passes its single result to every
 * caller that asked for it. loadAd uses the initializing flag so that only the winning caller
 * builds the TTAdConfig and calls init and start. Callers that arrive meanwhile are answered at
 * once if isReady is true, or are queued in pendingCallbacks. notifyInitResult releases the flag
 * and delivers the outcome to the direct callback and to each queued one. The other methods push a
 * status entry to the SDK, request runtime permissions on a bound activity while enabled is set,
 * and answer ad-type queries.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 字节跳动广告平台
 */
public class TtAdSdkManager extends AdController3 {

    /**
     * Holds the callbacks of callers that arrived while an initialization was running. It is
     * guarded by synchronizing on the set itself and is emptied by notifyInitResult. Because it is
     * a set, the same callback object added twice is answered only once.
     */
    public final Set<LoadCallback> pendingCallbacks = new HashSet<>();
    /**
     * True while one loadAd call owns the initialization. notifyInitResult resets it on both
     * success and failure, so a later call can start again.
     */
    public final AtomicBoolean initializing = new AtomicBoolean(false);

    @Override
    public void loadAd(Context context, AdConfig4 config, final LoadCallback callback) {
        // 1.检查初始化是否已经在进行中
        if (!initializing.compareAndSet(false, true)) {

            // 若已经初始化完成，则直接回调
            if (callback != null) {
                // This branch is reached only when another call holds the flag. A null callback is
                // dropped without being queued.
                if (isReady()) {
                    callback.onResult(true, null);
                    Logger2.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                } else {
                    // 添加到等待初始化的列表中
                    synchronized (pendingCallbacks) {
                        pendingCallbacks.add(callback);
                    }
                    Logger2.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return;
        }

        Logger2.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 2.检查 AppId 是否为空
        String loaderName = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The config's own app id wins. If it is empty, the first entry of the extra values under
        // loaderName is used instead, so an empty id with extras [a, b] gives a.
        String appId = config.getAppIdValue();
        if (TextUtils.isEmpty(appId)) {
            List<String> ttAppIds = config.getExtraValues(loaderName);
            if (ttAppIds != null && ttAppIds.size() > 0) {
                appId = ttAppIds.get(0);
            }
        }
        // Failing here still goes through notifyInitResult, so the flag is released and any queued
        // callbacks receive the same failure.
        if (TextUtils.isEmpty(appId)) {
            Logger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyInitResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
            return;
        }

        // 3.初始化SDK
        TTAdConfig.Builder builder = new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true)//使用TextureView控件播放视频
                .appName(config.getAppName())
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .debug(config.isDebug())
                .directDownloadNetworkType(4, 3, 5, 2)//允许直接下载的网络状态集合
                .supportMultiProcess(true);
        // The controller decides which device data the SDK may read for itself, and it has to be
        // set before build().
        builder.customController(new AppCustomController(context));
        // init only receives the config; start begins the startup, and its outcome arrives in one
        // of the two methods below.
        TTAdSdk.init(context, builder.build());

        // 4.设置监听回调
        TTAdSdk.start(new TTAdSdk.Callback() {
            // The SDK's code and message are formatted into one string, which is logged and then
            // given to the caller and to every queued callback.
            @Override
            public void fail(int code, String msg) {
                String errorMsg = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), code, msg);
                Logger2.error(null, errorMsg);
                notifyInitResult(false, errorMsg, callback);
            }

            @Override
            public void success() {
                // markReady runs before the callbacks are notified, so any later loadAd that finds
                // the flag held answers its caller immediately.
                markReady();
                Logger2.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                notifyInitResult(true, null, callback);
            }
        });
    }

    /**
     * 定制提供少量个人权限信息
     */
    public static final class AppCustomController extends TTCustomController {
        public Context appContext;

        public AppCustomController(Context context) {
            // Stores the application context rather than the given context, so an Activity passed
            // in is not kept by the controller.
            appContext = context.getApplicationContext();
        }

        @Override
        public boolean isCanUsePhoneState() {
            // The SDK may not read phone state itself; the IMEI is handed over through getDevImei
            // instead.
            return false;
        }

        @Override
        public String getDevImei() {
            return DeviceInfo.getImei(appContext);
        }

        @Override
        public boolean alist() {
            return false;
        }

        @Override
        public String getDevOaid() {
            // The OAID is taken from the shared request builder, not read by the SDK.
            return AppContext.getRequestBuilder().getOaid();
        }
    }

    /**
     * The flag is cleared before any callback runs, so a callback that calls loadAd again starts a
     * new initialization instead of being queued. The direct callback is answered first, then each
     * queued callback under the lock, and then the set is emptied.
     */
    public final void notifyInitResult(boolean success, String errorMsg, final LoadCallback callback) {
        // 直接回调当前的初始化结果
        initializing.set(false);
        if (callback != null) {
            callback.onResult(success, errorMsg);
        }

        // 通知其他等待中的回调初始化结果
        synchronized (pendingCallbacks) {
            if (pendingCallbacks.size() > 0) {
                for (LoadCallback item : pendingCallbacks) {
                    item.onResult(success, errorMsg);
                }
                pendingCallbacks.clear();
            }
        }
    }

    /**
     * Builds a one-element JSON array from an object with two puts, the second value chosen by
     * statusOk, and sends it to the SDK. A JSON error is only printed, and the array is sent
     * anyway, even if it is empty.
     */
    @Override
    public void logStatus(boolean statusOk) {
        JSONArray array = new JSONArray();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    statusOk ? StringDecoder.decode(new byte[]{8}, new byte[]{}) : StringDecoder.decode(new byte[]{9}, new byte[]{}));
            array.put(jsonObject);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        String jsonString = array.toString();
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(jsonString).build());
        Logger2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + statusOk);
    }

    @Override
    public void loadAdImpl(Context context, AdConfig4 config) {
        Logger2.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Starts initialization with no callback of its own, so its result reaches only queued
        // callers and isReady.
        loadAd(context, config, null);
    }

    @Override
    public void bindActivity(Activity context) {
        // On API 23 and above, while enabled is set, this collects up to four permissions that are
        // not yet granted and requests them in one call with request code 0x401. enabled is then
        // cleared in every case, so later activities make no request.
        super.bindActivity(context);
        // 主动请求动态权限
        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissionList = new ArrayList<>();
            if (context.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (context.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (context.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (context.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (permissionList.size() > 0) {
                String[] permissionArray = new String[permissionList.size()];
                permissionList.toArray(permissionArray);
                context.requestPermissions(permissionArray, 0x401);
            }
        }
        enabled = false;
    }

    @Override
    public boolean isShowable() {
        return true;
    }

    @Override
    public boolean isValid(int adType) {
        // Only ad types 2, 4, 6, 8 and 12 are accepted.
        return adType == 2 || adType == 4 || adType == 6 || adType == 8 || adType == 12;
    }

    @Override
    public String fetchUnitId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isExpired(int adType) {
        // Only types 2 and 5 count as expired, so type 5 is expired without being valid.
        return adType == 2 || adType == 5;
    }
}
