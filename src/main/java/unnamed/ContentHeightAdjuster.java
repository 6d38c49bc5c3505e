/*
 * Keeps an activity's content view sized to the part of the window that stays visible, so a soft
 * keyboard shrinks the view rather than covering it. The constructor takes the first child of the
 * android.R.id.content frame and registers a global-layout listener on it. Each layout pass calls
 * handleGlobalLayout, which runs adjustContentHeight. That method compares the window's visible
 * display frame with the frame's measured height and rewrites the child's LayoutParams height.
 * removeLayoutListener detaches the listener and ends the adjustment.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class ContentHeightAdjuster {

    /**
     * 上一次记录的可见高度
     */
    private int lastVisibleHeight;

    /**
     * 顶层content布局
     */
    private final FrameLayout contentFrame;

    /**
     * ContentView，即setContentView所设置的布局。
     * 用于获取WindowVisibleDisplayFrame
     */
    private View contentChild;

    /**
     * 监听contentView的内容变化
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * contentView的布局属性参数
     */
    private FrameLayout.LayoutParams contentLayoutParams;

    public ContentHeightAdjuster(Activity serviceAgent) {
        // The activity must already have its content set: getChildAt(0) returns null on an empty
        // frame, and the listener registration below would then throw.
        contentFrame = serviceAgent.findViewById(android.R.id.content);
        contentChild = contentFrame.getChildAt(0);
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long startTime = System.currentTimeMillis();
                handleGlobalLayout(ContentHeightAdjuster.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684309L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        contentChild.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // The same params object is changed in place later rather than replaced, so requestLayout
        // picks up each new height.
        contentLayoutParams = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
    }

    /**
     * 调整内容视图高度方法
     */
    private void adjustContentHeight() {
        long startTime = System.currentTimeMillis();
        // 我们假设键盘收起后ContentView的高度为setContentView所设置的高度
        int visibleHeight = getVisibleHeight();
        // lastVisibleHeight starts at 0, so the first pass with a non-zero visible height always
        // sets a height; later passes do nothing until the visible height changes, which also
        // keeps requestLayout from re-running the work on every pass it triggers.
        if (visibleHeight != lastVisibleHeight) {
            int heightDiff = contentFrame.getMeasuredHeight() - visibleHeight;
            // More than a quarter of the frame hidden counts as a keyboard: frame 2000 and visible
            // 1200 give a diff of 800 > 500, so with a 60px status bar the height becomes 2000 -
            // 800 + 60 = 1260; visible 1900 gives a diff of 100 and resets the height to 2000.
            if (heightDiff > contentFrame.getMeasuredHeight() / 4) {
                // 计算方法：ContentView高度 = 屏幕高度 - 键盘高度 + 状态栏高度
                if (Build.VERSION.SDK_INT >= 19) {
                    // 获取状态栏高度
                    int statusBarHeight = StatusBarUtils3.getStatusBarHeight(contentFrame.getResources());
                    contentLayoutParams.height = contentFrame.getMeasuredHeight() - heightDiff + statusBarHeight;
                } else {
                    // 如果Android版本小于4.4，没有沉浸式状态栏和导航栏，就不必进行上述计算
                    contentLayoutParams.height = contentFrame.getMeasuredHeight() - heightDiff;
                }
            } else {
                // 若隐藏键盘，重置View的高度
                contentLayoutParams.height = contentFrame.getMeasuredHeight();
            }
            contentChild.requestLayout();
            // Recorded only after the new height is applied, so each change in visible height is
            // handled once.
            lastVisibleHeight = visibleHeight;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684309L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void handleGlobalLayout(ContentHeightAdjuster adjuster) {
        long startTime = System.currentTimeMillis();
        // Static entry point for the listener; it only delegates to the instance method.
        adjuster.adjustContentHeight();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684309L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取ContentView当前的可用高度
     * 主要用于keyboard显示时的高度计算
     */
    private int getVisibleHeight() {
        long startTime = System.currentTimeMillis();
        Rect r = new Rect();
        contentChild.getWindowVisibleDisplayFrame(r);
        // Bottom minus top of the visible window region, in pixels of window coordinates.
        int visibleHeight = r.bottom - r.top;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684309L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return visibleHeight;
    }

    /**
     * 取消ContentView layout监听器
     */
    public void removeLayoutListener() {
        long startTime = System.currentTimeMillis();
        // The listener is cleared after removal, so a second call does nothing, and layout passes
        // after the first call no longer resize the content.
        if (layoutListener != null && contentChild != null) {
            contentChild.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684309L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
