/*
 * Maps file extensions and URLs to MIME types through the platform MimeTypeMap. getMimeTypeFromUrl
 * first reduces a URL to its extension with getFileExtension, then looks that extension up the
 * same way getMimeType does.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

public class MimeUtils {

    public static String getMimeType(String extenstion) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extenstion);
    }

    public static String getFileExtension(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        url = url.toLowerCase();

        int index = url.lastIndexOf('#');
        // The check is index > 0, so a '#' or '?' at position 0 is kept: "#a.png" is not stripped,
        // its last dot is at 4 and the result is "png".
        if (index > 0) {
            url = url.substring(0, index);
        }
        index = url.lastIndexOf('?');
        if (index > 0) {
            url = url.substring(0, index);
        }
        index = url.lastIndexOf('/');
        if (index >= 0) {
            url = url.substring(index + 1);
        }
        if (url.isEmpty()) {
            return "";
        }
        index = url.lastIndexOf('.');
        if (index >= 0) {
            return url.substring(index + 1);
        }
        return "";
    }

    public static String getMimeTypeFromUrl(String url) {
        String extension = MimeUtils.getFileExtension(url);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
}
