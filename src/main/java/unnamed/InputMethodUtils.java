/*
 * Static helpers that get the InputMethodManager from the context's system services and use it to
 * show, hide or test the soft keyboard; hideSoftInputIfActive combines the test with the hide.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 输入法管理工具类
 */
public class InputMethodUtils {

	/**
	 * 输入法激活时隐藏输入法
	 */
	public static void hideSoftInputIfActive(Context context, View view) {
		// Hiding is skipped unless isSoftInputActive reports true.
		if (isSoftInputActive(context)) {
			hideSoftInput(context, view);
		}
	}

	/**
	 * 显示输入法
	 */
	public static void showSoftInput2(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
		// Flag 0 requests the keyboard with no extra show options.
		imm.showSoftInput(view, 0);
	}

	/**
	 * 隐藏输入法
	 */
	public static void hideSoftInput(Context context, View view) {
		((InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}))).hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * 判断输入法是否激活
	 */
	public static boolean isSoftInputActive(Context context) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
		// A missing manager counts as inactive, so hideSoftInputIfActive then does nothing.
		return imm != null && imm.isActive();
	}

}
