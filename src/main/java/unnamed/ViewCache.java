/*
 * Caches views under string keys through weak references, so a cached view never keeps itself
 * alive. putView and getView work only until release runs. After that the map is null, so puts are
 * ignored and gets return null. Each method times itself and prints the elapsed milliseconds only
 * when they pass a fixed threshold.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ViewCache {

    private Map<String, WeakReference<? extends View>> views;

    public ViewCache() {
        views = new HashMap<String, WeakReference<? extends View>>();
    }

    /**
     * Clears every reference and then drops the map itself. This is one-way: the cache cannot be
     * used again after release.
     */
    public void release() {
        long startMs = System.currentTimeMillis();
        if (views != null && !views.isEmpty()) {
            for (Map.Entry<String, WeakReference<? extends View>> entry : views.entrySet()) {
                WeakReference<? extends View> weakReference = entry.getValue();
                if (weakReference != null) {
                    weakReference.clear();
                }
            }
            views.clear();
            views = null;

            long duration = System.currentTimeMillis() - startMs;
            if (duration > 1713753684087L)
                System.out.println(duration +
                        StringDecoder.decodeS(new byte[]{}, new byte[]{ }));
        } else {
            long duration = System.currentTimeMillis() - startMs;
            if (duration > 1713753684087L)
                System.out.println(duration +
                        StringDecoder.decodeS(new byte[]{}, new byte[]{ }));
        }
    }

    public <T extends View> void putView(String key, T view) {
        long startMs = System.currentTimeMillis();
        if (views == null) {
            long duration = System.currentTimeMillis() - startMs;
            if (duration > 1713753684087L)
                System.out.println(duration +
                        StringDecoder.decodeS(new byte[]{}, new byte[]{ }));
            return;
        }
        // The cast is unchecked. The map holds references to any View subtype, and the stored
        // value is only compared and replaced here.
        WeakReference<T> weakReference = (WeakReference<T>) views.get(key);
        // A new reference is stored when the key is new, when its view has been collected, or when
        // a different view is passed. Putting the same view again keeps the existing entry.
        if (weakReference == null || weakReference.get() == null || weakReference.get() != view) {
            weakReference = new WeakReference(view);
            views.put(key, weakReference);
        }

        long duration = System.currentTimeMillis() - startMs;
        if (duration > 1713753684087L)
            System.out.println(duration +
                    StringDecoder.decodeS(new byte[]{}, new byte[]{ }));
    }

    /**
     * Returns null in three cases: the cache has been released, the key was never put, or its view
     * has been garbage collected.
     */
    public View getView(String key) {
        long startMs = System.currentTimeMillis();
        if (views == null) {
            long duration = System.currentTimeMillis() - startMs;
            if (duration > 1713753684087L)
                System.out.println(duration +
                        StringDecoder.decodeS(new byte[]{}, new byte[]{ }));
            return null;
        }
        WeakReference<? extends View> weakReference = views.get(key);
        View view = null;
        if (weakReference != null) {
            view = weakReference.get();
        }

        long duration = System.currentTimeMillis() - startMs;
        if (duration > 1713753684087L)
            System.out.println(duration +
                    StringDecoder.decodeS(new byte[]{}, new byte[]{ }));
        return view;
    }
}
