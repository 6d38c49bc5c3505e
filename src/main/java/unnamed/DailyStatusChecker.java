/*
 * Decides whether this call is the first on the current local calendar day by comparing the stored
 * yyyyMMdd stamp with today's, saves today's stamp when they differ, and passes the answer to the
 * callback. setCallback must run before init, or the answer reaches nobody.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Tells, once a day, whether this is the day's first start: init() checks and answers the callback. */
public class DailyStatusChecker implements Bootstrap {
    private static final String PREFS_NAME = "daily_status";
    private static final String KEY_LAST_DAY = "last_day";
    private SuccessCallback<Boolean> callback;

    @Override
    public void setCallback(SuccessCallback<Boolean> callback) {
        this.callback = callback;
    }

    @Override
    public void init(Context context) {
        PrefsStore2 store = new PrefsStore2(context, PREFS_NAME);
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        // If the store gives null, equals is false, so a fresh install counts as the day's first
        // start.
        boolean firstToday = !today.equals(store.getString(KEY_LAST_DAY));
        if (firstToday) {
            store.putString(KEY_LAST_DAY, today);
        }
        if (callback != null) {
            callback.onSuccess(firstToday);
        }
    }
}
