/*
 * Sets up Bugly crash reporting with a strategy that carries device, channel and version data, and
 * passes caught exceptions and test crashes to the Bugly CrashReport API. init first reads the
 * current process name through readProcLine, so that upload is enabled only in the main process or
 * when the name is unknown. It then installs a callback that asks the caller's CrashExtraProvider
 * for extra key-value data whenever Bugly handles a crash. getVersionName is a standalone helper
 * that init does not call.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;

/**
 * Bugly 崩溃捕获。
 */
public class CrashReporter {

    public static void init(Context context, String channel, String deviceId, String usid, String appVersion, String versionName, boolean crDebug, CrashExtraProvider provider) {
        try {
            String packageName = context.getPackageName();
            final String processName = CrashReporter.readProcLine(android.os.Process.myPid());

            // 初始化Bugly
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
            // Upload is on when the process name could not be read (null) or equals the package
            // name, so a secondary process named like "pkg:service" does not upload.
            strategy.setUploadProcess(processName == null || processName.equals(packageName));
            strategy.setDeviceID(deviceId);
            // The usid argument is sent in Bugly's device-model slot.
            strategy.setDeviceModel(usid);
            strategy.setAppChannel(channel);
            strategy.setAppVersion(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), appVersion, versionName));
            strategy.setAppPackageName(packageName);
            strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
                @Override
                public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                    return provider.getExtraInfo(crashType, errorType, errorMessage, errorStack);
                }
            });
            // The Bugly app id comes from the application's manifest meta-data. If meta-data is
            // absent, the resulting exception is caught below and Bugly stays uninitialized.
            CrashReport.initCrashReport(
                    context,
                    context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString((StringDecoder.decode(new byte[]{}, new byte[]{}))),
                    crDebug,
                    strategy);
        } catch (Exception e) {
            // Every failure here is only printed, so init never throws to its caller.
            e.printStackTrace();
        }
    }

    /**
     * Each trigger method makes Bugly raise the named kind of test crash, to check that reporting
     * works end to end.
     */
    public static void triggerAnrCrash() {
        CrashReport.testANRCrash();
    }

    public static void triggerJavaCrash() {
        CrashReport.testJavaCrash();
    }

    public static void triggerNativeCrash() {
        CrashReport.testNativeCrash();
    }

    /**
     * Sends a handled throwable to Bugly without ending the app.
     */
    public static void reportException(Throwable t) {
        CrashReport.postCatchedException(t);
    }

    /**
     * Bugly's crash callback calls this with the crash type, error type, message and stack, and
     * the returned pairs are attached to that report.
     */
    public interface CrashExtraProvider {

        Map<String, String> getExtraInfo(int crashType, String errorType, String errorMessage, String errorStack);

    }

    /**
     * Returns null when no PackageInfo is returned and an empty string when the own package isn't
     * found, so callers see two different "unknown" values.
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo == null ? null : packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Builds a per-pid file path around the pid and returns that file's first line, trimmed. A
     * null or empty line is returned unchanged, and any error yields null. The reader is closed in
     * every case.
     */
    public static String readProcLine(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(StringDecoder.decode(new byte[]{}, new byte[]{}) + pid + StringDecoder.decode(new byte[]{}, new byte[]{})));
            String line = reader.readLine();
            return TextUtils.isEmpty(line) ? line : line.trim();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (reader != null) try {
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return null;
    }
}
