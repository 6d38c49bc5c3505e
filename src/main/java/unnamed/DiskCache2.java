/*
 * Picks where an update file for a version code is stored: a subdirectory named by dirName under
 * the external cache directory, or under the internal cache when external is unavailable. Each
 * resolve method builds the target name, queues a background sweep deleting every other plain file
 * in that subdirectory, creates the subdirectory, and returns the file inside it. The sweep is
 * asynchronous, so it can still run after the path is returned.
 */
package unnamed;

import java.io.File;

public class DiskCache2 extends CacheStrategy {
    private final String dirName;

    public DiskCache2(String dirName) {
        this.dirName = dirName;
    }

    public static String fileNameOf(int code) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + code;
    }

    public static File cacheSubdir(String cacheKey) {
        File externalCacheDirNullable = AppHelper.getApplication().getExternalCacheDir();
        File cacheDir;
        if (externalCacheDirNullable != null) {
            cacheDir = externalCacheDirNullable;
        } else {
            cacheDir = AppHelper.getApplication().getCacheDir();
        }
        return new File(cacheDir.getAbsolutePath() + StringDecoder.decode(new byte[]{},
                new byte[]{}),
                cacheKey);
    }

    public static String dirNameOf(int code) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + code;
    }

    /**
     * Returns the directory immediately; subdirectories and the file named skipName survive the
     * sweep.
     */
    private File clearOtherFiles(String skipName) {
        File dir = cacheSubdir(dirName);
        BackgroundExecutor3.getInstance().execute(() -> {
            File dir1 = dir;
            File[] files = dir1.listFiles();
            // listFiles gives null when the directory does not exist yet or cannot be read.
            if (files == null) return;
            for (File apk : files) {
                if (apk.isDirectory()) {
                    continue;
                }
                // 删除目录里除 skipName 以外的其他文件
                if (!apk.getName().equals(skipName)) {
                    apk.delete();
                }
            }
        });
        return dir;
    }

    @Override
    public File resolveFallbackFile(UpdateInfo updateInfo) {
        String me = dirNameOf(updateInfo.getVersionCode());
        File file = clearOtherFiles(me);
        file.mkdirs();
        return new File(file, dirNameOf(updateInfo.getVersionCode()));
    }

    @Override
    public File resolveFile(UpdateInfo updateInfo) {
        File file = clearOtherFiles(fileNameOf(updateInfo.getVersionCode()));
        file.mkdirs();
        return new File(file, fileNameOf(updateInfo.getVersionCode()));
    }
}
