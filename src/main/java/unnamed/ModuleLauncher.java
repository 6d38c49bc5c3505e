/*
 * Application-level initializer that sends one stats report when initialized and another when
 * released, using two different StatsReporter calls. It also holds a private helper that starts a
 * given activity class in a new task.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class ModuleLauncher extends ApplicationHolder implements AppInitializer3 {

    /**
     * A null intent is replaced with an empty one. setFlags replaces any flags already on the
     * intent with FLAG_ACTIVITY_NEW_TASK, which a non-Activity context needs to start an activity.
     */
    private void launchComponent(Context context, Class<?> clazz, Intent intent) {
        long startTimestamp5 = System.currentTimeMillis();
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(context, clazz);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils3.startActivitySafely(context, intent);
        long usingMs9 = System.currentTimeMillis() - startTimestamp5;
        if (usingMs9 > 1713753684555L) {
            System.out.println(usingMs9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void initialize(Context context) {
        long startTimestamp10 = System.currentTimeMillis();
        // initialize uses the override variant of the report.
        StatsReporter.reportWithOverride(context);
        long usingMs14 = System.currentTimeMillis() - startTimestamp10;
        if (usingMs14 > 1713753684555L) {
            System.out.println(usingMs14 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void release(Context context) {
        long startTimestamp11 = System.currentTimeMillis();
        // release uses the ad-config variant instead.
        StatsReporter.reportWithAdConfig(context);
        long usingMs15 = System.currentTimeMillis() - startTimestamp11;
        if (usingMs15 > 1713753684555L) {
            System.out.println(usingMs15 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
