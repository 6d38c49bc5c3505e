/*
 * Collects analytics events, adds device and app fields to them, and hands them to RequestSender,
 * queueing them instead while PrivacyPolicyManager reports isAgreed() as true. A single instance
 * is built through InstanceHolder. Its constructor or initialize(false) fills deviceId and
 * commonParams, and initialize also replays queued events through sendEvent. dispatchEvent picks a
 * path by event type: one type layers commonParams, the JSON held in JsonPreferenceStore, caller
 * params, and network and date flags before postEvent, while two other types post a copy of the
 * params with callbacks. Stored JSON is only read or written while holding the store's monitor,
 * and pending events are added and replayed under the list's monitor.
 */
package unnamed;

import static unnamed.StringDecoder.decode;

import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker
{
    /**
     * Unmodifiable map built by buildCommonParams. It stays null until the constructor or
     * initialize(false) builds it, and dispatchEvent copies it into every event on the postEvent
     * path.
     */
    private Map<String, Object> commonParams;

    /**
     * Holds the persisted JSON. Every method here locks on this object around its load, modify and
     * save steps, so two such sequences cannot interleave and lose each other's changes.
     */
    private final JsonPreferenceStore store;

    /**
     * Created by the first addPending call. It holds events that dispatchEvent queued while
     * isAgreed() returned true, until initialize(false) replays and clears them.
     */
    private List<PendingEvent> pendingEvents;

    /**
     * Android ID. It must be assigned before buildCommonParams runs, because that method reads it;
     * an empty or null value leaves the device entry out of the map.
     */
    private String deviceId = null;

    /**
     * Tag passed to LogHelper when reading the package version fails.
     */
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static EventTracker getInstance()
    {
        // Most methods wrap their body this way: they measure the elapsed milliseconds and print
        // them only when they exceed the fixed constant, and the result is returned either way.
        long i1 = System.currentTimeMillis();
        EventTracker instance = EventTracker.InstanceHolder.getInstance();
        long j1 = System.currentTimeMillis() - i1;
        if (j1 > 1713753684392L) {
            System.out.println(j1 +
                                   decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Runs once, when InstanceHolder is initialized. If isAgreed() is false at that moment, the
     * device ID and common fields are built at once; otherwise they stay null until
     * initialize(false). store and sessionClock are always created.
     */
    private EventTracker()
    {
        if (!PrivacyPolicyManager.getInstance().isAgreed())
        {
            // deviceId is set before buildCommonParams is called so that the map can include it.
            deviceId = DeviceInfo.getAndroidId(AppContext.getApplication());
            commonParams = buildCommonParams();
        }
        store = new JsonPreferenceStore();
        sessionClock = new SettingsStore();
    }

    /**
     * With agreed true this returns at once and leaves everything as it is. With false it rebuilds
     * deviceId and commonParams, then sends each queued event in insertion order and empties the
     * queue.
     */
    public void initialize(boolean agreed)
    {
      long l1 = System.currentTimeMillis();
      try {

        if (agreed) {
          return;
        }
        deviceId = DeviceInfo.getAndroidId(AppContext.getApplication());
        commonParams = buildCommonParams();
        // The null check skips the replay when nothing was ever queued. The lock is taken on the
        // same list object that addPending locks.
        List<PendingEvent> list = pendingEvents;
        if (list != null) {
          // replay the events that were queued before initialization
          synchronized (list) {
            for (PendingEvent event : pendingEvents) {
              sendEvent(event.type, event.page, event.params);
            }
            // Clearing after the replay keeps a later initialize(false) call from sending the same
            // events again.
            pendingEvents.clear();
          }
        }
      } finally {
        long j1 = System.currentTimeMillis() - l1;
        if (j1 > 1713753684392L) {
          System.out.println(j1 +
              decode(new byte[]{}, new byte[]{}));
        }
      }
    }

    /**
     * Builds the shared device and app fields and returns them as an unmodifiable view. Each
     * lookup that can fail has its own catch. Version entries put before an exception stay in the
     * map, a failed package lookup is logged and its entry omitted, and screen size falls back to
     * DisplayMetrics.
     */
    private Map<String, Object> buildCommonParams()
    {
        long i1 = System.currentTimeMillis();
        try
        {
            HashMap params = new HashMap();
            params.put(decode(new byte[]{},
                                                                new byte[]{}),
                             decode(new byte[]{},
                                                                    new byte[]{}));
            try
            {
                // If the registry lookup or a getter throws, any entries already put stay in the
                // map and the remaining version entries are skipped without logging.
                AppConfig2 appConfig = ServiceRegistry.get(AppConfig2.class);
                params.put(decode(new byte[]{},
                                      new byte[]{}),
                                 appConfig.getSdkVersionName());
                params.put(decode(new byte[]{},
                                      new byte[]{}),
                                 appConfig.getSDKVersionCode());
                params.put(decode(new byte[]{},
                                      new byte[]{}),
                                 appConfig.getSDKVersionCode());
            }
            catch (Exception ignored)
            {
                ;
            }
            String key = decode(new byte[]{},
                                                                    new byte[]{});
            // A null release string is replaced by a decoded fallback, so the key is always
            // present.
            String osVersion = Build.VERSION.RELEASE;
            if (osVersion == null) {
                osVersion = decode(new byte[]{},
                                                                new byte[]{});
            }
            params.put(key, osVersion);
            params.put(decode(new byte[]{},
                                  new byte[]{}),
                             ExtrasWriter.getNormalizedManufacturer());
            // A null or empty model gets a decoded fallback; any other value is trimmed of
            // surrounding whitespace.
            String model = Build.MODEL;
            if (TextUtils.isEmpty(model)) {
                params.put(decode(new byte[]{},
                                      new byte[]{}),
                                 decode(new byte[]{},
                                                                        new byte[]{}));
            } else {
                params.put(decode(new byte[]{},
                                      new byte[]{}),
                                 model.trim());
            }
            try
            {
                // Looks up this app's own package with flags 0. On any exception the failure is
                // logged and the app version entry is left out.
                PackageInfo packageInfo = AppContext.getApplication().getPackageManager().getPackageInfo(AppContext
                                                                                                                    .getApplication()
                                                                                                                    .getPackageName(), 0);
                params.put(decode(new byte[]{},
                                      new byte[]{}),
                                 packageInfo.versionName);
            }
            catch (Exception e)
            {
                LogHelper.logErrorNoFile(LOG_TAG, decode(new byte[]{},
                                                                                    new byte[]{}));
                LogHelper.logException(LOG_TAG, e);
            }
            Resources resources = AppContext.getApplication().getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            // These DisplayMetrics values are what gets stored when the window lookup below
            // throws, and they are also what gets passed on below API 17.
            int widthPixels = displayMetrics.widthPixels;
            int heightPixels = displayMetrics.heightPixels;
            try
            {
                WindowManager windowManager = (WindowManager) AppContext.getApplication().getSystemService(decode(new byte[]{},
                                                                                                                                                                 new byte[]{}));
                Display display = windowManager.getDefaultDisplay();
                int rotation = display.getRotation();
                // getRealSize exists only from API 17, which is why it is guarded. When it is
                // available, it replaces the DisplayMetrics size with the display's full size.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                {
                    Point realSize = new Point();
                    display.getRealSize(realSize);
                    widthPixels = realSize.x;
                    heightPixels = realSize.y;
                }
                // Each of the two entries receives the rotation and both dimensions, and the
                // ExtrasWriter helper used for that key decides which dimension goes there.
                params.put(decode(new byte[]{},
                                      new byte[]{}),
                                 ExtrasWriter.chooseValueIfNotZeroOrTwo(rotation, widthPixels, heightPixels));
                params.put(decode(new byte[]{},
                                      new byte[]{}),
                                 ExtrasWriter.chooseValueIfZeroOrTwo(rotation, widthPixels, heightPixels));
            }
            catch (Exception e)
            {
                // The fallback stores width and height as reached before the exception. These are
                // the DisplayMetrics values, or the real size if the exception came after it was
                // read, and they are not adjusted for rotation.
                params.put(decode(new byte[]{},
                                      new byte[]{}),
                                 widthPixels);
                params.put(decode(new byte[]{},
                                      new byte[]{}),
                                 heightPixels);
            }
            if (!TextUtils.isEmpty(deviceId)) {
                params.put(decode(new byte[]{},
                                      new byte[]{}),
                                 deviceId);
            }
            // dispatchEvent copies this map into a new JSONObject for each event, so the shared
            // map itself is never changed.
            return Collections.unmodifiableMap(params);
        }
        finally
        {
            long j1 = System.currentTimeMillis() - i1;
            if (j1 <= 1713753684392L) {
                ;
            } else {
                System.out.println(j1 +
                                   decode(new byte[]{},
                                                                                new byte[]{}));
            }
        }
    }

    /**
     * Sends with no callbacks. The public track methods and the replay in initialize all go
     * through here.
     */
    private void sendEvent(String type, String page, JSONObject params)
    {
		long i1 = System.currentTimeMillis();
        try {
            dispatchEvent(type, page, params, null,
                          null);
        } finally {
            long j1 = System.currentTimeMillis() - i1;
            if (j1 <= 1713753684392L) {
                ;
            } else {
                System.out.println(j1 +
                                   decode(new byte[]{},
                                                                                new byte[]{}));
            }
        }
    }

    /**
     * Routes one event. While isAgreed() is true the event is only queued. Otherwise the type
     * decides whether it is layered with common and stored fields and sent via postEvent, or
     * copied and posted with the given callbacks.
     */
    private void dispatchEvent(String type, String page, JSONObject params, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener)
    {
		long i1 = System.currentTimeMillis();
        try
        {
            // while this flag is set, events are only queued
            if (PrivacyPolicyManager.getInstance().isAgreed())
            {
                // The params reference is queued as given, not copied, so changes the caller makes
                // before the replay are what gets sent. Callbacks are not kept, and the replay
                // sends with null callbacks.
                addPending(type, page, params);
                long j1 = System.currentTimeMillis() - i1;
                if (j1 <= 1713753684392L) {
                    return;
                }
                System.out.println(j1 +
                                   decode(new byte[]{},
                                                                                    new byte[]{}));
                return;
            }
            if (decode(new byte[]{},
                                                       new byte[]{}).equals(type))
            {
                // Fields are layered in order: common fields first, then the stored JSON read
                // under the store lock, then the caller's params. The network and date entries are
                // put last, so they replace any earlier value under the same keys.
                JSONObject combined = new JSONObject(commonParams);
                synchronized (store)
                {
                    JSONObject stored = store.loadJson();
                    ExtrasWriter.copyJson(stored, combined);
                }
                ExtrasWriter.copyJson(params, combined);
                // Two entries come from the network description: a boolean telling whether it
                // equals one decoded name, and the description text itself.
                String networkType = NetworkTypeNames.describeNetwork(AppContext.getApplication());
                combined.put(decode(new byte[]{},
                                                   new byte[]{}),
                                      networkType.equals(decode(new byte[]{},
                                                                                                 new byte[]{})));
                combined.put(decode(new byte[]{},
                                                   new byte[]{}),
                                      networkType);
                long currentTime = System.currentTimeMillis();

                // Stores the result of comparing today's formatted date with the date cached in
                // sessionClock.
                combined.put(decode(new byte[]{},
                                      new byte[]{}),
                                 matchesDate(currentTime));
                // When the combined object has one decoded key and commonParams holds another,
                // that commonParams value is put again after the stored and caller layers have
                // been applied.
                if (combined.has(decode(new byte[]{},
                                                       new byte[]{})))
                {
                    if (commonParams.containsKey(decode(new byte[]{},
                                                                                                     new byte[]{}))) {
                        combined.put(decode(new byte[]{},
                                                           new byte[]{}),
                                                 commonParams.get(decode(new byte[]{},
                                                                                                                   new byte[]{})));
                    }
                }
                RequestSender.getInstance().postEvent(page, combined);
            }
            else
            {
                // The params are copied into a new object, so the sender never gets the caller's
                // instance. A type that matches neither comparison below is dropped without any
                // request.
                JSONObject copy = new JSONObject();
                ExtrasWriter.copyJson(params, copy);
                if (decode(new byte[]{},
                                                           new byte[]{}).equals(type)) {
                    // Only here and in the postJson branch do the caller's callbacks reach
                    // RequestSender.
                    RequestSender.getInstance().postJsonAsync(copy, successListener, errorListener);
                } else if (decode(new byte[]{},
                                                           new byte[]{}).equals(type)) {
                    RequestSender.getInstance().postJson(copy, successListener, errorListener);
                }
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        long j2 = System.currentTimeMillis() - i1;
        if (j2 <= 1713753684392L) {
            return;
        }
        System.out.println(j2 +
                           decode(new byte[]{},
                                                                            new byte[]{}));
    }

    /**
     * Creates the queue on the first call, then appends under the queue's lock. Only dispatchEvent
     * calls this, and only while isAgreed() is true.
     */
    private void addPending(String type, String page, JSONObject params)
    {
		long i1 = System.currentTimeMillis();
        try
        {
            if (pendingEvents == null) {
                pendingEvents = new ArrayList();
            }
            synchronized (pendingEvents)
            {
                pendingEvents.add(new PendingEvent(type, page, params));
            }
        }
        finally
        {
            long j1 = System.currentTimeMillis() - i1;
            if (j1 <= 1713753684392L) {
                ;
            } else {
                System.out.println(j1 +
                                   decode(new byte[]{},
                                                                                    new byte[]{}));
            }
        }
    }

    /**
     * Built by matchesDate on first use with a decoded pattern and the default locale, then
     * reused.
     */
    private SimpleDateFormat dateFormat;

    /**
     * Its cached value is the date string that matchesDate compares against.
     */
    private final SettingsStore sessionClock;

    /**
     * Returns true when sessionClock has no cached date, or when the cached string equals the
     * current time formatted with dateFormat. If the cached string is empty, the method returns
     * true without formatting anything.
     */
    private boolean matchesDate(long timeMillis)
    {
      long i1 = System.currentTimeMillis();
      try {
        String cachedDate = sessionClock.getCachedValue();
        if (TextUtils.isEmpty(cachedDate)) {
          return true;
        }
        if (dateFormat == null) {
          dateFormat = new SimpleDateFormat(decode(new byte[]{}, new byte[]{}), Locale.getDefault());
        }
        // DateFormat.format(Object) accepts a Number and reads it as epoch milliseconds, which is
        // why the long is boxed here.
        String date = dateFormat.format(Long.valueOf(timeMillis));
        return cachedDate.equals(date);
      } finally {
        long j1 = System.currentTimeMillis() - i1;
        if (j1 > 1713753684392L) {
          System.out.println(j1 +
              decode(new byte[]{}, new byte[]{}));
        }
      }
    }

    /**
     * Sends the page under a fixed decoded type with an empty params object.
     */
    public void trackPage(String page)
    {
		long i1 = System.currentTimeMillis();
        try {
            sendEvent(decode(new byte[]{},
                                                         new byte[]{}), page, new JSONObject());
        } finally {
            long j1 = System.currentTimeMillis() - i1;
            if (j1 <= 1713753684392L) {
                ;
            } else {
                System.out.println(j1 +
                                   decode(new byte[]{},
                                                                                new byte[]{}));
            }
        }
    }

    /**
     * Sends with no page and passes the callbacks through. If the event is queued, the callbacks
     * are lost, because PendingEvent does not store them.
     */
    public void trackWithCallbacks(JSONObject params, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener)
    {
		long i1 = System.currentTimeMillis();
        try {
            dispatchEvent(decode(new byte[]{},
                                                            new byte[]{}), null, params, successListener, errorListener);
        } finally {
            long j1 = System.currentTimeMillis() - i1;
            if (j1 <= 1713753684392L) {
                ;
            } else {
                System.out.println(j1 +
                                   decode(new byte[]{},
                                                                                new byte[]{}));
            }
        }
    }

    /**
     * Sends the given params under a fixed decoded type with no page.
     */
    public void trackEvent(JSONObject params)
    {
		long i1 = System.currentTimeMillis();
        try {
            sendEvent(decode(new byte[]{},
                                                            new byte[]{}), null, params);
        } finally {
            long j1 = System.currentTimeMillis() - i1;
            if (j1 <= 1713753684392L) {
                ;
            } else {
                System.out.println(j1 +
                                   decode(new byte[]{},
                                                                                new byte[]{}));
            }
        }
    }

    /**
     * Loads, removes and saves under the store lock. A key that is absent leaves the stored JSON
     * unchanged, but it is still saved again.
     */
    public void removeStoredKey(String key)
    {
		long i1 = System.currentTimeMillis();
        try {
            synchronized (store) {
                JSONObject stored = store.loadJson();
                stored.remove(key);
                store.saveJson(stored);
            }
        } finally {
            long j2 = System.currentTimeMillis() - i1;
            if (j2 <= 1713753684392L) {
                ;
            } else {
                System.out.println(j2 +
                                   decode(new byte[]{},
                                                                                new byte[]{}));
            }
        }
    }

    /**
     * A null argument returns before the lock is taken. Otherwise the values are merged into the
     * loaded JSON by ExtrasWriter.mergeJson and the result is saved.
     */
    public void mergeStored(JSONObject values)
    {
		long i1 = System.currentTimeMillis();
        try {
            if (values == null) {
                return;
            }
            synchronized (store) {
                JSONObject stored = store.loadJson();
                ExtrasWriter.mergeJson(values, stored);
                store.saveJson(stored);
            }
        } finally {
            long j2 = System.currentTimeMillis() - i1;
            if (j2 <= 1713753684392L) {
                ;
            } else {
                System.out.println(j2 +
                                   decode(new byte[]{},
                                                                                new byte[]{}));
            }
        }
    }

    /**
     * Replaces the stored JSON with an empty object under the store lock.
     */
    public void clearStored()
    {
        long i1 = System.currentTimeMillis();
        try {
            synchronized (store) {
                store.saveJson(new JSONObject());
            }
        } finally {
            long j2 = System.currentTimeMillis() - i1;
            if (j2 <= 1713753684392L) {
                ;
            } else {
                System.out.println(j2 +
                                   decode(new byte[]{},
                                                                                new byte[]{}));
            }
        }
    }

    /**
     * The lock covers only the load. Changes the caller makes to the returned object are saved
     * only if they are passed back through mergeStored.
     */
    public JSONObject getStoredData()
    {
        long startTime = System.currentTimeMillis();
        try {
            synchronized (store) {
                return store.loadJson();
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684392L) {
                System.out.println(elapsed +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Sends the page and params under a fixed decoded type.
     */
    public void trackNamedEvent(String page, JSONObject params)
    {
        long i1 = System.currentTimeMillis();
        try {
            sendEvent(decode(new byte[]{}, new byte[]{}), page,
                      params);
        } finally {
            long j1 = System.currentTimeMillis() - i1;
            if (j1 <= 1713753684392L) {
                ;
            } else {
                System.out.println(j1 +
                                   decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The JVM initializes this class only once, on its first access. Concurrent first callers
     * therefore get the same EventTracker, and its constructor runs a single time.
     */
    public static class InstanceHolder
    {
        private static final EventTracker INSTANCE = new EventTracker();

        private InstanceHolder()
        {
        }

        public static EventTracker getInstance()
        {
			long i1 = System.currentTimeMillis();
            try {
                return INSTANCE;
            } finally {
                long j1 = System.currentTimeMillis() - i1;
                if (j1 <= 1713753684392L) {
                    ;
                } else {
                    System.out.println(j1 +
                                       decode(new byte[]{},
                                                                                    new byte[]{}));
                }
            }
        }
    }

    /**
     * A non-static inner class, so each instance also holds a reference to its EventTracker. It
     * keeps the params reference exactly as it was queued.
     */
    public class PendingEvent
    {
        public String type;
        public String page;
        public JSONObject params;

        public PendingEvent(String type, String page, JSONObject params)
        {
            this.type = type;
            this.page = page;
            this.params = params;
        }
    }

    /**
     * Three key constants, each decoded once when the interface is initialized.
     */
    public static abstract interface ConfigKeys
    {
        public static final String KEY_PRIMARY = decode(new byte[]{},
                                                                               new byte[]{});
        public static final String KEY_SECONDARY = decode(new byte[]{},
                                                                                 new byte[]{});
        public static final String KEY_TERTIARY = decode(new byte[]{},
                                                                                new byte[]{});
    }
}
