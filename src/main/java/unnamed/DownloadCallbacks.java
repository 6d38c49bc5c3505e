/*
 * Collects callback interfaces and static pre-checks for file downloads. Each notify or onFile
 * method pushes one MessageSnapshot into MessageSnapshotFlow and returns true when it has reported
 * an outcome, so the caller can stop that task. The class also keeps a process-wide Context that
 * setAppContext must set before getAppContext returns anything but null.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import com.liulishuo.filedownloader.IThreadPoolMonitor;
import com.liulishuo.filedownloader.connection.FileDownloadConnection;
import com.liulishuo.filedownloader.database.FileDownloadDatabase;
import com.liulishuo.filedownloader.exception.PathConflictException;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.message.MessageSnapshotTaker;
import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.liulishuo.filedownloader.stream.FileDownloadOutputStream;

import java.io.File;
import java.io.IOException;

public class DownloadCallbacks {

    public interface MessageSink {
        int generateId(String url, String path, boolean afterAck);
        int transformId(int id, String url, String path, boolean afterAck);
    }

    public interface ProgressReporter {
        int report(int id, String url, String path, long total);
    }

    public interface ResponseOpener {
        FileDownloadConnection open(String url) throws IOException;
    }

    public interface FileResponseOpener {
        FileDownloadOutputStream open(File file) throws IOException;
        boolean isSupported();
    }

    public interface ResultSupplier {
        FileDownloadDatabase get();
    }

    /**
     * The static field holds whatever Context is passed to setAppContext. The lint warning about
     * leaking a static Context is suppressed here.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    public static void setAppContext(Context ctx) {
        appContext = ctx;
    }

    /**
     * With autoReuse set this returns false at once and posts nothing. Otherwise an existing file
     * at the path is reported as a reusable old file.
     */
    public static boolean onFileExists(int id, String path, boolean autoReuse, boolean afterAck) {
        if (autoReuse) {
            return false;
        }

        if (path != null) {
            File target = new File(path);
            if (target.exists()) {
                MessageSnapshotFlow.getImpl().inflow(MessageSnapshotTaker.catchCanReusedOldFile(id, target, afterAck));
                return true;
            }
        }

        return false;

    }

    public static Context getAppContext() {
        return appContext;
    }

    public static boolean notifyPathConflict(int id, long total, String pathA, String pathB, IThreadPoolMonitor checker) {
        // Nothing is checked unless both paths are given. The checker is asked for another running
        // task that uses pathA as its temp path, leaving out this id.
        if (pathB != null && pathA != null) {
            int conflict = checker.findRunningTaskIdBySameTempPath(pathA, id);
            // An id of 0 means no other task was found. Any other id is reported as a
            // PathConflictException that carries both paths.
            if (conflict != 0) {
                MessageSnapshotFlow.getImpl().inflow(MessageSnapshotTaker.catchException(id, total, new PathConflictException(conflict, pathA, pathB)));
                return true;
            }
        }

        return false;
    }

    public static boolean notifyPrecheck(int id, FileDownloadModel model, IThreadPoolMonitor checker, boolean afterAck) {
        // A model that is already downloading gets a warning that carries its current soFar and
        // total byte counts.
        if (checker.isDownloading(model)) {
            MessageSnapshotFlow.getImpl().inflow(MessageSnapshotTaker.catchWarn(id, model.getSoFar(), model.getTotal(), afterAck));
            return true;
        }

        return false;
    }
}
