/*
 * Starts or stops crash reporting according to a boolean consent preference. init stores the
 * context, opens the default shared preferences and registers this object as their change
 * listener. If consent is set, it configures and starts the CrashReportBuilder singleton. Later
 * edits to the consent key either run that setup again or reset the singleton. The context and
 * preferences fields stay null until init runs, so initCrashReport and the listener are only
 * reachable after it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.syvetor.basis.crashreport.ReportingInteractionMode;

public class ConsentManager implements SharedPreferences.OnSharedPreferenceChangeListener {

    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String policyBase = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String apiBaseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String apiPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String serverPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String versionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String channelKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String appIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String deviceKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String userKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String consentAction = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Preference key read by both init and the listener; a missing value counts as consent because
     * both reads default to true.
     */
    private static final String consentKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Default shared preferences of the application context, assigned in init; null before that.
     */
    public SharedPreferences preferences = null;
    private Context context = null;

    /**
     * Logs the package name, then gives the shared builder its policy URI, interaction mode and
     * extras before calling init with the application context and start.
     */
    private void initCrashReport() {
        AdLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        CrashReportBuilder builder = CrashReportBuilder.getInstance();
        builder.setPolicyUri(getPolicyUri());
        builder.setInteractionMode(getInteractionMode());
        builder.setExtras(createExtras());
        builder.init(context.getApplicationContext());
        builder.start();
    }

    /**
     * Path segment that getPolicyUri places between a decoded prefix and suffix; public and
     * non-final, so a subclass can override it.
     */
    public String getPolicyPath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Fixed to NOTIFICATION here and passed to the builder in initCrashReport; subclasses may
     * override it.
     */
    public ReportingInteractionMode getInteractionMode() {
        return ReportingInteractionMode.NOTIFICATION;
    }

    /**
     * Empty bundle by default; whatever is returned is handed to setExtras.
     */
    public Bundle createExtras() {
        return new Bundle();
    }

    public void init(Context context1) {
        this.context = context1;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        this.preferences.registerOnSharedPreferenceChangeListener(this);
        // If getBoolean throws, for example because the key holds a non-boolean value, consent
        // stays false and crash reporting is not started.
        boolean consent = false;
        try {
            consent = this.preferences.getBoolean(consentKey, true);
        } catch (Exception ignore) {
        }
        if (consent) {
            this.initCrashReport();
        } else {
            AdLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Concatenates a decoded prefix, getPolicyPath() and a decoded suffix, then parses the result
     * with Uri.parse.
     */
    public Uri getPolicyUri() {
        return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPolicyPath() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the consent key matters; other keys are ignored. The value is read again from the
        // preferences field instead of the callback argument.
        if (consentKey.equals(key)) {
            Boolean consent = false;
            try {
                consent = preferences.getBoolean(consentKey, true);
            } catch (Exception ignore) {
            }

            // Each change to true runs the whole setup again.
            if (consent) {
                initCrashReport();
            } else {
                // Consent withdrawn or unreadable: the builder singleton is reset instead of
                // started.
                CrashReportBuilder.getInstance().reset();
            }
        }
    }
}
