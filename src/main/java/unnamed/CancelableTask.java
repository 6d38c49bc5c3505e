package unnamed;

/**
 * 可取消的任务
 */
public interface CancelableTask {

    /**
     * 取消任务
     */
    void cancel();

    /**
     * 任务结束
     */
    void onFinish();
}
