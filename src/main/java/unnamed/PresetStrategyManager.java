/*
 * Loads the ad position strategy preset shipped with the app and turns it into an AdConfig.
 * loadStrategy reads a binary file named by the app channel plus presetFileName from assets (debug
 * builds also try the external cache directory), parses it as
 * AdPresetStrategyProto.PresetStrategyData into AdConfig.AdPosition entries, sets enabled and
 * preload from what was found, and reports the outcome through logStatus. In debug builds it then
 * writes the parsed positions as JSON into the external cache directory on a background thread, or
 * deletes that file when nothing was parsed. The nested PresetCache owns the cache file name and
 * the file operations.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.yao.guang.adcore.ad.data.pb.AdPresetStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PresetStrategyManager {
    /**
     * Tag shared by every log call in this class, including those made inside the anonymous
     * callbacks.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final boolean timingEnabled = true;
    /**
     * Appended to the app channel in loadStrategy to form the asset name, so each channel reads
     * its own preset file.
     */
    public static final String presetFileName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Maps the two load flags to one of three outcomes: parsed logs at info level with no toast,
     * while bytes-but-unparsed and no-bytes each log at warn level with their own status and toast
     * text. parsed is checked first, so (false, true) would also count as parsed; loadStrategy
     * only passes (true, true), (true, false) or (false, false).
     */
    public static void logStatus(boolean hasBytes, boolean parsed) {
        long currentTimeMillis = timingEnabled ? System.currentTimeMillis() : 0;
        boolean infoLevel = false;
        String status;
        String toastText;
        if (parsed) {
            status = StringDecoder.decode(new byte[]{}, new byte[]{});
            infoLevel = true;
            toastText = null;
        } else if (hasBytes) {
            status = StringDecoder.decode(new byte[]{}, new byte[]{});
            toastText = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            status = StringDecoder.decode(new byte[]{}, new byte[]{});
            toastText = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + status;
        if (infoLevel) {
            LogHelper.logInfo(logTag, message);
        } else {
            LogHelper.logWarn(logTag, message);
        }
        // The toast appears only in debug builds and only when a toast text was set, which rules
        // out the parsed case.
        if (AppInitializer.isDebugBuild() && !TextUtils.isEmpty(toastText)) {
            ToastUtils.showLong(toastText);
        }
        if (timingEnabled) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713753684109L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns null rather than an empty list when the bytes fail to parse or hold zero entries, so
     * loadStrategy's preload flag comes out false; otherwise it yields one AdPosition per proto
     * entry, in the proto's order.
     */
    private List<AdConfig.AdPosition> parsePresetStrategies(byte[] bytes) {
        long currentTimeMillis = timingEnabled ? System.currentTimeMillis() : 0;
        List<AdConfig.AdPosition> positions = new ArrayList<>();
        AdPresetStrategyProto.PresetStrategyData presetStrategyData = null;
        // Any parse exception is swallowed after printing its stack trace, leaving
        // presetStrategyData null so the null return below is taken.
        try {
            presetStrategyData = AdPresetStrategyProto.PresetStrategyData.parseFrom(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (presetStrategyData == null || presetStrategyData.getDataCount() == 0) {
            if (timingEnabled) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713753684109L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return null;
        }
        for (int position = 0; position < presetStrategyData.getDataCount(); position++) {
            final AdConfig.AdPosition adPosition = new AdConfig.AdPosition();
            AdPresetStrategyProto.PersetStrategy data = presetStrategyData.getData(position);
            // positionConfig is built from the entry's ad config by ResponseMapper and may be
            // null, which is why the type name further down is set only under a null check.
            adPosition.positionConfig = ResponseMapper.buildPositionConfig(data.getAdConfig());
            adPosition.adIds = data.getAdPositionIdListList();
            // This task only logs the position on a background thread; it changes nothing, and the
            // loop does not wait for it.
            ThreadDispatcher.executeInBackground(new Runnable() {
                public void run() {
                    long currentTimeMillis = timingEnabled ? System.currentTimeMillis() : 0;
                    LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition);
                    if (timingEnabled) {
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1713753684109L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
            adPosition.adPositionType = data.getAdPositionType();
            if (adPosition.positionConfig != null) {
                adPosition.positionConfig.setAdPositionTypeName(data.getAdPositionTypeName());
            }
            positions.add(adPosition);
        }
        if (timingEnabled) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713753684109L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return positions;
    }

    /**
     * Returns the whole file as bytes, or null when neither source yields a stream. An IOException
     * from assets is dropped silently, so a missing asset reaches the fallback with inputStream
     * still null.
     */
    private byte[] readPresetBytes(String fileName) {
        long currentTimeMillis = timingEnabled ? System.currentTimeMillis() : 0;
        byte[] byteArray = null;
        InputStream inputStream = null;
        try {
            inputStream = Utils.getApp().getAssets().open(fileName);
        } catch (IOException e) {
        }
        // 调试包在assets中找不到时，改从外部缓存目录读取
        if (AppInitializer.isDebugBuild() && inputStream == null) {
            try {
                // The path joins the external cache directory, a fixed string and the same file
                // name tried in assets; if no file is there, only a stack trace is printed and the
                // method returns null.
                String path = AppInitializer.getApplication().getExternalCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName;
                LogHelper.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + path);
                inputStream = new FileInputStream(path);
            } catch (FileNotFoundException e2) {
                e2.printStackTrace();
            }
        }
        if (inputStream != null) {
            // Reads the stream to its end into memory in one go.
            byteArray = ConvertUtils.input2OutputStream(inputStream).toByteArray();
        }
        if (timingEnabled) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713753684109L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return byteArray;
    }

    /**
     * Meant to run off the main thread because it writes or deletes a file. A non-empty list goes
     * through PresetCache.writeCache, whose callback logs whether the file exists afterwards; a
     * null or empty list deletes any earlier cache file instead, so that file does not outlive a
     * load that parsed nothing.
     */
    @WorkerThread
    private void saveToCache(List<AdConfig.AdPosition> list) {
        long currentTimeMillis = timingEnabled ? System.currentTimeMillis() : 0;
        if (list != null && list.size() > 0) {
            PresetCache.writeCache(list, new Callback3<File>() {
                public void accept(File file) {
                    long currentTimeMillis = timingEnabled ? System.currentTimeMillis() : 0;
                    // Existence is checked here because writeCacheFile invokes this callback after
                    // the write attempt whatever its result.
                    if (!file.exists()) {
                        LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsoluteFile());
                    }
                    if (timingEnabled) {
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1713753684109L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
        } else {
            PresetCache.clearCache();
        }
        if (timingEnabled) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713753684109L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reads adConfig.positions when the background task runs; loadStrategy assigns it before
     * submitting the task, so the task sees either the parsed list or null.
     */
    private void cacheResult(AdConfig adConfig) {
        long currentTimeMillis = timingEnabled ? System.currentTimeMillis() : 0;
        saveToCache(adConfig.positions);
        if (timingEnabled) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713753684109L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Never returns null: even when nothing loads, the caller gets an AdConfig with positions null
     * and both flags false.
     */
    @NonNull
    public AdConfig loadStrategy(Context context) {
        long currentTimeMillis = timingEnabled ? System.currentTimeMillis() : 0;
        final AdConfig adConfig = new AdConfig();
        // 读assets中的策略
        byte[] bytes = readPresetBytes(AppInitializer.getAppChannel() + presetFileName);
        // A null read and a zero-length read both count as no bytes. Example: a file that exists
        // but fails to parse gives hasBytes true and positions null, so enabled is true, preload
        // false and logStatus(true, false) runs; a missing file gives enabled false, preload false
        // and logStatus(false, false).
        boolean hasBytes = bytes != null && bytes.length > 0;
        List<AdConfig.AdPosition> positions = hasBytes ? parsePresetStrategies(bytes) : null;
        adConfig.positions = positions;
        adConfig.enabled = hasBytes;
        adConfig.preload = positions != null;
        if (positions == null) {
            if (!hasBytes) {
                logStatus(false, false);
            } else {
                logStatus(true, false);
            }
        } else {
            logStatus(true, true);
        }
        // The cache copy is made only in debug builds and on a background thread, so loadStrategy
        // returns without waiting on file I/O.
        if (AppInitializer.isDebugBuild()) {
            ThreadDispatcher.executeInBackground(new Runnable() {
                public void run() {
                    cacheResult(adConfig);
                }
            });
        }
        if (timingEnabled) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713753684109L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return adConfig;
    }

    /**
     * Static helpers for the JSON copy of the parsed positions; the private constructor keeps the
     * class from being instantiated.
     */
    public static final class PresetCache {
        private static final String cacheDirName = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * Computed once when the class is first used, from the app channel at that moment, so
         * writes and deletes in one process target the same file.
         */
        public static final String cacheFileName = AppInitializer.getAppChannel() + StringDecoder.decode(new byte[]{}, new byte[]{});

        private PresetCache() {
        }

        private static File getCacheDir() {
            long currentTimeMillis = timingEnabled ? System.currentTimeMillis() : 0;
            // This is the same base directory that readPresetBytes falls back to in debug builds.
            File externalCacheDir = AppInitializer.getApplication().getExternalCacheDir();
            if (timingEnabled) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713753684109L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return externalCacheDir;
        }

        private static File newCacheFile(File file, String fileName) {
            long currentTimeMillis = timingEnabled ? System.currentTimeMillis() : 0;
            file = new File(file, fileName);
            if (timingEnabled) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713753684109L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return file;
        }

        /**
         * The directory is created first if it is missing. The callback runs synchronously on the
         * calling thread once the write attempt is over.
         */
        private static void writeCacheFile(List<AdConfig.AdPosition> list, Callback3<File> callback) {
            long currentTimeMillis = timingEnabled ? System.currentTimeMillis() : 0;
            // 把JSON.toJSONString(list)写入本地缓存文件中，然后调用callback。
            File cacheDir = getCacheDir();
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            File cacheFile = newCacheFile(cacheDir, cacheFileName);
            FileIOUtils.writeFileFromString(cacheFile, JSON.toJSONString(list));
            callback.accept(cacheFile);
            if (timingEnabled) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713753684109L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        private static void deleteCacheFile() {
            long currentTimeMillis = timingEnabled ? System.currentTimeMillis() : 0;
            File cacheFile = newCacheFile(getCacheDir(), cacheFileName);
            // Deletes only a file that exists and is writable; otherwise it does nothing and
            // reports no error.
            if (cacheFile.exists() && cacheFile.canWrite()) {
                cacheFile.delete();
            }
            if (timingEnabled) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713753684109L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Public entry to writeCacheFile; saveToCache reaches it from a worker thread.
         */
        public static void writeCache(List<AdConfig.AdPosition> list, Callback3<File> callback) {
            long currentTimeMillis = timingEnabled ? System.currentTimeMillis() : 0;
            writeCacheFile(list, callback);
            if (timingEnabled) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713753684109L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Public entry to deleteCacheFile; saveToCache calls it when there are no positions to
         * store.
         */
        public static void clearCache() {
            long currentTimeMillis = timingEnabled ? System.currentTimeMillis() : 0;
            deleteCacheFile();
            if (timingEnabled) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713753684109L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }
}
