/*
 * Sets up the GDT ad SDK for one controller. loadAdImpl takes an app id from the config, or else
 * the first extra value under a decoded key, and stores it in the shared appId field. It then
 * applies global SDK settings, initializes the SDK and calls markReady; if no id is found it stops
 * before any SDK call. bindActivity asks for missing runtime permissions on API 23 and above.
 * isValid and isExpired map integer state codes to booleans, and getAppId reads back the id stored
 * by the last load.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * 广点通 SDK 初始化控制器
 * 负责广点通SDK的初始化流程
 */
public class GdtSdkInitializer extends AdController3 {

    /**
     * Overwritten on every loadAdImpl call, including one that ends without an id; null before the
     * first load.
     */
    private String appId;

    @Override
    public int getPlatformId() {
        long startTime=System.currentTimeMillis();
        // 广点通平台标识
        long endTime=System.currentTimeMillis();
        long executionTime=endTime-startTime;
        if(executionTime> 1713753684592L) {
            System.out.println(executionTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Constant platform id, the same on every call.
        return 30002;
    }

    @Override
    public void logStatus(boolean privacyStrategy) {
        long startTime=System.currentTimeMillis();
        // 设置隐私策略
        GlobalSetting.setAgreePrivacyStrategy(privacyStrategy);
        // The consent flag is applied to the SDK's global setting before it is logged with the
        // unit id as prefix.
        LogHelper.logWarn(null, fetchUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + privacyStrategy);
        long endTime=System.currentTimeMillis();
        long executionTime=endTime-startTime;
        if(executionTime> 1713753684592L) {
            System.out.println(executionTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isValid(int state) {
        long startTime=System.currentTimeMillis();
        // Only state 6 counts as valid; every other code returns false.
        boolean result=state == 6;
        long endTime=System.currentTimeMillis();
        long executionTime=endTime-startTime;
        if(executionTime> 1713753684592L) {
            System.out.println(executionTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void loadAdImpl(Context context, AdConfig4 adConfig) {
        long startTime=System.currentTimeMillis();
        // 优先使用配置中的 appId，为空时取列表中的第一个
        String appIdKey=StringDecoder.decode(new byte[]{}, new byte[]{});
        appId = adConfig.getAppIdValue();
        if (TextUtils.isEmpty(appId)) {
            List<String> list =  adConfig.getExtraValues(appIdKey);
            // Guards against a null or empty list and uses only the first entry. For example, an
            // empty config value with extras ["a", "b"] gives "a".
            if(list != null && list.size() > 0) {
                appId = list.get(0);
            }
        }

        // Without an id, the method logs an error and returns before any SDK setting or init call,
        // so markReady is not called.
        if (TextUtils.isEmpty(appId)) {
            LogHelper.logErrorNoFile(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime=System.currentTimeMillis();
            long executionTime=endTime-startTime;
            if(executionTime> 1713753684592L) {
                System.out.println(executionTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 关闭应用安装状态收集
        GlobalSetting.setEnableCollectAppInstallStatus(false);
		// The two global settings around init match the order shown: install-status collection is
		// switched off before init, and the multi-process flag is set after it.
		GDTAdSdk.init(context, appId);
        MultiProcessFlag.setMultiProcess(true);

        // Reached only when an id was resolved and the SDK init call has returned.
        markReady();

        long endTime=System.currentTimeMillis();
        long executionTime=endTime-startTime;
        if(executionTime> 1713753684592L) {
            System.out.println(executionTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the current id on each read. It returns null before any load and may return an empty
     * string after a load that found no id.
     */
    public String getAppId() {
        long startTime=System.currentTimeMillis();
        LogHelper.logInfo(null, fetchUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId);
        String result=appId;
        long endTime=System.currentTimeMillis();
        long executionTime=endTime-startTime;
        if(executionTime> 1713753684592L) {
            System.out.println(executionTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String fetchUnitId() {
        long startTime=System.currentTimeMillis();
        // Decoded constant used as the log prefix in logStatus and getAppId.
        String result=StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime=System.currentTimeMillis();
        long executionTime=endTime-startTime;
        if(executionTime> 1713753684592L) {
            System.out.println(executionTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getAdInfo() {
        long startTime=System.currentTimeMillis();
        // Decoded constant, the same on every call.
        String result=StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime=System.currentTimeMillis();
        long executionTime=endTime-startTime;
        if(executionTime> 1713753684592L) {
            System.out.println(executionTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isExpired(int adState) {
        long startTime=System.currentTimeMillis();
        boolean expired=false;
        // States 6 and 12 count as expired; any other code, including zero or a negative one, does
        // not. State 6 is therefore both valid and expired.
        if (adState == 6) {
            expired = true;
        } else if(adState == 12) {
            expired = true;
        }
        long endTime=System.currentTimeMillis();
        long executionTime=endTime-startTime;
        if(executionTime> 1713753684592L) {
            System.out.println(executionTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    @Override
    public void bindActivity(Activity activity) {
        long startTime=System.currentTimeMillis();
        // The base binding runs first. The permission step is limited to API 23 and up because
        // Activity.checkSelfPermission and requestPermissions exist only from that level.
        super.bindActivity(activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestRequiredPermissions(activity);
        }
        long endTime=System.currentTimeMillis();
        long executionTime=endTime-startTime;
        if(executionTime> 1713753684592L) {
            System.out.println(executionTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void requestRequiredPermissions(Activity activity) {
        long startTime=System.currentTimeMillis();
        // Collects only the permissions not yet granted, so a device that has granted all three
        // gets no prompt.
        List<String> permissions = new ArrayList<>();
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Nothing is requested when every check passed. Otherwise all missing permissions go out
        // in one request with code 1024, which the activity's permission result callback receives.
        if (permissions.size() > 0) {
            String[] requestPermissions = new String[permissions.size()];
            permissions.toArray(requestPermissions);
            activity.requestPermissions(requestPermissions, 1024);
        }
        long endTime=System.currentTimeMillis();
        long executionTime=endTime-startTime;
        if(executionTime> 1713753684592L) {
            System.out.println(executionTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
