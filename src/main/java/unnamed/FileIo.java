/*
 * Static file helpers: text and byte decoding with GZIP detection, writing strings, bytes and
 * bitmaps, reading text from files or app assets, creating files with their parent directories,
 * and deleting directory trees. Errors are caught and printed rather than thrown, so callers see
 * false, null or a partial string. Every stream is closed through closeQuietly in a finally block.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

public class FileIo {

    /**
     * 读取字节内容为文本，GZIP 数据先解压
     */
    public static String decompressText(byte[] data) {
        // Compares the first two bytes with the GZIP magic 0x1f 0x8b: 0x1f << 8 is 0x1f00, and
        // (byte)0x8b & 0xff is 0x8b, giving 0x1f8b. This runs outside the try, so null data or
        // data shorter than two bytes throws to the caller.
        boolean isGZip = (data[1] & 0xff | data[0] << 8) == 0x1f8b;
        InputStream input = null;
        StringBuilder sb = new StringBuilder();
        try {
            InputStream inputStream = new ByteArrayInputStream(data);
            if (isGZip) {
                input = new GZIPInputStream(inputStream);
            } else {
                input = inputStream;
            }
            BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(input, StringDecoder.decode(new byte[]{}, new byte[]{})), 1000);
            String line;
            // readLine strips line terminators, so the lines are joined with no separator between
            // them.
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            input.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileIo.closeQuietly(input);
        }
        // After a read error this holds whatever was read before it, possibly an empty string.
        return sb.toString();
    }

    /**
     * 字符串保存到文件
     */
    public static boolean writeText(String path, String content, boolean append) {
        // An empty content string is refused with false, so this cannot be used to create an empty
        // file.
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(content)) {
            return false;
        }
        boolean result = false;
        FileWriter fileWriter = null;
        try {
            FileIo.ensureFile(path);
            // Uses the platform default charset; append selects appending over truncating.
            fileWriter = new FileWriter(path, append);
            fileWriter.write(content);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileIo.closeQuietly(fileWriter);
        }
        return result;
    }

    /**
     * 字节保存到文件
     */
    public static boolean writeBytes(byte[] data, String path, boolean append) {
        // Only null data is refused; an empty array still creates or truncates the file.
        if (data == null || TextUtils.isEmpty(path)) {
            return false;
        }
        boolean success = false;
        FileOutputStream fos = null;
        try {
            File file = FileIo.ensureFile(path);
            fos = new FileOutputStream(file, append);
            fos.write(data);
            fos.flush();
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileIo.closeQuietly(fos);
        }
        return success;
    }

    /**
     * 保存图片
     *
     * @param bitmap image to save.
     * @param filepath file path for save image.
     * @param type file format.
     * @return file save result true or false.
     */
    public static boolean saveBitmap(Bitmap bitmap, String filepath, Bitmap.CompressFormat type) {
        if (bitmap == null || bitmap.isRecycled() || TextUtils.isEmpty(filepath) || type == null) {
            return false;
        }
        boolean success = false;
        FileOutputStream fos = null;
        try {
            FileIo.ensureFile(filepath);
            fos = new FileOutputStream(filepath);
            // Quality 100; the file is created before compress runs, so it can remain empty when
            // compress returns false.
            success = bitmap.compress(type, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileIo.closeQuietly(fos);
        }
        return success;
    }

    /**
     * 读取文本文件内容
     */
    public static String readFileText(String filePath) {
        // Returns null for an empty path or a missing file, but an empty string for an empty file
        // or a read error.
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }

        StringBuilder text = new StringBuilder();
        InputStreamReader isr = null;
        BufferedReader input = null;
        try {
            // Uses the platform default charset.
            isr = new InputStreamReader(new FileInputStream(file));
            input = new BufferedReader(isr);
            String line;
            while ((line = input.readLine()) != null) {
                text.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileIo.closeQuietly(isr);
            FileIo.closeQuietly(input);
        }
        return text.toString();
    }

    /**
     * 读资源文件的文本内容
     */
    public static String readAssetText(Context mContext, String path) {
        if (mContext == null || TextUtils.isEmpty(path)) {
            return null;
        }

        StringBuilder text = new StringBuilder();
        InputStreamReader isr = null;
        BufferedReader input = null;
        try {
            // A missing asset throws inside the try, so the result is an empty string rather than
            // null.
            isr = new InputStreamReader(mContext.getResources().getAssets().open(path));
            input = new BufferedReader(isr);
            String line;
            while ((line = input.readLine()) != null) {
                text.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileIo.closeQuietly(isr);
            FileIo.closeQuietly(input);
        }
        return text.toString();
    }

    /**
     * 创建文件的父级目录及文件，返回文件实例
     */
    public static File ensureFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        File file = null;
        try {
            file = new File(path);
            // getParentFile is null for a path with no parent part, such as "a.txt". The
            // NullPointerException is caught and null is returned.
            File parent = file.getParentFile();
            if (!parent.exists()) {
                //noinspection ResultOfMethodCallIgnored
                parent.mkdirs();
            }
            // Creation results are ignored, so the returned File may not exist on disk.
            if (!file.exists()) {
                //noinspection ResultOfMethodCallIgnored
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    /**
     * 删除目录及目录下面的所有文件
     */
    public static void deleteRecursively(String dirPath) {
        try {
            FileIo.deleteDirContents(dirPath);
            // delete succeeds only on an emptied directory; otherwise it fails silently.
            File dirFile = new File(dirPath);
            //noinspection ResultOfMethodCallIgnored
            dirFile.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除一个目录下的所有文件及子目录，有子目录被删除时返回 true
     */
    public static boolean deleteDirContents(String strDirPath) {
        // Returns true when at least one subdirectory was found, whether or not its deletion
        // succeeded. A missing path or a plain file gives false.
        File dirFile = new File(strDirPath);
        boolean flag = false;
        if (!dirFile.exists()) {
            return flag;
        }
        if (!dirFile.isDirectory()) {
            return flag;
        }

        // list returns null on an I/O error. The resulting exception is not caught here, only by
        // the try in deleteRecursively.
        String[] fileList = dirFile.list();
        for (String filePath : fileList) {
            File delFile;
            // Adds a separator only when the path lacks a trailing one, so the child path has no
            // doubled separator.
            if (strDirPath.endsWith(File.separator)) {
                delFile = new File(strDirPath + filePath);
            } else {
                delFile = new File(strDirPath + File.separator + filePath);
            }
            if (delFile.isFile()) {
                //noinspection ResultOfMethodCallIgnored
                delFile.delete();
            }
            if (delFile.isDirectory()) {
                // The child path is built with a StringDecoder value rather than File.separator.
                // deleteRecursively clears the child's contents once more before deleting the
                // directory itself.
                FileIo.deleteDirContents(strDirPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath);
                FileIo.deleteRecursively(strDirPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath);
                flag = true;
            }
        }
        return flag;
    }

    /**
     * 关闭IO流
     */
    private static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
