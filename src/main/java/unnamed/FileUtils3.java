package unnamed;

import android.content.Context;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * File helpers of the SDK: the file log is appended on one background thread (so its lines keep their order),
 * files go to the app's external files folder where there is one.
 */
public final class FileUtils3 {

    private static final Executor WRITER = Executors.newSingleThreadExecutor();

    private FileUtils3() {
    }

    public static void writeTextToFileAsync(final String path, final String text) {
        WRITER.execute(new Runnable() {
            @Override
            public void run() {
                FileIo.writeText(path, text, true);
            }
        });
    }

    public static File getExternalFilesDirOrDefault(Context context, String dirName) {
        File dir = context.getExternalFilesDir(dirName);
        if (dir == null) {
            dir = new File(context.getFilesDir(), dirName);
        }
        dir.mkdirs();
        return dir;
    }

    public static long getFileSize(File file) {
        return file != null && file.isFile() ? file.length() : 0;
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }

    /** The extension of a file name (after its last dot), or the name itself when it has none. */
    public static String getFileExtensionOrSelf(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(dot + 1);
    }

    /** Makes the directory, with a .nomedia file in it so that galleries do not list its files. */
    public static void createDirWithNoMedia(String dir) {
        File folder = new File(dir);
        folder.mkdirs();
        try {
            new File(folder, ".nomedia").createNewFile();
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
    }

    /** The request body gzip-compressed (the server reads gzip bodies); null stays null. */
    public static byte[] gzipCompress(byte[] data) {
        if (data == null) {
            return null;
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (java.util.zip.GZIPOutputStream gzip = new java.util.zip.GZIPOutputStream(out)) {
            gzip.write(data);
        } catch (java.io.IOException e) {
            return data;
        }
        return out.toByteArray();
    }
}
