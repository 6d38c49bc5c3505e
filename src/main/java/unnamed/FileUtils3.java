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
}
