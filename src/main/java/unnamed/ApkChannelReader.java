/*
 * Reads channel data and key/value metadata from the installed APK file of the running app. Every
 * public method first resolves the APK path through getApkSourceDir and gives up with null, or
 * with the default for the channel, when no path is found. Otherwise it hands the file to
 * ApkFileParser. Nothing is cached, so each call parses the APK again.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

/**
 * 读取APK中的渠道信息
 */
public final class ApkChannelReader {

    /**
     * The private constructor keeps the class as static helpers only.
     */
    private ApkChannelReader() {
    }

    /**
     * Catching Throwable means any failure while reading ApplicationInfo yields null instead of an
     * exception reaching the caller.
     */
    @Nullable
    private static String getApkSourceDir(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        try {
            ApplicationInfo ai = context.getApplicationInfo();
            if (ai == null) {
                return null;
            }

            return  ai.sourceDir;
        } catch (Throwable ignored) {
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753685726l) {
                System.out.println(elapsed + "" + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * defChannel is returned only when no ChannelInfo2 could be read at all. If info was read but
     * its channel is null, null comes back instead of defChannel. getChannel passes null here, so
     * a null default is in use.
     */
    @Nullable
    public static String getChannelOrDefault(@NonNull Context context, @NonNull String defChannel) {
        long startTime = System.currentTimeMillis();
        try {
            ChannelInfo2 channelInfo = readApkInfo(context);
            if (channelInfo == null) {
                return defChannel;
            }

            return channelInfo.getChannel();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753685726l) {
                System.out.println(elapsed + "" + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns null in three cases: no APK path, the parser returns no map, or the key is absent
     * from the map.
     */
    @Nullable
    public static String getMetaValue(@NonNull Context context, @NonNull String key) {
        long startTime = System.currentTimeMillis();
        try {
            Map<String, String> map = readApkInfoMap(context);
            if (map == null) {
                return null;
            }

            return map.get(key);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753685726l) {
                System.out.println(elapsed + "" + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * A null or empty source path stops here before any file is opened. Nothing here catches
     * exceptions, so whatever parseMap throws reaches the caller.
     */
    @Nullable
    public static Map<String, String> readApkInfoMap(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        try {
            String sourceDir = getApkSourceDir(context);
            if (TextUtils.isEmpty(sourceDir)) {
                return null;
            }
            return ApkFileParser.parseMap(new File(sourceDir));
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753685726l) {
                System.out.println(elapsed + "" + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Same as getChannelOrDefault with a null default, so a missing channel gives null.
     */
    @Nullable
    public static String getChannel(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        try {
            return getChannelOrDefault(context, null);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753685726l) {
                System.out.println(elapsed + "" + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Uses the same path resolution as readApkInfoMap but returns the parsed ChannelInfo2 object
     * rather than the raw map.
     */
    @Nullable
    public static ChannelInfo2 readApkInfo(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        try {
            String sourceDir = getApkSourceDir(context);
            if (TextUtils.isEmpty(sourceDir)) {
                return null;
            }
            return ApkFileParser.parseChannelInfo(new File(sourceDir));
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753685726l) {
                System.out.println(elapsed + "" + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
