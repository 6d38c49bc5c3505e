/*
 * Gathers the parts a task needs, such as scheduler, handlers, callbacks, policies, request params
 * and task classes. A part that was never set is filled from the TaskConfig when it is first read.
 * The constructor makes a DispatchQueue seeded with the config's default result callback and
 * action result, and that one object is returned both as the ResultCallback3 and as the
 * ActionResult. schedule configures the job with this builder and a delay, enqueues it, marks the
 * builder scheduled and hands it to TaskLauncher. run hands the builder to the launcher without
 * any of those steps.
 */
package unnamed;

public class TaskBuilder {

    private ActionBase scheduler;
    private AdViewBuilder responseHandler;
    private AdLoader2 callbackHolder;
    private DispatchQueue dispatchQueue;
    private ModuleLoader errorCallback;
    private BaseDialogTask errorHandler;
    private Class<? extends DownloadTask> callbackClass;
    private CacheStrategy retryPolicy;
    private RequestFilter cachePolicy;
    private HttpRequestBuilder params;
    private RuleBase queue;
    private CacheListenerBase job;
    private Class<? extends Task> taskClass;
    /**
     * Set to true only by schedule; cancelIfScheduled checks it before running the job.
     */
    private boolean scheduled;
    /**
     * Source of every default; assigned once in the constructor.
     */
    private TaskConfig config;
    private FileLoader threadMode;

    /**
     * Private, so instances come only from create or createDefault.
     */
    private TaskBuilder(TaskConfig config) {
        this.config = config;
        dispatchQueue = new DispatchQueue();
        dispatchQueue.setResultCallback(config.getDefaultResultCallback());
        dispatchQueue.setActionResult(config.getDefaultActionResult());
    }

    /**
     * 创建一个 TaskBuilder 实例
     * @param config 任务配置
     * @return TaskBuilder
     */
    public static TaskBuilder create(TaskConfig config) {
        return new TaskBuilder(config);
    }

    /**
     * 使用默认配置来创建 TaskBuilder 实例
     * @return TaskBuilder
     * @see #create(TaskConfig)
     */
    public static TaskBuilder createDefault() {
        return create(TaskConfig.getDefault());
    }

    /**
     * Like most getters here, this stores the config default in the field on the first call and
     * keeps that value afterwards. Setting the field to null makes the next call fetch the default
     * again.
     */
    public ActionBase getScheduler() {
        if (scheduler == null) {
            scheduler = config.getDefaultScheduler();
        }
        return scheduler;
    }

    public Class<? extends Task> getTaskClass() {
        if (taskClass == null) {
            taskClass = config.getDefaultTaskClass();
        }
        return taskClass;
    }

    public AdViewBuilder getResponseHandler() {
        if (responseHandler == null) {
            responseHandler = config.getDefaultResponseHandler();
        }

        return responseHandler;
    }

    public ModuleLoader getErrorCallback() {
        if (errorCallback == null) {
            errorCallback = config.getDefaultErrorCallback();
        }
        return errorCallback;
    }

    public BaseDialogTask getErrorHandler() {
        if (errorHandler == null) {
            errorHandler = config.getDefaultErrorHandler();
        }
        return errorHandler;
    }

    /**
     * Replaces any earlier params, including those built by setUrl.
     */
    public TaskBuilder setParams(HttpRequestBuilder params) {
        this.params = params;
        return this;
    }

    public final TaskConfig getConfig() {
        return config;
    }

    public TaskBuilder setCallbackClass(Class<? extends DownloadTask> callbackClass) {
        this.callbackClass = callbackClass;
        return this;
    }

    /**
     * 配置任务并加入分发队列, 然后启动
     */
    public void schedule(long delay) {
        // getJob creates a DefaultCacheListener when no job was set, so the job field is non-null
        // from here on.
        CacheListenerBase job = getJob();
        // Configured before it is enqueued, so the job already holds this builder and the delay
        // when the queue receives it.
        job.configure(this, delay);
        dispatchQueue.enqueue(job);
        // Set before launch, so isScheduled already returns true while the launcher runs.
        scheduled = true;
        TaskLauncher.getInstance().launch(this);
    }

    /**
     * 如果已经调度过, 则立刻执行
     */
    public void cancelIfScheduled() {
        // Runs the job directly on the calling thread rather than through the queue; does nothing
        // if schedule was never called.
        if (scheduled) {
            job.run();
        }
    }

