package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import com.liulishuo.filedownloader.exception.PathConflictException;
import com.liulishuo.filedownloader.model.FileDownloadModel;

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
        HttpResponse2 open(String url) throws IOException;
    }

    public interface FileResponseOpener {
        FileResponse open(File file) throws IOException;
        boolean isSupported();
    }

    public interface ResultSupplier {
        ResponseHolder get();
    }

    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    public static void setAppContext(Context ctx) {
        appContext = ctx;
    }

    public static boolean onFileExists(int id, String path, boolean autoReuse, boolean afterAck) {
        if (autoReuse) {
            return false;
        }

        if (path != null) {
            File target = new File(path);
            if (target.exists()) {
                EventBus2.getInstance().publish(DownloadMessages.createReusedFileMessage(id, target, afterAck));
                return true;
            }
        }

        return false;

    }

    public static Context getAppContext() {
        return appContext;
    }

    public static boolean notifyPathConflict(int id, long total, String pathA, String pathB, PathChecker checker) {
        if (pathB != null && pathA != null) {
            int conflict = checker.findConflictingTaskId(pathA, id);
            if (conflict != 0) {
                EventBus2.getInstance().publish(DownloadMessages.createConflictMessage(id, total, new PathConflictException(conflict, pathA, pathB)));
                return true;
            }
        }

        return false;
    }

    public static boolean notifyPrecheck(int id, FileDownloadModel model, PathChecker checker, boolean afterAck) {
        if (checker.isRunning(model)) {
            EventBus2.getInstance().publish(DownloadMessages.createRunningMessage(id, model.llIliliIli(), model.Illii1(), afterAck));
            return true;
        }

        return false;
    }
}
