/*
 * Keeps one lazily created manager holding three check items and lets callers mark an item by its
 * type, query it, or render all items as text. In debug builds, checkAndShow starts a 20-second
 * window on its first call. On the first call after that window it reads a persisted flag, and if
 * the flag is unset it shows the dialog with describeItems() when any item is unchecked. It then
 * stores the flag so the dialog appears at most once per stored preference. Every method measures
 * its own wall-clock duration and prints only past a fixed threshold, which never changes the
 * result.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.yao.guang.standard.CheckStandardDialog;

import java.util.ArrayList;
import java.util.List;

public class StandardCheckManager {
    /**
     * Built once in the constructor and never resized, so lookups by type scan these three entries
     * in insertion order.
     */
    private List<CheckItem> items;
    /**
     * Any value of zero or less means the window has not started; it is set once and never moved
     * forward, so the 20 seconds count from the first qualifying call.
     */
    private long lastCheckTime = -1L;
    /**
     * Mirrors the persisted flag after the first read; once true, checkAndShow returns early
     * without touching preferences.
     */
    private boolean hasShowDialog = false;
    private static volatile StandardCheckManager instance;

    private StandardCheckManager() {
        items = new ArrayList<>();
        // Types come from ItemState, so items with ids 1, 2 and 3 have types 0, 1 and 2;
        // markChecked(1) therefore marks the item with id 2.
        items.add(new CheckItem(1, ItemState.STATE_UNCHECKED, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false));
        items.add(new CheckItem(2, ItemState.STATE_CHECKED, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false));
        items.add(new CheckItem(3, ItemState.STATE_PENDING, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false));
    }

    public class CheckItem {
        private int id;
        private int type;
        private String title;
        private String message;
        private boolean checked;
        public CheckItem(int id, int type, String title, String message, boolean checked) {
            this.id = id;
            this.type = type;
            this.title = title;
            this.message = message;
            this.checked = checked;
        }

        /**
         * Only flips the flag; nothing here clears it again, so an item stays checked for the life
         * of the manager.
         */
        public void markChecked() {
            long startTime = System.currentTimeMillis();
            checked = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684395L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public static boolean isChecked(CheckItem checkItem) {
            long startTime = System.currentTimeMillis();
            boolean checked = checkItem.checked;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684395L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return checked;
        }

        /**
         * Callers match on this type, not on id, when marking or querying items.
         */
        public static int getType(CheckItem checkItem) {
            long startTime = System.currentTimeMillis();
            int type = checkItem.type;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684395L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return type;
        }

        @Override
        public String toString() {
            long startTime = System.currentTimeMillis();
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(id);
            stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            stringBuffer.append(title);
            stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            stringBuffer.append(checked ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!checked) {
                stringBuffer.append("\n ");
                stringBuffer.append(message);
            }
            String result = stringBuffer.toString();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684395L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public interface ItemState {
        int STATE_UNCHECKED = 0;
        int STATE_CHECKED = 1;
        int STATE_PENDING = 2;
    }

    /**
     * 描述检查项
     *
     */
    public static String describeItems() {
        long startTime = System.currentTimeMillis();
        StandardCheckManager manager = getInstance();
        StringBuffer stringBuffer = new StringBuffer();
        int i = 0;
        for (CheckItem item : manager.items) {
            if (i != 0) {
                stringBuffer.append("\n");
            }
            i++;
            stringBuffer.append(item.toString());
        }
        String result = stringBuffer.toString();
        // Prints the elapsed time only when the call exceeds the threshold
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 标记检查项为已检查
     */
    public static void markChecked(int type) {
        long startTime = System.currentTimeMillis();
        StandardCheckManager manager = getInstance();
        for (CheckItem item : manager.items) {
            if (CheckItem.getType(item) == type) {
                item.markChecked();
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断所有检查项是否已检查
     */
    public boolean allChecked() {
        long startTime = System.currentTimeMillis();
        for (CheckItem item : instance.items) {
            if (!CheckItem.isChecked(item)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684396L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 检查并显示对话框
     */
    public static void checkAndShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (!AppInitializer.isDebugBuild()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684396L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        StandardCheckManager manager = getInstance();

        if (manager.hasShowDialog) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684396L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The first call only records the start time and returns, so no dialog can appear on the
        // very first check.
        if (manager.lastCheckTime <= 0) {
            manager.lastCheckTime = SystemClock.elapsedRealtime();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684396L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            long curTime = SystemClock.elapsedRealtime();
            long duration = curTime - manager.lastCheckTime;
            // The window must be strictly exceeded: started at 5,000 ms, a call at 25,000 ms
            // returns and one at 25,001 ms goes on.
            if (!(duration > (20 * 1000))) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684396L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        PrefsStore2 prefsStore = new PrefsStore2(activity.getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A true value from storage marks the dialog as already shown, and the in-memory flag then
        // blocks every later call.
        manager.hasShowDialog = prefsStore.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!manager.hasShowDialog) {
            // Set before the checks so the flag is stored even when every item is checked and no
            // dialog opens.
            manager.hasShowDialog = true;
            if (!manager.allChecked()) {
                new CheckStandardDialog(activity).showContent(describeItems());
            }
            // Written after the dialog is requested; the next launch reads this value and skips
            // the dialog.
            prefsStore.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断指定类型的检查项是否已检查
     */
    public static boolean isChecked(int type) {
        long startTime = System.currentTimeMillis();
        StandardCheckManager manager = getInstance();
        for (CheckItem item : manager.items) {
            if (CheckItem.getType(item) == type) {
                boolean checked = CheckItem.isChecked(item);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684396L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return checked;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Double-checked locking on the volatile field creates the manager once; the catch rethrows
     * any failure unchanged after the timing check.
     */
    public static StandardCheckManager getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (StandardCheckManager.class) {
                    if (instance == null) {
                        instance = new StandardCheckManager();
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713753684396L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        StandardCheckManager manager = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }

}
