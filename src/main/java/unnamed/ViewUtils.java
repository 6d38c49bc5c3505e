/*
 * Static view helpers: detach a view from its parent and convert dp to pixels.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewUtils {
    /**
     * 从父控件移除view
     *
     * @param v 需要被移除的view
     */
    public static void removeFromParent(View v) {
        long start = System.currentTimeMillis();
        // Null views, views without a parent, and parents that are not a ViewGroup are left
        // untouched.
        if (v != null) {
            ViewParent viewParent = v.getParent();
            if (viewParent instanceof ViewGroup) {
                ((ViewGroup) viewParent).removeView(v);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753683988L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 像素单位转换
     *
     * @param context 上下文对象
     * @param dpValue dp值
     */
    public static int dpToPx(Context context, float dpValue) {
        long start = System.currentTimeMillis();
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28.0, so 28.
        int px = (int) (dpValue * scale + 0.5f);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753683988L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return px;
    }

}
