/*
 * Resolves a file for an UpdateInfo inside a cache subdirectory, preferring external cache
 * storage. Both resolve methods wipe and recreate that subdirectory, then name the file with a
 * decoded prefix plus the version name.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class CacheDirStrategy extends CacheStrategy {

    private File getCacheDirectory() {
        Context context = ActivityTracker.getInstance().getAppContext();
        File cacheDir = context.getExternalCacheDir();

        // getExternalCacheDir returns null when that storage is unavailable, so the internal cache
        // directory is used instead.
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }

        return new File(cacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public File resolveFile(UpdateInfo config) {
        File cacheDir = getCacheDirectory();
        // Deleting before mkdirs means each call discards any files left there by earlier calls.
        FileIo.deleteRecursively(getCacheDirectory().getAbsolutePath());
        cacheDir.mkdirs();
        return new File(cacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getVersionName());
    }

    @Override
    public File resolveFallbackFile(UpdateInfo config) {
        File cacheDir = getCacheDirectory();
        FileIo.deleteRecursively(getCacheDirectory().getAbsolutePath());
        cacheDir.mkdirs();
        return new File(cacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getVersionName());
    }
}
