/*
 * Measures the soft keyboard's height from a window's visible display frame and reports changes
 * through a layout listener. getKeyboardHeight is the core: isKeyboardVisible and the listener
 * both call it. It keeps two static values shared by every window in the process: the largest
 * bottom seen on the first call, and a baseline gap recorded while the keyboard counts as closed.
 * attachSoftInputListener hooks the content view's global layout events and stores that hook as a
 * view tag, so removeSoftInputListener can later find and detach it.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

/**
 * 软件输入法相关操作类;
 */
public final class SoftInputHelper {
    /**
     * Key for View.setTag(int, Object). attach writes the listener under it and remove reads it
     * back, so both must use this same value.
     */
    private static final int SOFT_INPUT_TAG_KEY = -8;
    /**
     * Process-wide state: maxBottom is fixed on the first getKeyboardHeight call and never reset.
     * keyboardHeight holds the last gap measured while the keyboard was closed, and later results
     * are offset by it.
     */
    private static int maxBottom, keyboardHeight;

    /**
     * Throws even when invoked through reflection, so the class is used only through its static
     * methods.
     */
    private SoftInputHelper() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 获取当前键盘高度
     *
     * @param window 窗口
     * @return 键盘高度
     */
    public static int getKeyboardHeight(@NonNull Window window) {
        View contentView = window.getDecorView();
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        // Only the first call sets maxBottom. Later calls, including calls for other windows,
        // reuse it.
        if (maxBottom == 0) {
            maxBottom = Math.max(contentView.getBottom(), rect.bottom);
        }
        // Example: maxBottom 2400 and rect.bottom 2300 give 100. With bars of 120 and 60 the
        // threshold is 180, so 100 becomes the baseline and 0 is returned. If rect.bottom later
        // drops to 1500, the gap is 900, which is above 180, so 900 - 100 = 800 is returned.
        int keyboardHeight = maxBottom - rect.bottom;
        // 如果键盘高度小于此, 则认为键盘盖上了;
        if (keyboardHeight <= (getNavigationBarHeight() + getStatusBarHeight())) {
            SoftInputHelper.keyboardHeight = keyboardHeight;
            return 0;
        } else {
            // Subtracting the baseline removes the gap that was already present while the keyboard
            // was closed.
            return keyboardHeight - SoftInputHelper.keyboardHeight;
        }
    }

    /**
     * 监听键盘高度变化
     *
     * @param activity 界面
     * @param listener 监听
     */
    public static void attachActivityListener(@NonNull Activity activity, @NonNull OnSoftInputChangedListener listener) {
        attachSoftInputListener(activity.getWindow(), listener);
    }

    /**
     * 键盘是否可见
     *
     * @param activity 界面
     * @return 是否显示
     */
    public static boolean isKeyboardVisible(@NonNull Activity activity) {
        // True only when the height exceeds the bar threshold, because getKeyboardHeight returns 0
        // at or below it. This call can also update the shared baseline.
        return getKeyboardHeight(activity.getWindow()) > 0;
    }

    private static int getNavigationBarHeight() {
        Resources res = Utils.getApp().getResources();
        int id = res.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getIdentifier returns 0 when no such resource exists. The height then counts as 0, which
        // lowers the closed threshold.
        if (id != 0) {
            return res.getDimensionPixelSize(id);
        }
        return 0;
    }

    /**
     * 状态栏高度;
     *
     * @return 状态栏高度
     */
    private static int getStatusBarHeight() {
        // Its result is added to the navigation bar height to form the threshold below which the
        // keyboard counts as closed.
        Resources res = Utils.getApp().getResources();
        int id = res.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res.getDimensionPixelSize(id);
    }

    /**
     * 为窗口添加一个键盘高度监听器
     * 防止多次添加, 可以先{@code removeSoftInputListener(Window)}一下;
     *
     * @param window   窗口
     * @param listener 监听
     */
    public static void attachSoftInputListener(@NonNull final Window window, @NonNull final OnSoftInputChangedListener listener) {
        // 清除 FLAG_LAYOUT_NO_LIMITS 标志
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        // 为content增加布局改变监听, 监听界面上view, 键盘弹出等都会改变content中view的大小;
        final FrameLayout content = (FrameLayout) window.findViewById(Window.ID_ANDROID_CONTENT);
        // A one-element array lets the anonymous listener update the last reported height, since
        // captured locals must be effectively final. The first value is measured here, so the
        // listener fires only on a later change.
        final int[] keyboardHeight = new int[]{getKeyboardHeight(window)};
        final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int softInput = getKeyboardHeight(window);
                // Layout passes that leave the height unchanged do not call the listener.
                if (keyboardHeight[0] != softInput) {
                    listener.onSoftInputChanged(softInput);
                    keyboardHeight[0] = softInput;
                }
            }
        };
        // Runs on every global layout of the content tree, so getKeyboardHeight is called often.
        // The content view must be a FrameLayout, or the cast above throws ClassCastException.
        content.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

        // 用于存放监听器, 为移除监听器有用;
        content.setTag(SOFT_INPUT_TAG_KEY, globalLayoutListener);
    }

    /**
     * 移除布局变化监听
     *
     * @param window 界面
     */
    public static void removeSoftInputListener(@NonNull Window window) {
        // android.R.id.content is the same view that attach found through
        // Window.ID_ANDROID_CONTENT.
        View view = window.findViewById(android.R.id.content);
        if (view == null) {
            return;
        }
        Object listener = view.getTag(SOFT_INPUT_TAG_KEY);
        // removeOnGlobalLayoutListener exists from API 16, hence the version check. On older
        // versions, or when no listener tag is present, nothing is removed.
        if (listener instanceof ViewTreeObserver.OnGlobalLayoutListener && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) listener);
        }
    }

    /**
     * 软键盘变化监听
     */
    public interface OnSoftInputChangedListener {
        /**
         * Receives the value from getKeyboardHeight: 0 when closed, otherwise the height above the
         * baseline.
         */
        void onSoftInputChanged(int height);
    }
}
