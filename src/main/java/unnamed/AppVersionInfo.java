package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppVersionInfo {
    private static String versionName;
    /**
     * -1 marks a part not parsed yet; a version name with too few segments leaves it at -1, so the
     * split is repeated on each later call.
     */
    private static int majorVersion = -1;
    private static int minorVersion = -1;
    private static int patchVersion = -1;
    private static String versionKey;

    public static int getPatchVersion(Context c) {
        if (patchVersion == -1) {
            // split takes a regular expression; the segment at index 2 must parse as an int or
            // Integer.parseInt throws NumberFormatException.
            String[] array = getVersionName(c).split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (array.length >= 3) {
                patchVersion = Integer.parseInt(array[2]);
            }
        }
        return patchVersion;
    }

    private static int getMajorVersion(Context c) {
        if (majorVersion == -1) {
            String[] array = getVersionName(c).split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (array.length != 0) {
                majorVersion = Integer.parseInt(array[0]);
            }
        }
        return majorVersion;
    }

    private static int getMinorVersion(Context c) {
        if (minorVersion == -1) {
            String[] array = getVersionName(c).split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (array.length >= 2) {
                minorVersion = Integer.parseInt(array[1]);
            }
        }
        return minorVersion;
    }

    public static String getVersionName(Context c) {
        if (versionName == null) {
            PackageManager packageManager = c.getPackageManager();
            PackageInfo packInfo;
            try {
                packInfo = packageManager.getPackageInfo(c.getPackageName(), 0);
                versionName = packInfo.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return versionName != null ? versionName : "";

    }

    public static String getVersionKey(Context c) {
        if (versionKey != null && !versionKey.equals("")) {
            return versionKey;
        }

        int major = getMajorVersion(c);
        int minor = getMinorVersion(c);
        // Example: major 3 and minor 12 give "3", the separator, then "12". A missing minor part
        // is still cached here as -1.
        versionKey = major + StringDecoder.decode(new byte[]{}, new byte[]{}) + minor;
        return versionKey;
    }
}
