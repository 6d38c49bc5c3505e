/*
 * Contract for resume and pause callbacks, plus an activity query.
 */
package unnamed;

/**
 * 可见性监听接口
 */
public interface VisibilityListener {
    void onResume();

    void onPause();

    /**
     * 判断是否处于活跃状态
     */
    boolean isActive();
}
