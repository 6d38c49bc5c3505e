/*
 * Static helpers for deleting a directory tree and for copying one stream into another.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils2 {
    public static void deleteRecursively(String dirPath, boolean removeParent) {
        if (TextUtils.isEmpty(dirPath)) return;

        File dir = new File(dirPath);

        if (!dir.exists()) return;

        // Files are deleted at every level, but directories, this one and nested ones, are deleted
        // only when removeParent is true. Delete failures are ignored.
        for (File file : dir.listFiles()) {
            if (file.isDirectory()) { // 递归删除目录中的子目录下
                deleteRecursively(file.getAbsolutePath(), removeParent);
            } else {
                file.delete();
            }
        }

        if (removeParent) { // 删除目录
            dir.delete();
        }
    }

    public static void copyStream(InputStream in, OutputStream os) throws IOException {
        int len = -1;
        byte[] buff = new byte[512];
        while ((len = in.read(buff)) != -1) {
            os.write(buff, 0, len);
        }
        // Both streams are closed once input reaches its end, so callers cannot reuse them.
        in.close();
        os.close();
    }
}
