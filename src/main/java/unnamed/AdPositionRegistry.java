/*
 * Holds a process-wide map from string keys to AdPositionSettings. getInstance creates the single
 * registry lazily, with double-checked locking, and getEntry and putEntry read and write that one
 * shared map.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;

public class AdPositionRegistry {

    /**
     * The field is volatile so that another thread reading it outside the lock sees a fully
     * constructed registry.
     */
    private static volatile AdPositionRegistry instance;
    /**
     * This map is shared by every caller, and getEntry and putEntry do no locking around it.
     */
    private LinkedTreeMap<String, AdPositionSettings> entries = new LinkedTreeMap<>();

    public static AdPositionRegistry getInstance() {
        long start = System.currentTimeMillis();

        AdPositionRegistry result = instance;
        if (result == null) {
            try {
                // The second null check inside the lock stops two threads from each creating a
                // registry.
                synchronized (AdPositionRegistry.class) {
                    result = instance;
                    if (result == null) {
                        instance = result = new AdPositionRegistry();
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713753684253L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // A failure is rethrown after the timing check, so callers still see the original
                // exception.
                throw e;
            }
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684253L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public AdPositionSettings getEntry(String key) {
        long start = System.currentTimeMillis();

        // An empty or null key returns null without touching the map. A key that is present
        // returns its entry, and one that is absent also returns null.
        if (TextUtils.isEmpty(key)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713753684253L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdPositionSettings entry = entries.get(key);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684253L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return entry;
    }

    public void putEntry(String key, AdPositionSettings entry) {
        long start = System.currentTimeMillis();

        // Putting an existing key replaces the old entry for that key.
        entries.put(key, entry);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684253L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
