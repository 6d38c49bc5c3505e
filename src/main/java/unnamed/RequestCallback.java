package unnamed;

/**
 * 请求回调
 */
public interface RequestCallback {

    String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 成功回调
     *
     * @param userInfo 返回的数据
     */
    void onSuccess(UserInfo3 userInfo);

    /**
     * 取消回调
     */
    void onCancel();

    /**
     * 错误回调
     *
     * @param message 错误信息
     */
    void onError(String message);
}
