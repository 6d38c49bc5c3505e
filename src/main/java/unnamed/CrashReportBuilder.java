/*
 * Starts Bugly crash reporting through CrashReporter on the first start(), and later calls only
 * restart it, so reporting stopped by reset() resumes without a second setup. start passes the
 * context given to init into that setup, along with the channel, Android id and version read from
 * it, so init has to come first.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.syvetor.basis.crashreport.ReportingInteractionMode;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.Map;

/**
 * Crash reporting while the user consents to it (see ConsentManager): start() hands the app's crashes to Bugly
 * through CrashReporter, each report carrying the policy link, the interaction mode and the extras;
 * reset() stops the reporting when the consent is taken back.
 */
public final class CrashReportBuilder {

    private static final CrashReportBuilder INSTANCE = new CrashReportBuilder();

    private Uri policyUri;
    private ReportingInteractionMode interactionMode;
    private Bundle extras = new Bundle();
    private Context context;
    /**
     * Stays true after reset, which is why a later start restarts reporting instead of running the
     * setup again.
     */
    private boolean started;

    private CrashReportBuilder() {
    }

    public static CrashReportBuilder getInstance() {
        return INSTANCE;
    }

    public void setPolicyUri(Uri policyUri) {
        this.policyUri = policyUri;
    }

    public void setInteractionMode(ReportingInteractionMode interactionMode) {
        this.interactionMode = interactionMode;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public void init(Context context) {
        this.context = context;
    }

    public synchronized void start() {
        if (started) {
            CrashReport.startCrashReport();
            return;
        }
        CrashReporter.init(context, ChannelReader2.getChannel(context), DeviceInfo.getAndroidId(context), Build.MODEL,
                String.valueOf(AdConfig7.configVersion), CrashReporter.getVersionName(context), DebugFlags.isDebug(),
                new CrashReporter.CrashExtraProvider() {
                    @Override
                    public Map<String, String> getExtraInfo(int crashType, String errorType, String errorMessage, String errorStack) {
                        Map<String, String> info = new HashMap<>();
                        for (String key : extras.keySet()) {
                            info.put(key, String.valueOf(extras.get(key)));
                        }
                        // Put after the extras, so these two keys override extras of the same
                        // name; an unset link or mode is reported as the text null.
                        info.put("policy", String.valueOf(policyUri));
                        info.put("interaction", String.valueOf(interactionMode));
                        return info;
                    }
                });
        started = true;
    }

    public synchronized void reset() {
        if (started) {
            CrashReport.closeCrashReport();
        }
    }
}
