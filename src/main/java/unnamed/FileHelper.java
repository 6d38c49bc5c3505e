/*
 * Static file utilities that work on plain paths: appending lines to a text file, reading a whole
 * file back as text, creating, sizing and recursively deleting files and directories, writing
 * bitmaps, choosing a cache directory and saving an image into the device's picture collection.
 * The methods share no state and build a fresh File from the given path on each call. I/O failures
 * are caught and printed or logged rather than thrown, so callers learn of them only through
 * return values such as false, an empty string or null, or not at all. appendTimestampedLine
 * builds on appendLine, getSize and computeSize recurse through each other, and deleteDirectory
 * calls deleteFile for each entry.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public class FileHelper {

    /**
     * Creates the file if it is missing, then opens it in append mode so earlier content is kept,
     * and writes msg followed by the platform line separator. A failed createNewFile is only
     * logged, and the append still runs. A null msg throws at msg.length() inside the try and is
     * caught there, so nothing is written.
     */
    public static void appendLine(String filePath,String msg){
        File file = new File(filePath);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        BufferedWriter bw = null;
        try {
            // The true flag appends instead of truncating, and OutputStreamWriter encodes with the
            // platform default charset.
            bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file,true)));
            bw.write(msg, 0, msg.length());
            bw.newLine();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            // Closing the BufferedWriter flushes the buffered text and closes the wrapped file
            // stream; without it the line could stay in the buffer.
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

    }


    /**
     * Prefixes msg with DateUtils2.currentDateText() and one space, so msg "start" is written as
     * that date text, a space, then "start" on its own line.
     */
    public static void appendTimestampedLine(String filePath, String msg) {
        appendLine(filePath, DateUtils2.currentDateText() + " " + msg);
    }



    /**
     * Reads the file line by line and rejoins the lines with "\n", so a last line without a
     * terminator gains one and "\r\n" endings become "\n"; content "a\r\nb" returns "a\nb\n". A
     * directory returns "", and a missing or unreadable file returns "" or whatever was read
     * before the error, with the message only logged at debug level.
     */
    public static String readFile(String path) {
        String result = "";
        File file = new File(path);
        if (file.isDirectory()) {
            return result;
        }
        InputStream ins = null;
        try {
            ins = new FileInputStream(file);
            InputStreamReader inr = new InputStreamReader(ins);
            BufferedReader br = new BufferedReader(inr);
            String line;
            while ((line = br.readLine()) != null) {
                result = result + line + "\n";
            }
        } catch (Exception e) {
            Log.d(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
        } finally {
            // Closing the underlying stream releases the file; the reader wrappers built on it
            // hold no other resources.
            if (ins != null) {
                try {
                    ins.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    /**
     * Ensures that dirPath exists as a directory tree, with mkdirs creating missing parents, and
     * then that an empty file with a fixed decoded name exists inside it. An existing file is left
     * untouched, and a mkdirs or createNewFile failure is ignored or only printed.
     */
    public static void createDirectoryWithFile(String dirPath) {
        File dirFile = new File(dirPath);
        if (!dirFile.exists()) {
            //没有文件夹，则创建文件夹
            dirFile.mkdirs();
        }
        File resultFile = new File(dirPath, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!resultFile.exists()) {
            try {
                resultFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates missing parent directories and the file, then writes bm at quality 100 in the given
     * format. Because the stream opens without append, any earlier content is replaced. A null bm
     * throws after the stream has opened, so the error is only printed and an empty file is left
     * behind.
     */
    public static void saveBitmap(Bitmap bm, String filePath, Bitmap.CompressFormat format) {
        FileOutputStream fos = null;
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                //没有文件夹，则创建文件夹
                try {
                    File parentFile = file.getParentFile();
                    //判断文件夹是否存在
                    if (parentFile != null && !parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    file.createNewFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            fos = new FileOutputStream(filePath);
            bm.compress(format, 100, fos);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

    }

    /**
     * Returns true only when the path names an existing entry that File.delete removed; a null,
     * empty or all-blank path, or a missing file, gives false. File.delete also removes an empty
     * directory, so this works for one as well.
     */
    public static boolean deleteFile(String path) {
        boolean flag = false;

        if (path == null || "".equals(path.trim())) {
            return flag;
        }

        File file = new File(path);

        if (file.exists()) {
            flag = file.delete();
        }

        return flag;
    }

    /**
     * Splits filePath on the decoded delimiter and returns the last piece. String.split drops
     * trailing empty strings, so a trailing delimiter yields the piece before it, and input made
     * only of delimiter matches gives an empty array and null. A null filePath throws.
     */
    public static String getFileName(String filePath) {
        String[] splitPath = filePath
                .split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (splitPath != null && splitPath.length > 0) {
            return splitPath[splitPath.length - 1];
        }
        return null;
    }

    /**
     * Removes depth-first: files go through deleteFile and subdirectories recurse. The loop stops
     * at the first entry that cannot be removed, returns false and leaves the rest in place. The
     * directory itself is deleted only after all its children are gone, because File.delete fails
     * on a non-empty directory. A missing path or a regular file gives false, and a null path
     * throws at endsWith.
     */
    public static boolean deleteDirectory(String path) {
        String separator = File.separator;
        if (!path.endsWith(separator)) {
            path = path + separator;
        }
        File dirFile = new File(path);
        boolean result = true;
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        // listFiles returns null when the directory cannot be listed. The loop is then skipped and
        // result stays true, so deleting the directory itself is still attempted.
        File[] files = dirFile.listFiles();
        if (files != null) {

            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    result = deleteFile(files[i].getAbsolutePath());
                    if (!result) {
                        break;
                    }
                } else {
                    result = deleteDirectory(files[i].getAbsolutePath());
                    if (!result) {
                        break;
                    }
                }
            }

        }
        if (!result) {
            return false;
        }
        return dirFile.delete();
    }

    /**
     * Counts the bytes of a file, or of every file under a directory recursively; a null or
     * missing File gives 0.
     */
    public static long getSize(File f) {
        return computeSize(f, null);
    }

    /**
     * The filter applies only to the direct entries of f, because the recursion goes through
     * getSize, which passes a null filter. With a filter that accepts directories and .log files,
     * a directory holding a.log (10 bytes) and sub/b.txt (5 bytes) totals 15, since b.txt inside
     * sub is not filtered.
     */
    public static long computeSize(File f, FilenameFilter filter) {
        long size = 0;
        if (f != null && f.exists()) {
            if (f.isDirectory()) {
                File[] files = f.listFiles(filter);
                if (files != null) {
                    for (File file : files) {
                        size += getSize(file);
                    }
                }
            } else {
                size = f.length();
            }

        }
        return size;
    }



    /**
     * Returns the external cache directory when the decoded storage-state check passes or external
     * storage is not removable, and that directory exists. Otherwise it falls back to the internal
     * cache directory, and it returns null if neither exists. getExternalCacheDir can return null,
     * hence the null checks.
     */
    public static String getCachePath(Context context) {
        File externalCacheDir;
        // 优先选择外部存储器
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            externalCacheDir = context.getExternalCacheDir();
            if (externalCacheDir != null && externalCacheDir.exists()) {
                return externalCacheDir.getPath();
            }
        }
        externalCacheDir = context.getCacheDir();
        if (externalCacheDir != null && externalCacheDir.exists()) {
            return externalCacheDir.getPath();
        }
        return null;
    }



    /**
     * Checks a permission first and only shows a short toast if it is missing. From Android 10
     * (API 29) it inserts a MediaStore image row with four decoded keys, including wxFileName with
     * the chosen extension and Environment.DIRECTORY_PICTURES, and writes into the returned Uri.
     * Older versions build a path under external storage that depends on Build.BRAND, write the
     * file directly, then register it with MediaStore and a broadcast.
     */
    public static void saveImageToGallery(Context context, Bitmap image, boolean isToast, String wxFileName, Bitmap.CompressFormat format) {
        if (!PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {//10及10以上版本

            ContentResolver resolver = AppHelper.getApplication().getContentResolver();
            ContentValues values = new ContentValues();
            String EXT;
            // Only PNG takes the first decoded extension; every other format takes the second.
            if (format == Bitmap.CompressFormat.PNG) {
                EXT = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                EXT = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), wxFileName + StringDecoder.decode(new byte[]{}, new byte[]{}) + EXT);
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + EXT);

            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), wxFileName);
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_PICTURES);

            // insert can return null; in that case nothing is written, and a different decoded
            // message goes to ErrorReporter.report.
            Uri insertUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            //输出流
            try {
                if (insertUri != null) {
                    // try-with-resources closes the stream from openOutputStream even if compress
                    // throws.
                    try (OutputStream fos = resolver.openOutputStream(insertUri)) {
                        if (fos != null) {
                            image.compress(Bitmap.CompressFormat.PNG, 100, fos);
                            ErrorReporter.report(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }
                } else {
                    ErrorReporter.report(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } catch (IOException ignored) {
            }
        } else {
            // The default path is the external storage root, a decoded folder segment, wxFileName
            // and a decoded suffix. Each BRAND check below may replace it, and the later match
            // wins.
            String saveFilePath = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + wxFileName + StringDecoder.decode(new byte[]{}, new byte[]{});
            if (Build.BRAND.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                saveFilePath = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + wxFileName + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (Build.BRAND.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                saveFilePath = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + wxFileName + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            File file = new File(saveFilePath);
            try {
                File fileParent = file.getParentFile();
                // 父目录不存在
                if (!fileParent.exists()) {
                    // 递归创建所有需要的父目录
                    fileParent.mkdirs();
                }
                // 文件不存在
                if (!file.exists()) {
                    //创建文件
                    file.createNewFile();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            FileOutputStream outputStream;
            try {
                // Opening without append replaces any earlier file at this path. The success
                // message is reported only when compress returned true and isToast is set.
                outputStream = new FileOutputStream(file);
                //压缩保存到本地
                boolean isSuccess = image.compress(format, 100, outputStream);

                try {
                    outputStream.flush();
                    outputStream.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (isSuccess && isToast) {
                    ErrorReporter.report(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // If the file cannot be opened, the method returns before anything is registered
                // with MediaStore.
                return;
            }
            // Inserts a row holding the file's absolute path and a decoded second value. A failure
            // here is only printed, and the broadcast below is still sent.
            try {
                ContentValues values = new ContentValues();
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), file.getAbsolutePath());
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The broadcast carries a file Uri built from the saved file's path.
            context.sendBroadcast(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.fromFile(new File(file.getPath()))));

        }


    }


}
