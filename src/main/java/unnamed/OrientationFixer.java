/*
 * Clears an Activity's requested screen orientation through reflection on API 26.
 * fixOrientationForOreo checks the SDK level first, then asks needsOrientationReset, which reads
 * the activity's styled attributes and passes them to a reflectively found static ActivityInfo
 * method; only a true answer leads to resetScreenOrientation. Reflection names come from
 * StringDecoder, and any failure is logged and treated as false.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class OrientationFixer {
	/**
	 * Android O (API 26) 에서 screenOrientation 적용 안되는 문제 임시 해결 method
	 * @param activity    target activity
	 */
	public static void fixOrientationForOreo(Activity activity) {
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O
				&& needsOrientationReset(activity)) {
			resetScreenOrientation(activity);
		}
	}

	// 리플렉션으로 Activity 의 ActivityInfo 를 얻어 screenOrientation 을 초기화하는 함수
	private static boolean resetScreenOrientation(Activity activity) {
		try {
			Field infoField = Activity.class.getDeclaredField(StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
			infoField.setAccessible(true);
			((ActivityInfo) infoField.get(activity)).screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
			infoField.setAccessible(false);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	private static boolean needsOrientationReset(Activity activity) {
		boolean result = false;
		try {
			// The attribute set is an int[] read from a static field of a class loaded by name.
			TypedArray typedArray = activity.obtainStyledAttributes((int[]) Class.forName(StringDecoder.decode(
					new byte[] {},
					new byte[] {})).getField(StringDecoder.decode(
					new byte[] {},
					new byte[] {})).get(null));
			Method method = ActivityInfo.class.getMethod(StringDecoder
					.decode(new byte[] {},
							new byte[] {}), TypedArray.class);
			method.setAccessible(true);
			result = (Boolean) method.invoke(null, typedArray);
			method.setAccessible(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
