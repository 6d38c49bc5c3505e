/*
 * Wraps the decor views of selected activities and keeps small pieces of ad state, acting as
 * application lifecycle callbacks. Callers register keyword lists per key with putKeywords. On
 * each activity creation, every key with a keyword inside the activity's local class name is
 * recorded as matched, and the first match causes the decor view's children to be moved into a
 * ProxyAdFrameLayout. releaseKey can only drop a key after such a match. The tracker also dedupes
 * item ids per key and notes when two consecutive recorded sizes were equal and nonzero;
 * destroying any activity resets that flag.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.manager.ProxyAdFrameLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ActivityAdTracker implements Application.ActivityLifecycleCallbacks {

    // 日志
    private final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 实例
    private volatile static ActivityAdTracker instance;
    // 被包装过的Activity
    public HashSet<String> activityNames = new HashSet<>();
    // 命中过关键词的Key
    private HashSet<String> matchedKeys = new HashSet<>();
    // Key -> Keywords
    private ConcurrentHashMap<String, ArrayList<String>> keywordMap = new ConcurrentHashMap<>();
    // Key -> TAG被释放
    private ConcurrentHashMap<String, HashSet<String>> seenItemsByKey = new ConcurrentHashMap<>();

    /**
     * Size from the previous recordSize call, compared against the next one.
     */
    private float lastWidth;
    private float lastHeight;
    /**
     * Set by recordSize and cleared only by forgetActivity, so it stays true across later
     * differing sizes until an activity is destroyed.
     */
    private boolean sameSize;

    /**
     * Instances come only from getInstance.
     */
    private ActivityAdTracker() {
    }

    /**
     * Removing the name lets the next activity of the same class be wrapped again; it also resets
     * the size flag.
     */
    private void forgetActivity(Activity activity) {
        long start = System.currentTimeMillis();
        String activityName = activity.getLocalClassName();
        sameSize = false;
        activityNames.remove(activityName);
        long time = System.currentTimeMillis() - start;
        if (time > 1713753684260L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Double-checked locking; the volatile field makes the second thread see a fully built
     * instance, and the lock keeps two threads from both creating one.
     */
    public static ActivityAdTracker getInstance() {
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ActivityAdTracker.class) {
                if (instance == null) {
                    instance = new ActivityAdTracker();
                }
            }
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1713753684260L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return instance;
    }

    /**
     * Matching runs before wrapping. An exception from either is swallowed so lifecycle dispatch
     * continues, and if matchActivity throws, no wrapping happens.
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        long start = System.currentTimeMillis();
        try {
            matchActivity(activity);
            wrapDecorView(activity);
        } catch (Exception e) {
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1713753684260L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * This callback and the resumed, paused, stopped and save-state callbacks do no tracking work.
     */
    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        long start = System.currentTimeMillis();
        long time = System.currentTimeMillis() - start;
        if (time > 1713753684260L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        long start = System.currentTimeMillis();
        long time = System.currentTimeMillis() - start;
        if (time > 1713753684260L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        long start = System.currentTimeMillis();
        long time = System.currentTimeMillis() - start;
        if (time > 1713753684260L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        long start = System.currentTimeMillis();
        long time = System.currentTimeMillis() - start;
        if (time > 1713753684260L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        long start = System.currentTimeMillis();
        long time = System.currentTimeMillis() - start;
        if (time > 1713753684260L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        long start = System.currentTimeMillis();
        try {
            forgetActivity(activity);
        } catch (Exception e) {
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1713753684260L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Plain substring test on the local class name, so keyword "Splash" matches
     * "ui.SplashActivity". No loop breaks early, so every key with any matching keyword is
     * recorded; repeated matches are harmless in the set.
     */
    private void matchActivity(Activity activity) {
        long start = System.currentTimeMillis();
        for (Map.Entry<String, ArrayList<String>> entry : keywordMap.entrySet()) {
            ArrayList<String> values = entry.getValue();
            if (values != null) {
                for (String keyword : values) {
                    if (activity.getLocalClassName().contains(keyword)) {
                        matchedKeys.add(entry.getKey());
                    }
                }
            }
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1713753684260L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Uses the same substring test as matchActivity but stops at the first hit, since it only
     * decides whether to wrap. The name is recorded even when the window or decor view is null, so
     * such an activity is not retried until it is destroyed.
     */
    private void wrapDecorView(Activity activity) {
        long start = System.currentTimeMillis();
        String activityName = activity.getLocalClassName();
        // 满足条件的Activity
        boolean one = false;
        for (Iterator<ArrayList<String>> iterator = keywordMap.values().iterator(); iterator.hasNext(); ) {
            ArrayList<String> values = iterator.next();
            if (values != null) {
                for (String keyword : values) {
                    if (activity.getLocalClassName().contains(keyword)) {
                        one = true;
                        break;
                    }
                }
            }
            if (one) {
                break;
            }
        }
        if (!one) {
            long time = System.currentTimeMillis() - start;
            if (time > 1713753684260L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // 经过包装的ActivityName
        if (activityNames.contains(activityName)) {
            long time = System.currentTimeMillis() - start;
            if (time > 1713753684260L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // 获取窗口
        Window window = activity.getWindow();
        if (window != null) {
            // 获取DecorView
            ViewGroup decorViewGroup = (ViewGroup) window.getDecorView();
            if (decorViewGroup != null) {
                // 新建自定义FrameLayout
                FrameLayout frameLayout = new ProxyAdFrameLayout(activity);
                // 获取DecorView下的全部孩子
                int childCount = decorViewGroup.getChildCount();
                // 把全部孩子都放到新FrameLayout中去,并且移除
                for (int i = childCount - 1; i >= 0; i--) {
                    View mView = decorViewGroup.getChildAt(i);
                    if (mView != null) {
                        decorViewGroup.removeView(mView);
                        frameLayout.addView(mView);
                    }
                }
                // 添加新的FrameLayout到DecorView中去
                decorViewGroup.addView(frameLayout);
            }
        }

        // 记录Activity名称
        activityNames.add(activityName);
        long time = System.currentTimeMillis() - start;
        if (time > 1713753684260L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns true and drops both the matched flag and the keywords only for a key that has
     * matched; otherwise returns false and the keywords stay registered. Any exception here also
     * returns true.
     */
    public boolean releaseKey(String key) {
        long start = System.currentTimeMillis();
        try {
            if (matchedKeys.contains(key)) {
                matchedKeys.remove(key);
                keywordMap.remove(key);
                long time = System.currentTimeMillis() - start;
                if (time > 1713753684260L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
        } catch (Exception e) {
            long time = System.currentTimeMillis() - start;
            if (time > 1713753684260L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1713753684260L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }


    /**
     * Re-registering clears the key's matched state, so the key must match a newly created
     * activity before releaseKey succeeds. A null key or list throws inside ConcurrentHashMap, and
     * that is swallowed.
     */
    public void putKeywords(String key, ArrayList<String> keywords) {
        long start = System.currentTimeMillis();
        try {
            matchedKeys.remove(key);
            keywordMap.put(key, keywords);
        } catch (Exception e) {
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1713753684260L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Exact float comparison against the previous call: recordSize(300, 250) twice sets the flag,
     * while (0, 0) twice does not. The flag is never cleared here.
     */
    public void recordSize(float width, float height) {
        long start = System.currentTimeMillis();
        if (lastWidth == width && lastHeight == height) {
            if (width != 0 && height != 0) {
                sameSize = true;
            }
        }
        lastWidth = width;
        lastHeight = height;
        long time = System.currentTimeMillis() - start;
        if (time > 1713753684260L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns true only when itemId was already seen under this key. For example, addSeenItem("k",
     * "a") returns false the first time and true the second. An empty or null id returns false and
     * is not stored; a null key makes the map lookup throw, which is caught and yields false.
     */
    public boolean addSeenItem(String key, String itemId) {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(itemId)) {
            long time = System.currentTimeMillis() - start;
            if (time > 1713753684260L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        try {
            // 当前key的Tag释放情况
            HashSet<String> set = seenItemsByKey.get(key);
            // The first id for a key creates its set and counts as unseen.
            if (set == null) {
                set = new HashSet<>();
                set.add(itemId);
                seenItemsByKey.put(key, set);
                long time = System.currentTimeMillis() - start;
                if (time > 1713753684260L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            boolean add = set.add(itemId);
            long time = System.currentTimeMillis() - start;
            if (time > 1713753684260L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return !add;
        } catch (Throwable throwable) {
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1713753684260L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    public boolean isSameSize() {
        long start = System.currentTimeMillis();
        boolean result = sameSize;
        long time = System.currentTimeMillis() - start;
        if (time > 1713753684260L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
