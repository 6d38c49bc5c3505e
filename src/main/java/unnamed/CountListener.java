package unnamed;

/**
 * 计数变化监听器
 */
public interface CountListener {
    /**
     * 计数变化回调
     * @param count 当前计数
     */
    void onCountChanged(int count);
}
