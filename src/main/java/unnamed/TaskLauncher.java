/*
 * Turns a TaskBuilder into a running task. It creates the configured Task or DownloadTask class
 * through its no-argument constructor, attaches the builder and a fresh callback object, and
 * submits the task to the executor from the builder's config. A single launcher is created lazily
 * and shared.
 */
package unnamed;

/**
 * 用于启动任务
 */

public final class TaskLauncher {
    private TaskLauncher() {
    }

    private static TaskLauncher instance;

    public static TaskLauncher getInstance() {
        if (instance == null) {
            instance = new TaskLauncher();
        }
        return instance;
    }

    /**
     * 创建任务实例并交给配置中的执行器执行
     * @param builder 任务配置
     */
    public void launch(TaskBuilder builder) {
        SafeAdCallback callbackHolder = new SafeAdCallback();
        callbackHolder.bindConfig(builder);
        // onStart fires before the task class is instantiated, so it runs even when instantiation
        // then fails.
        callbackHolder.onStart();
        Task task;
        try {
            // Requires an accessible no-argument constructor; any failure is rethrown as a
            // RuntimeException naming the class.
            task = builder.getTaskClass().newInstance();
        } catch (Exception e) {
            throw new RuntimeException(String.format("Could not create instance for %s",
                    builder.getTaskClass().getCanonicalName()), e);
        }
        task.setBuilder(builder);
        task.setCallback(callbackHolder);

        // The config's executor decides the thread the task runs on.
        builder.getConfig().getExecutor().execute(task);
    }

    /**
     * 创建 DownloadTask 实例, 绑定回调分发器后交给配置中的执行器执行
     * @param builder 任务配置
     */
    public void launchWithCallback(UpdateInfo adInfo, TaskBuilder builder) {
        // Each launch gets a new dispatcher holding this builder and adInfo, and it becomes the
        // task's listener.
        CallbackDispatcher dispatcher = new CallbackDispatcher();
        dispatcher.setAdContext(builder);
        dispatcher.setAdInfo(adInfo);
        DownloadTask task;
        try {
            task = builder.getCallbackClass().newInstance();
        } catch (Exception e) {
            throw new RuntimeException(String.format("Could not create instance for %s",
                    builder.getCallbackClass().getCanonicalName()), e);
        }
        task.setDownloadInfo(adInfo);
        task.setClient(builder);
        task.setListener(dispatcher);

        builder.getConfig().getExecutor().execute(task);
    }
}
