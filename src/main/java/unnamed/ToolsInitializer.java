/*
 * Forwards initialization and a result callback to a DailyStatusChecker created when the
 * application is set, and times each call against a fixed threshold. setApplication must run
 * before init or setCallback, because delegate stays null until then and both of those methods
 * dereference it.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class ToolsInitializer extends ApplicationHolder implements AdLoaderStore2 {

    private DailyStatusChecker delegate;

    public ToolsInitializer() {
    }


    @Override
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        super.setApplication(application);
        // Each call creates a new checker and replaces the earlier one, so a callback set before a
        // second setApplication call is not passed to the new checker.
        delegate = new DailyStatusChecker();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684555L) {
            // 记录耗时或触发预警
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void init(Context context) {
        long startTime = System.currentTimeMillis();
        delegate.init(context);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684555L) {
            // 记录耗时或触发预警
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void setCallback(SuccessCallback<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        // The callback goes to the current delegate only, and this class keeps no copy of it.
        delegate.setCallback(callback);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713753684555L) {
            // 记录耗时或触发预警
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
