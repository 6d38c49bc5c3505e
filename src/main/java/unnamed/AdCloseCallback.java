/*
 * Callback interface whose single method runs when an ad is closed.
 */
package unnamed;

/**
 * 描述：广告关闭回调
 */
public interface AdCloseCallback {
    void onClose();
}
