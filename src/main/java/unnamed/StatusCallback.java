package unnamed;

/**
 * 状态通知回调
 *
 */
public interface StatusCallback {

    /**
     * 状态通知回调
     *
     * @param success 是否成功
     * @param message 消息
     */
    void onStatus(boolean success, String message);
}
