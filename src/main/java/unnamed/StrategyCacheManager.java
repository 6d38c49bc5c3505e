/*
 * Resolves ad position requests against a cached position catalog and downloads strategy files for
 * any that are missing. resolveItems and resolveJsonItems look up each request by title with
 * findMatchingItems and hand the full request list to the callback. Misses then go to
 * fetchMissing, which asks the downloader for each one. On success, loadStrategyFile reads the
 * cached protobuf file through getCacheFile and readStrategyFile, converts it, and adds it to
 * PositionConfigCache. setDownloader must run before any request misses, because both fetchMissing
 * and loadStrategyFile's fallback call the downloader field.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

public class StrategyCacheManager {

    /**
     * Name of the folder under the base files directory where strategy files are kept;
     * getCacheFile joins it with the file name.
     */
    private static final String cacheDirName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String subDirName = null;

    /**
     * Starts null and is only assigned through setDownloader; fetchMissing uses it to request
     * files and loadStrategyFile uses it to re-save a name and url pair whose file could not be
     * used.
     */
    private AdStrategyManager downloader;

    private final Context appContext;

    /**
     * Lazily created by getInstance and bound to the application context, so the instance never
     * holds an activity context.
     */
    private static StrategyCacheManager instance;

    private StrategyCacheManager(Context context) {
        this.appContext = context;
    }

    /**
     * Returns the groups of the first section whose title equals name, or null when config is null
     * or no title matches. A matching section with no groups returns its empty or null list as is.
     * name must be non-null because equals is called on it.
     */
    private ArrayList<Catalog.Group> findMatchingItems(Catalog config, String name) {
        long ts = System.currentTimeMillis();
        if (config == null) {
            long ts2 = System.currentTimeMillis() - ts;
            if (ts2 > 1713753684097L) {
                System.out.println(ts2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Secondary sections are searched first, so a title present in both lists resolves to the
        // secondary section's groups; for example, "x" in both returns the secondary "x" groups.
        if (config.getSecondaryItems() != null && config.getSecondaryItems().size() > 0) {
            for (Catalog.Section route : config.getSecondaryItems()) {
                if (name.equals(route.getTitle())) {
                    ArrayList<Catalog.Group> routeSegments = route.getGroups();
                    long ts22 = System.currentTimeMillis() - ts;
                    if (ts22 > 1713753684097L) {
                        System.out.println(ts22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return routeSegments;
                }
            }
        }
        // Primary sections are only consulted when no secondary title matched.
        if (config.getPrimaryItems() != null && config.getPrimaryItems().size() > 0) {
            for (Catalog.Section route : config.getPrimaryItems()) {
                if (name.equals(route.getTitle())) {
                    ArrayList<Catalog.Group> routeSegments = route.getGroups();
                    long ts3 = System.currentTimeMillis() - ts;
                    if (ts3 > 1713753684097L) {
                        System.out.println(ts3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return routeSegments;
                }
            }
        }
        long ts4 = System.currentTimeMillis() - ts;
        if (ts4 > 1713753684097L) {
            System.out.println(ts4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * No locking, so the null check and assignment assume calls come from one thread at a time.
     */
    public static StrategyCacheManager getInstance() {
        long ts = System.currentTimeMillis();
        if (instance == null) {
            instance = new StrategyCacheManager(AppInitializer.getApplication());
        }
        StrategyCacheManager ret = instance;
        long ts2 = System.currentTimeMillis() - ts;
        if (ts2 > 1713753684097L) {
            System.out.println(ts2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Counts a latch down once per missed item, either at once or when its download finishes or
     * fails. A background task then waits for the latch and logs the result. Each missed item is
     * also appended to hitItems, the same list the resolve methods already passed to their
     * callback.
     */
    private void fetchMissing(List<Catalog.Section> hitItems, List<Catalog.Section> missItems) {
        long ts = System.currentTimeMillis();
        if (missItems.size() == 0) {
            long ts5 = System.currentTimeMillis() - ts;
            if (ts5 > 1713753684097L) {
                System.out.println(ts5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // One count per missed item. For example, 3 misses where 1 already has groups start at 3
        // and drop to 2 before any download is requested.
        CountDownLatch latch = new CountDownLatch(missItems.size());
        long startTime = System.currentTimeMillis();
        for (Catalog.Section item : missItems) {
            String url = item.getSubtitle();
            String name = item.getTitle();
            // Appended whether or not its groups end up loaded; downloaded groups reach
            // PositionConfigCache, not this item.
            hitItems.add(item);
            // Items that already carry groups need no download, so their slot on the latch is
            // released immediately.
            if (item.getGroups() != null && item.getGroups().size() > 0) {
                latch.countDown();
            } else {
                // The section title is used as the file name and the subtitle as the url; both are
                // captured for the callback.
                downloader.requestValue(name, url, new ResultCallback7() {
                    public void handleSuccess(String strategyId) {
                        long ts3 = System.currentTimeMillis();
                        // The count drops before the file is parsed, so the waiting task can
                        // finish while loadStrategyFile is still running.
                        latch.countDown();
                        loadStrategyFile(name, url);
                        long ts32 = System.currentTimeMillis() - ts3;
                        if (ts32 > 1713753684096L) {
                            System.out.println(ts32 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onFailure(String s) {
                        long ts2 = System.currentTimeMillis();
                        latch.countDown();
                        long ts22 = System.currentTimeMillis() - ts2;
                        if (ts22 > 1713753684096L) {
                            System.out.println(ts22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(Object s) {
                        long j = System.currentTimeMillis();
                        handleSuccess((String) s);
                        long ms = System.currentTimeMillis() - j;
                        if (ms > 1713753684096L) {
                            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
        }
        // Waits in the background for all downloads and logs the outcome
        ThreadDispatcher.executeInBackground(() -> {
            long ts2 = System.currentTimeMillis();
            boolean completed = false;
            try {
                // Waits at most 30 seconds. The result only chooses the log text along with the
                // remaining count and elapsed milliseconds; items that are still outstanding keep
                // running. An interrupt skips the log.
                completed = latch.await(30, TimeUnit.SECONDS);
                String string = completed ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsedTime = System.currentTimeMillis() - startTime;
                LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + string + StringDecoder.decode(new byte[]{}, new byte[]{}) + latch.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (InterruptedException e) {
            }
            long ts3 = System.currentTimeMillis() - ts2;
            if (ts3 > 1713753684097L) {
                System.out.println(ts3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long ts6 = System.currentTimeMillis() - ts;
        if (ts6 > 1713753684097L) {
            System.out.println(ts6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Parses the whole file as one AdAutoStrategy message. Open and parse errors propagate to the
     * caller.
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy parseStrategyFile(File strategyFile) throws Exception {
        long ts = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy adAutoStrategy;
        // try-with-resources closes the stream even when parsing throws.
        try (FileInputStream input = new FileInputStream(strategyFile)) {
            adAutoStrategy = AdAutoStrategyProto.AdAutoStrategy.parseFrom(input);
        }
        long ts2 = System.currentTimeMillis() - ts;
        if (ts2 > 1713753684097L) {
            System.out.println(ts2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adAutoStrategy;
    }

    /**
     * Removes the given section from PositionConfigCache; it writes nothing to disk here.
     */
    public void saveItem(Catalog.Section item) {
        long ts = System.currentTimeMillis();
        PositionConfigCache.removeConfigItem(item);
        long ts2 = System.currentTimeMillis() - ts;
        if (ts2 > 1713753684097L) {
            System.out.println(ts2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Turns a downloaded strategy file into a catalog section, or hands the name and url back to
     * the downloader when the file yields nothing usable.
     */
    public void loadStrategyFile(String fileName, String url) {
        long ts = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy adAutoStrategy = null;
        try {
            adAutoStrategy = readStrategyFile(fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a strategy with at least one table is converted; a missing file, a parse failure or
        // an empty table list all take the fallback.
        if (adAutoStrategy != null && adAutoStrategy.getAdAutoStrategyTablesList() != null && adAutoStrategy.getAdAutoStrategyTablesList().size() > 0) {
            Catalog.Section routeNode = AdAutoStrategyMapper.convertStrategy(adAutoStrategy);
            // The converted section gets the download url as its subtitle, matching how
            // fetchMissing reads the url from getSubtitle.
            routeNode.setSubtitle(url);
            PositionConfigCache.addConfigItem(routeNode);
        } else {
            LogHelper.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName);
            // Passes the same fileName and url pair back to the downloader.
            this.downloader.saveValue(fileName, url);
        }
        long ts2 = System.currentTimeMillis() - ts;
        if (ts2 > 1713753684097L) {
            System.out.println(ts2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Blocking lookup. The callback receives every request in input order, hits with groups set
     * from the cache and misses unchanged, before any missing files are fetched.
     */
    @WorkerThread
    public void resolveItems(ArrayList<Catalog.Section> requests, Callback3<List<Catalog.Section>> callback) {
        long ts = System.currentTimeMillis();
        // An empty or null request list yields an empty list. Past this point callback is used
        // without a null check.
        if (requests == null || requests.size() == 0) {
            if (callback != null) {
                callback.accept(new ArrayList<>());
            }
            long ts3 = System.currentTimeMillis() - ts;
            if (ts3 > 1713753684097L) {
                System.out.println(ts3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        List<Catalog.Section> missItems = new ArrayList();
        List<Catalog.Section> hitItems = new ArrayList();
        // The cached catalog is loaded once and shared by every lookup in the loop.
        Catalog config = PositionConfigCache.loadConfigCache();
        for (int i = 0; i < requests.size(); i++) {
            Catalog.Section request = requests.get(i);
            ArrayList<Catalog.Group> matches = findMatchingItems(config, request.getTitle());
            if (matches != null && matches.size() > 0) {
                request.setGroups(matches);
                hitItems.add(request);
            } else {
                // null means no title matched or there is no cache, while an empty list means a
                // match with no groups. Both cases are logged separately and then handled the same
                // way.
                if (matches == null) {
                    LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // A miss goes into both lists, so the callback's list keeps one entry per request.
                missItems.add(request);
                hitItems.add(request);
            }
        }
        // Callers get results synchronously; fetched strategies only show up in later lookups
        // through PositionConfigCache.
        callback.accept(hitItems);
        if (missItems.size() > 0) {
            fetchMissing(hitItems, missItems);
        }
        long ts2 = System.currentTimeMillis() - ts;
        if (ts2 > 1713753684097L) {
            System.out.println(ts2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null without reading when the cache file is absent or unreadable; otherwise
     * parseStrategyFile's result or exception passes through.
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy readStrategyFile(String zipName) throws Exception {
        long ts = System.currentTimeMillis();
        File cacheFile = getCacheFile(zipName);
        if (!cacheFile.exists() || !cacheFile.canRead()) {
            long ts4 = System.currentTimeMillis() - ts;
            if (ts4 > 1713753684097L) {
                System.out.println(ts4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdAutoStrategyProto.AdAutoStrategy ads = parseStrategyFile(cacheFile);
        long ts2 = System.currentTimeMillis() - ts;
        if (ts2 > 1713753684097L) {
            System.out.println(ts2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ads;
    }

    /**
     * Returns false for a null or absent file. Otherwise it returns File.delete's result, and any
     * exception it throws is logged and reported as false.
     */
    public boolean deleteFile(File file) {
        long ts = System.currentTimeMillis();
        if (file == null || !file.exists()) {
            long ts2 = System.currentTimeMillis() - ts;
            if (ts2 > 1713753684097L) {
                System.out.println(ts2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        try {
            boolean deleted = file.delete();
            long ts22 = System.currentTimeMillis() - ts;
            if (ts22 > 1713753684097L) {
                System.out.println(ts22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return deleted;
        } catch (Exception e) {
            LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsoluteFile());
            long ts23 = System.currentTimeMillis() - ts;
            if (ts23 > 1713753684097L) {
                System.out.println(ts23 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Builds the path only. The parent folder is created when absent, but the file itself may not
     * exist. The base folder comes from FileUtils3.getExternalFilesDirOrDefault with subDirName as
     * its second argument.
     */
    public File getCacheFile(String zipName) {
        long ts = System.currentTimeMillis();
        File folder = FileUtils3.getExternalFilesDirOrDefault(appContext, subDirName);
        File cacheDir = new File(folder, cacheDirName);
        // mkdirs failures are ignored; a later read then sees the file as absent.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        File cacheFile = new File(cacheDir, zipName);
        long ts2 = System.currentTimeMillis() - ts;
        if (ts2 > 1713753684097L) {
            System.out.println(ts2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheFile;
    }

    /**
     * Like getCacheFile but null unless the file exists and is readable. The cache folder may
     * still be created as a side effect.
     */
    public File getExistingFile(String zipName) {
        long ts = System.currentTimeMillis();
        File cacheFile = getCacheFile(zipName);
        if (!cacheFile.exists() || !cacheFile.canRead()) {
            long ts4 = System.currentTimeMillis() - ts;
            if (ts4 > 1713753684097L) {
                System.out.println(ts4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long ts2 = System.currentTimeMillis() - ts;
        if (ts2 > 1713753684097L) {
            System.out.println(ts2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheFile;
    }

    /**
     * Must be called before resolving requests that can miss, since fetchMissing and
     * loadStrategyFile dereference this field.
     */
    public void setDownloader(AdStrategyManager downloader) {
        long ts = System.currentTimeMillis();
        this.downloader = downloader;
        long ts2 = System.currentTimeMillis() - ts;
        if (ts2 > 1713753684097L) {
            System.out.println(ts2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same flow as resolveItems, except each request comes from a JSON array element and empty
     * input is reported differently.
     */
    @WorkerThread
    public void resolveJsonItems(JSONArray requests, Callback3<List<Catalog.Section>> callback) {
        long ts = System.currentTimeMillis();
        // Unlike resolveItems, empty or null input sends null to the callback rather than an empty
        // list.
        if (requests == null || requests.length() == 0) {
            if (callback != null) {
                callback.accept(null);
            }
            long ts3 = System.currentTimeMillis() - ts;
            if (ts3 > 1713753684097L) {
                System.out.println(ts3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        List<Catalog.Section> missItems = new ArrayList();
        List<Catalog.Section> hitItems = new ArrayList();
        Catalog config = PositionConfigCache.loadConfigCache();
        for (int i = 0; i < requests.length(); i++) {
            // Each element is expected to be a JSON object; its text is mapped onto
            // Catalog.Section by fastjson's field binding.
            Catalog.Section request = JSON.parseObject(requests.optJSONObject(i).toString(), Catalog.Section.class);
            ArrayList<Catalog.Group> matches = findMatchingItems(config, request.getTitle());
            if (matches != null && matches.size() > 0) {
                request.setGroups(matches);
                hitItems.add(request);
            } else {
                if (matches == null) {
                    LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                missItems.add(request);
                hitItems.add(request);
            }
        }
        callback.accept(hitItems);
        if (missItems.size() > 0) {
            fetchMissing(hitItems, missItems);
        }
        long ts2 = System.currentTimeMillis() - ts;
        if (ts2 > 1713753684097L) {
            System.out.println(ts2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
