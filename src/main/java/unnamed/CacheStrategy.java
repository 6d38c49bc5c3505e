package unnamed;

import java.io.File;

/** Where the APK of an update is downloaded to. */
public abstract class CacheStrategy {

    public abstract File resolveFile(UpdateInfo updateInfo);

    /** The file for a download started by a scheduled (background) check. */
    public abstract File resolveFallbackFile(UpdateInfo updateInfo);

    public final File resolveFile(UpdateInfo updateInfo, TaskBuilder builder) {
        return builder.isScheduled() ? resolveFallbackFile(updateInfo) : resolveFile(updateInfo);
    }
}
