/*
 * Callback that receives progress data strings and a completion signal, with or without final
 * data.
 */
package unnamed;

/**
 * @Description: 进度回想
 */
public interface ProgressCallback {
    /**
     * 进度更新数据回调
     */
    void setProgressData(String data);

    /**
     * 进度更新完成
     */
    void complete(String data);

    void complete();
}
