package unnamed;

import android.os.Environment;

import java.io.File;

/**
 * Where the SDK puts its files on shared storage: downloads in the public Download folder, the file log beside them.
 */
public final class DownloadPaths {

    private DownloadPaths() {
    }

    public interface DownloadDirectory {
        String dataDir = Environment.DIRECTORY_DOWNLOADS;
        String logDir = new File(Environment.getExternalStoragePublicDirectory(dataDir), "sdk-log.txt").getPath();
        /** The disk cache of the images that the SDK shows (ImageLoader's, see DownloadSetup). */
        String secondaryDir = new File(Environment.getExternalStoragePublicDirectory(dataDir), ".image-cache").getPath();
    }
}
