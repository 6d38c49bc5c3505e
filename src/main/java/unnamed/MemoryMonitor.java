/*
 * Builds a text report of this process's memory use from reflective memory info, Java runtime
 * figures and native heap figures, and offers a static helper that clears state on an activity's
 * input method manager. The constructor resolves a service and a reflective method once and keeps
 * them in fields; getMemoryInfo reuses them on each call, and describeMemory builds the report
 * from its result. Reflective failures are caught and swallowed, so the report comes back null
 * rather than throwing.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

@SuppressWarnings({"JavaReflectionMemberAccess", "deprecation"})
public class MemoryMonitor {

    // Stays null if any constructor step fails, which makes getMemoryInfo return null.
    private Method memoryInfoMethod = null;

    private ActivityManager activityManager = null;

    // Holds only this process's id, passed as the single int[] argument of the reflective call.
    private int[] pids = null;

    public MemoryMonitor(Context context) {
        // Steps run in order, so an exception at any point leaves the later fields null while
        // earlier ones keep their values.
        try {
            activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            pids = new int[]{android.os.Process.myPid()};

            Class<?> ownerClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            memoryInfoMethod = ownerClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int[].class);
        } catch (Exception e) {
        }
    }

    private Debug.MemoryInfo getMemoryInfo()  {

        Method method = memoryInfoMethod;
        if(method != null) {
            try {
                // Wrapping pids in Object[] makes invoke pass the array as one argument instead of
                // spreading it; the first result entry matches the sole pid.
                Debug.MemoryInfo[] result = (Debug.MemoryInfo[]) method.invoke(activityManager, new Object[]{pids});
                // An empty result array throws here and is caught, giving null.
                return result[0];
            }
            catch(Exception e) {
            }
        }

        return null;
    }

    // Tries up to four times to call a window-token method on the input method manager and clear one of its fields.
    public static void detachInputMethodManager(Activity activity) {
        if(activity == null)
            return;

        int i = 0;
        // Pre-increment runs the body with i from 1 to 4; an exception skips to the next pass.
        while(++i != 5) {
            try {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(imm != null) {
                    Method tokenMethod = InputMethodManager.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), IBinder.class);
                    if (tokenMethod != null)
                        tokenMethod.invoke(imm, activity.getWindow().getDecorView().getWindowToken());

                    Field clearedField = InputMethodManager.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (clearedField != null) {
                        clearedField.setAccessible(true);
                        clearedField.set(imm, null);

                        // Returning only after the field is cleared means a failure in any earlier
                        // step leads to another attempt.
                        return;
                    }
                }
            }
            catch (Exception e) {
            }
        }
    }

    public String describeMemory() {
        String str = null;
        // A failed lookup or invoke leaves str null, and null is returned as is.
        Debug.MemoryInfo memoryInfo = getMemoryInfo();
        if(memoryInfo != null) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.dalvikPss
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.dalvikSharedDirty
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.dalvikPrivateDirty
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.nativePss
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.nativeSharedDirty
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.nativePrivateDirty
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.otherPss
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.otherSharedDirty
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.otherPrivateDirty
                    + StringDecoder.decode(new byte[]{}, new byte[]{});

            long allocated = Runtime.getRuntime().totalMemory();
            long free = Runtime.getRuntime().freeMemory();

            // Dividing bytes by 1024 twice gives mebibytes as a float, e.g. 8388608 bytes becomes
            // 8.0; the free figure below is divided once, giving kibibytes.
            str += StringDecoder.decode(new byte[]{}, new byte[]{}) + (allocated / 1024f / 1024f) + StringDecoder.decode(new byte[]{}, new byte[]{});
            str += StringDecoder.decode(new byte[]{}, new byte[]{}) + ((allocated - free) / 1024f / 1024f) + StringDecoder.decode(new byte[]{}, new byte[]{});
            str += StringDecoder.decode(new byte[]{}, new byte[]{}) + (free / 1024f) + StringDecoder.decode(new byte[]{}, new byte[]{});

            // Shifting right by 10 divides by 1024 and drops any remainder, e.g. 2097152 bytes
            // becomes 2048.
            long nativeHeapSize = Debug.getNativeHeapSize() >> 10;
            long nativeHeapAllocatedSize = Debug.getNativeHeapAllocatedSize() >> 10;
            long nativeHeapFreeSize = Debug.getNativeHeapFreeSize() >> 10;

            str += StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeHeapSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeHeapAllocatedSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeHeapFreeSize + StringDecoder.decode(new byte[]{}, new byte[]{});

        }

        return str;
    }

}
