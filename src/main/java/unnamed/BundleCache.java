/*
 * Keeps a catalog of titled sections both in an MMKV store and behind a soft in-memory reference,
 * so reads try memory first and otherwise rebuild the catalog from disk. Each section is stored as
 * fastjson text under its own title, and a separate key holds the joined list of titles that
 * loadBundle walks to reassemble the catalog. saveBundleAsync publishes a catalog to memory at
 * once, then on a background thread records the title list and a timestamp and prunes sections
 * that fell out of the list. updateItem and saveItemAsync rewrite single sections in the
 * background, and updateItem finds its targets through getBundle.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class BundleCache {
    /**
     * Name of the MMKV instance that every read and write in this class opens.
     */
    public static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String indexKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Used as the only key of memoryCache and also read by hasBundle from the MMKV store.
     */
    public static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String timeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Stores the titles of all sections joined by a separator, which are also the keys of the
     * sections' JSON entries.
     */
    private static final String keysKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    // Loaded catalog kept softly so it can be dropped under memory pressure
    private static final Map<String, SoftReference<Object>> memoryCache = new ConcurrentHashMap<>();

    /**
     * Copies the incoming section's groups onto every cached section with the same title, so the
     * catalog held in memory is changed in place and matching sections are re-saved in the
     * background; if no catalog loads, or none of its titles match, nothing happens.
     */
    public static void updateItem(Catalog.Section item) {
        long startTime = System.currentTimeMillis();
        Catalog existedBundle = getBundle();
        // Primary and secondary sections go into one set so both lists are searched in one pass.
        Set<Catalog.Section> allItems = new HashSet<>();
        if (existedBundle != null) {
            if (existedBundle.getSecondaryItems() != null) {
                allItems.addAll(existedBundle.getSecondaryItems());
            }
            if (existedBundle.getPrimaryItems() != null) {
                allItems.addAll(existedBundle.getPrimaryItems());
            }
        }

        if (allItems.size() > 0) {
            for (Catalog.Section section : allItems) {
                // The incoming item's title must be non-null, because it is the receiver of
                // equals.
                if (item.getTitle().equals(section.getTitle())) {
                    section.setGroups(item.getGroups());
                    // The disk write runs off the calling thread; the memory copy has already
                    // changed by the time it is queued.
                    ThreadDispatcher.executeInBackground(() -> {
                        long startTime1 = System.currentTimeMillis();
                        MMKV mmkv = MmkvHelper.getMmkv(storeName);
                        persistItem(mmkv, section);
                        long timeCost = System.currentTimeMillis() - startTime1;
                        if (timeCost > 1713753684253L) {
                            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                    LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + section.getTitle()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + item.getGroups().size());
                }
            }
        }
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713753684253L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Serializes one section and stores it under its title, which is why titles double as the
     * entries named in the keys list; a later section with the same title overwrites the earlier
     * one.
     */
    @WorkerThread
    private static void persistItem(MMKV mmkv, Catalog.Section section) {
        long startTime = System.currentTimeMillis();
        String json = JSON.toJSONString(section);
        mmkv.encode(section.getTitle(), json);
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713753684253L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @WorkerThread
    private static void persistBundle(Catalog bundle) {
        long startTime = System.currentTimeMillis();
        if (bundle == null) {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1713753684253L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        MMKV mmkv = MmkvHelper.getMmkv(storeName);
        mmkv.remove(indexKey);

        StringBuilder sb = new StringBuilder();

        // Secondary sections come first, so they lead the joined key list and, after a reload, the
        // rebuilt primary list.
        List<Catalog.Section> itemList = new ArrayList<>();
        if (bundle.getSecondaryItems() != null) {
            itemList.addAll(bundle.getSecondaryItems());
        }
        if (bundle.getPrimaryItems() != null) {
            itemList.addAll(bundle.getPrimaryItems());
        }
        try {
            // Join the section titles into the stored key list
            for (int i = 0; i < itemList.size(); i++) {
                Catalog.Section item = itemList.get(i);
                sb.append(item.getTitle());
                // The separator goes only between titles, so titles A, B and C give three entries
                // with two separators and no trailing one.
                if (i != itemList.size() - 1) {
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            String keysString = sb.toString();
            // The old list must be read before it is overwritten, since removeStaleKeys needs both
            // to work out what to delete.
            String oldKeysString = mmkv.decodeString(keysKey);
            mmkv.encode(keysKey, keysString);

            mmkv.encode(timeKey, System.currentTimeMillis());
            removeStaleKeys(mmkv, oldKeysString, keysString);
            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + keysString);
        } catch (Exception e) {
            e.printStackTrace();
            LogHelper.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + e);
        }
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713753684253L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Rebuilds a catalog by splitting the stored title list and parsing the JSON saved under each
     * title; every loaded section lands in the primary list and the secondary list is left unset.
     * Returns null when no list is stored or it is empty.
     */
    private static Catalog loadBundle() {
        long startTime = System.currentTimeMillis();
        Catalog catalog = null;
        MMKV mmkv = MmkvHelper.getMmkv(storeName);
        long indexStart = System.currentTimeMillis();
        try {
            String keysString = mmkv.decodeString(keysKey);
            String[] keys = TextUtils.isEmpty(keysString) ? null : keysString.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (keys == null || keys.length == 0) {
                return null;
            }
            catalog = new Catalog();
            ArrayList<Catalog.Section> itemList = new ArrayList<>();
            catalog.setPrimaryItems(itemList);
            for (String key : keys) {
                String json = mmkv.decodeString(key);
                // Titles with no stored JSON are skipped, so the result can hold fewer sections
                // than the list names.
                if (!TextUtils.isEmpty(json)) {
                    Catalog.Section item = JSON.parseObject(json, Catalog.Section.class);
                    itemList.add(item);
                }
            }
        } catch (Exception e) {
            // On failure the error is reported and the catalog built so far is returned: null if
            // the failure came before the catalog was created, otherwise the sections parsed up to
            // that point.
            ApiResult2 eventObj = new ApiResult2();
            eventObj.resultInfo = e.getMessage();
            eventObj.errorType = StringDecoder.decode(new byte[]{-47,-67,-128,-42,-65,-92,-37,-79,-98,-36,-71,-97,-42,-68,-92,-44,-101,-94,-34,-90,-110}, new byte[]{});
            EventReporter2.reportObject(eventObj);
        } finally {
            // The finally block also runs for the early null return above.
            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            (System.currentTimeMillis() - indexStart));
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1713753684253L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return catalog;
    }

    /**
     * Reports whether a non-empty string is stored under cacheKey; a thrown exception is reported
     * and yields false.
     */
    public static boolean hasBundle() {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        String catalog = null;
        try {
            MMKV mmkv = MmkvHelper.getMmkv(storeName);
            catalog = mmkv.decodeString(cacheKey, null);
            result = !TextUtils.isEmpty(catalog);
        } catch (Exception e) {
            ApiResult2 eventObj = new ApiResult2();
            eventObj.resultInfo = catalog;
            eventObj.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter2.reportObject(eventObj);
        }
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713753684253L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Persists one section on a background thread without touching the in-memory catalog.
     */
    public static void saveItemAsync(Catalog.Section item) {
        long startTime = System.currentTimeMillis();
        ThreadDispatcher.executeInBackground(() -> {
            long startTime1 = System.currentTimeMillis();
            MMKV mmkv = MmkvHelper.getMmkv(storeName);
            persistItem(mmkv, item);
            long timeCost = System.currentTimeMillis() - startTime1;
            if (timeCost > 1713753684253L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // This log runs on the calling thread, so the item's group list must be non-null here.
        LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getGroups().size());
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713753684253L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Drops stored sections (and their strategy files) whose keys are no longer listed
    private static void removeStaleKeys(MMKV mmkv, String oldKeysString, String keysString) throws Exception {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(oldKeysString)) {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1713753684253L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String[] oldKeys = oldKeysString.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String[] newKeys = keysString.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String oldKey : oldKeys) {
            boolean find = false;
            for (String newKey : newKeys) {
                if (oldKey.equals(newKey)) {
                    find = true;
                    break;
                }
            }
            if (!find) {
                mmkv.remove(oldKey);
                StrategyCacheManager strategyCacheManager = StrategyCacheManager.getInstance();
                // Besides the MMKV entry, the file tied to the same title is deleted as well.
                strategyCacheManager.deleteFile(strategyCacheManager.getExistingFile(oldKey));
            }
        }
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713753684253L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the soft-referenced catalog when it is still alive, otherwise loads from disk and
     * caches the result; a null load is not cached, so each later call retries the disk read.
     */
    public static Catalog getBundle() {
        long startTime = System.currentTimeMillis();
        SoftReference<Object> reference = memoryCache.get(cacheKey);
        Object obj = reference != null ? reference.get() : null;
        if (obj instanceof Catalog) {
            Catalog catalog = (Catalog) obj;
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1713753684253L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return catalog;
        }

        Catalog catalog = loadBundle();
        if (catalog != null) {
            memoryCache.put(cacheKey, new SoftReference<Object>(catalog));
        }
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713753684253L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return catalog;
    }

    /**
     * Catalogs that are null or have no primary sections are ignored, even if they carry secondary
     * sections.
     */
    public static void saveBundleAsync(Catalog bundle) {
        long startTime = System.currentTimeMillis();
        if ((bundle == null) || bundle.getPrimaryItems() == null || (bundle.getPrimaryItems().isEmpty())) {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1713753684253L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Publishing to memory before the background write lets getBundle return the new catalog
        // right away, while the disk state still holds the old list.
        memoryCache.put(cacheKey, new SoftReference<Object>(bundle));
        ThreadDispatcher.executeInBackground(() -> {
            long startTime1 = System.currentTimeMillis();
            persistBundle(bundle);
            long timeCost = System.currentTimeMillis() - startTime1;
            if (timeCost > 1713753684253L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713753684253L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
