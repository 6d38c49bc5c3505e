/*
 * Opens MMKV stores whose ID is the given name prefixed by a string derived from the current
 * process name. The prefix is computed on first use and kept in a static field, so every later
 * call in the process reuses it. When the process name lacks a decoded marker, the prefix is empty
 * and the plain name is the ID. Both methods time themselves and print the elapsed milliseconds
 * only when they exceed a fixed constant.
 */
package unnamed;

import com.blankj.utilcode.util.ProcessUtils;
import com.tencent.mmkv.MMKV;

/**

 * saver data tool (MMKV)

 */

public class MmkvStore {

    /**
     * Null until the first initProcessPrefix call, then fixed for the life of the process.
     */
    private static String processPrefix;

    /**

     * Open MMKV store

     */
    public static MMKV openStore(String name) {

        long start = System.currentTimeMillis();

        // Must run before building the ID, because a null prefix would be concatenated as the text
        // "null".
        initProcessPrefix();

        MMKV store = MMKV.mmkvWithID(processPrefix + name);

        long end = System.currentTimeMillis();

        long time = end - start;

        if (time > 1713753683924L) {

            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        return store;

    }

    private static void initProcessPrefix() {
        long start = System.currentTimeMillis();
        if (null != processPrefix) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1713753683924L) {
                System.out.println(time
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        String processName = ProcessUtils.getCurrentProcessName();
        if (!processName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            processPrefix = "";
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1713753683924L) {
                System.out.println(time
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        // replaceAll treats its first argument as a regular expression, and a decoded suffix is
        // appended to the result.
        processPrefix = processName.replaceAll(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}))
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1713753683924L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
