/*
 * Resolves the app's distribution channel as a string and caches it in a static field. DeviceUtils
 * is tried first. Next comes a marked entry name inside the installed APK, split on a separator,
 * with its second part taken. A non-integer result may be replaced from a debug property store,
 * and otherwise by the default channel. Separate helpers store and read an integer channel in
 * default SharedPreferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * @Description: 扫描apk中写入的渠道
 */
public class ChannelReader2 {
    private static final String CHANNEL_KEY;
    private static int defaultChannel = AdConfig7.defaultChannel;
    public static String channel;
    private static String apkEntryName;

    /**
     * Once a non-empty channel is cached, later calls return it without repeating the lookup.
     */
    public static String getChannel(Context context) {
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        } else {
            channel = DeviceUtils.getChannel(context);
            if (TextUtils.isEmpty(channel)) {
                // The APK is scanned at most once, because scanApkForChannel always leaves
                // apkEntryName non-null, even after a failure.
                if (apkEntryName == null) {
                    scanApkForChannel(context);
                }

                String separator = StringDecoder.decode(new byte[]{}, new byte[]{});
                String[] parts = apkEntryName.split(separator);
                channel = "";
                // With fewer than two pieces, as for an empty entry name, the channel stays empty
                // and the parse below sends it to the fallback path.
                if (parts.length >= 2) {
                    channel = parts[1];
                }
            }

            try {
                Integer.parseInt(channel);
            } catch (Exception e) {
                // The property store is consulted only when DebugFlags is enabled. Its value is
                // checked only for being non-empty, not for being numeric.
                if (DebugFlags.isEnabled()) {
                    MediaPropertyStore store = MediaPropertyStore.getInstance();
                    String propertyKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                    channel = store.getProperty(propertyKey, "");
                }

                if (TextUtils.isEmpty(channel)) {
                    channel = String.valueOf(defaultChannel);
                }
            }

            return channel;
        }
    }

    private static void saveChannel(Context context, int value) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(CHANNEL_KEY, value);
        editor.apply();
    }

    private static int readChannel(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        int value = preferences.getInt(CHANNEL_KEY, defaultChannel);
        return value;
    }

    /**
     * Walks every entry of the installed APK. If several names start with the prefix, the last one
     * seen is kept. An entry containing the marker ends the scan early and keeps whatever was
     * found before it.
     */
    private static synchronized void scanApkForChannel(Context context) {
        ZipFile zipFile = null;
        String sourceDir = context.getApplicationInfo().sourceDir;
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});

        try {
            zipFile = new ZipFile(sourceDir);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();

            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String name = entry.getName();
                String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (name.contains(marker)) {
                    throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                if (name.startsWith(prefix)) {
                    apkEntryName = name;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (apkEntryName == null) {
                apkEntryName = "";
            }

        }

    }

    public static void setChannel(Context context, int value) {
        // A value of -1 is stored as the default channel instead.
        if (value == -1) {
            saveChannel(context, defaultChannel);
        } else {
            saveChannel(context, value);
        }

    }

    static {
        CHANNEL_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
