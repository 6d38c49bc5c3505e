package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The defaults of the update flow, for what a TaskBuilder is not given: the check (Task), its answer's parser
 * and version filter, the update dialog, the download and its progress dialog, where the APK goes and how it
 * is checked, the install dialog and the install itself (one instance of each, shared by the builders).
 */
public class TaskConfig {
    private static final TaskConfig DEFAULT = new TaskConfig();

    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final AdLoader2 callbackHolder = new UpdateJsonParser();
    private final RequestFilter cachePolicy = new AppVersionFilter();
    private final RuleBase queue = new WifiOnlyCondition();
    private final AdViewBuilder responseHandler = new UpdateDialog();
    private final ActionBase scheduler = new ProgressDialogDownloadFactory();
    private final CacheStrategy retryPolicy = new CacheDirStrategy();
    private final FileLoader threadMode = new FileCheckTask();
    private final BaseDialogTask errorHandler = new InstallDialog();
    private final ModuleLoader errorCallback = new ApkInstallStrategy();

    public static TaskConfig getDefault() {
        return DEFAULT;
    }

    public Executor getExecutor() {
        return executor;
    }

    public HttpRequestBuilder getDefaultParams() {
        return new HttpRequestBuilder();
    }

    public Class<? extends Task> getDefaultTaskClass() {
        return Task.class;
    }

    public AdLoader2 getDefaultCallbackHolder() {
        return callbackHolder;
    }

    public RequestFilter getDefaultCachePolicy() {
        return cachePolicy;
    }

    public RuleBase getDefaultQueue() {
        return queue;
    }

    public AdViewBuilder getDefaultResponseHandler() {
        return responseHandler;
    }

    public Class<? extends DownloadTask> getDefaultCallbackClass() {
        return HttpDownloadTask.class;
    }

    public ActionBase getDefaultScheduler() {
        return scheduler;
    }

    public CacheStrategy getDefaultRetryPolicy() {
        return retryPolicy;
    }

    public FileLoader getDefaultThreadMode() {
        return threadMode;
    }

    public BaseDialogTask getDefaultErrorHandler() {
        return errorHandler;
    }

    public ModuleLoader getDefaultErrorCallback() {
        return errorCallback;
    }

    /** The check callback of the app, if any. */
    public ResultCallback3 getDefaultResultCallback() {
        return null;
    }

    /** The download callback of the app, if any. */
    public ActionResult getDefaultActionResult() {
        return null;
    }
}
