package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;

/** What must run before the components start: the router that their pages and services are reached through. */
public class PreInitTask {

    public void execute() {
        if (DebugFlags.isDebug()) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(AppHelper.getApplication());
    }
}
