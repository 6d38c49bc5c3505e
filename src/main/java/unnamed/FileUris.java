/*
 * Builds Uris for files and puts them on Intents, switching on Build.VERSION.SDK_INT: from API
 * level 24 it uses a FileProvider content Uri plus grant flags, and below that a plain file Uri
 * with no flags. createFile only prepares the file on disk.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUris {
    private FileUris() {
    }

    public static void setIntentFileData(Context context, Intent intent, String type, File file, boolean writeAccess) {
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setDataAndType(getFileUri(context, file), type);
            // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION and 2 is
            // FLAG_GRANT_WRITE_URI_PERMISSION; read access is always granted here, write access
            // only on request.
            intent.addFlags(1);
            if (writeAccess) {
                intent.addFlags(2);
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file), type);
        }
    }

    public static void addGrantFlags(Intent intent, boolean writeAccess) {
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(1);
            if (writeAccess) {
                intent.addFlags(2);
            }
        }
    }

    public static Uri getFileUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= 24) {
            return getProviderUri(context, file);
        }
        return Uri.fromFile(file);
    }

    public static File createFile(String dir, String name) {
        File file = new File(dir + File.separator + name);
        if (!file.exists()) {
            try {
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                // Failures here are only printed, so the returned File may not exist; callers
                // should check exists().
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    public static Uri getProviderUri(Context context, File file) {
        // FileProvider.getUriForFile throws IllegalArgumentException when the file lies outside
        // the paths configured for this authority.
        return FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), file);
    }

    public static void setIntentUriData(Intent intent, String type, Uri uri, boolean writeAccess) {
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(1);
            if (writeAccess) {
                intent.addFlags(2);
            }
        }
        intent.setDataAndType(uri, type);
    }
}