    public CacheStrategy getRetryPolicy() {
        if (retryPolicy == null) {
            retryPolicy = config.getDefaultRetryPolicy();
        }
        return retryPolicy;
    }

    public RequestFilter getCachePolicy() {
        if (cachePolicy == null) {
            cachePolicy = config.getDefaultCachePolicy();
        }
        return cachePolicy;
    }

    public Class<? extends DownloadTask> getCallbackClass() {
        if (callbackClass == null) {
            callbackClass = config.getDefaultCallbackClass();
        }
        return callbackClass;
    }

    /**
     * 为 null 时使用配置中的默认值
     */
    public TaskBuilder setActionResult(ActionResult result) {
        // A null argument resets the queue to the config default instead of storing null.
        if (result == null) {
            dispatchQueue.setActionResult(config.getDefaultActionResult());
        } else {
            dispatchQueue.setActionResult(result);
        }
        return this;
    }

    public TaskBuilder setThreadMode(FileLoader threadMode) {
        this.threadMode = threadMode;
        return this;
    }

    public boolean isScheduled() {
        return scheduled;
    }

    public TaskBuilder setUrl(String url) {
        // Starts a fresh HttpRequestBuilder that holds only the URL, discarding any earlier
        // params.
        params = new HttpRequestBuilder().setUrl(url);
        return this;
    }

    public TaskBuilder setJob(CacheListenerBase job) {
        this.job = job;
        return this;
    }

    /**
     * Launches without enqueuing a job and without marking the builder as scheduled.
     */
    public void run() {
        TaskLauncher.getInstance().launch(this);
    }

    public TaskBuilder setQueue(RuleBase queue) {
        this.queue = queue;
        return this;
    }

    public TaskBuilder setCachePolicy(RequestFilter cachePolicy) {
        this.cachePolicy = cachePolicy;
        return this;
    }

    public TaskBuilder setScheduler(ActionBase scheduler) {
        this.scheduler = scheduler;
        return this;
    }

    public TaskBuilder setResultCallback(ResultCallback3 result) {
        // Follows the same null rule as setActionResult.
        if (result == null) {
            dispatchQueue.setResultCallback(config.getDefaultResultCallback());
        } else {
            dispatchQueue.setResultCallback(result);
        }
        return this;
    }

    public TaskBuilder setResponseHandler(AdViewBuilder responseHandler) {
        this.responseHandler = responseHandler;
        return this;
    }


    public HttpRequestBuilder getParams() {
        if (params == null) {
            params = config.getDefaultParams();
        }
        return params;
    }

    public TaskBuilder setCallbackHolder(AdLoader2 callbackHolder) {
        this.callbackHolder = callbackHolder;
        return this;
    }

    /**
     * The default job is created here instead of being taken from the config.
     */
    public CacheListenerBase getJob() {
        if (job == null) {
            job = new DefaultCacheListener();
        }

        return job;
    }

    public TaskBuilder setErrorHandler(BaseDialogTask errorHandler) {
        this.errorHandler = errorHandler;
        return this;
    }

    public TaskBuilder setErrorCallback(ModuleLoader errorCallback) {
        this.errorCallback = errorCallback;
        return this;
    }

    public TaskBuilder setRetryPolicy(CacheStrategy retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    /**
     * Returns the same DispatchQueue as getActionResult, typed as its result-callback side.
     */
    public ResultCallback3 getDispatchQueue() {
        return dispatchQueue;
    }

    public AdLoader2 getCallbackHolder() {
        if (callbackHolder == null) {
            callbackHolder = config.getDefaultCallbackHolder();
        }
        return callbackHolder;
    }

    public FileLoader getThreadMode() {
        // Unlike the other getters, this one does not store the default: while no thread mode is
        // set, each call asks the config again.
        return threadMode == null ? config.getDefaultThreadMode() : threadMode;
    }

    public RuleBase getQueue() {
        if (queue == null) {
            queue = config.getDefaultQueue();
        }
        return queue;
    }

    public ActionResult getActionResult() {
        return dispatchQueue;
    }

    public TaskBuilder setTaskClass(Class<? extends Task> taskClass) {
        this.taskClass = taskClass;
        return this;
    }
}
