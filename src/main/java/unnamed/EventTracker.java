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
    private Map<String, Object> commonParams;

    private final JsonPreferenceStore store;

    private List<PendingEvent> pendingEvents;

    private String deviceId = null;

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static EventTracker getInstance()
    {
        long i1 = System.currentTimeMillis();
        EventTracker instance = EventTracker.InstanceHolder.getInstance();
        long j1 = System.currentTimeMillis() - i1;
        if (j1 > 1713753684392L) {
            System.out.println(j1 +
                                   decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    private EventTracker()
    {
        if (!PrivacyPolicyManager.getInstance().isAgreed())
        {
            deviceId = DeviceInfo.getAndroidId(AppContext.getApplication());
            commonParams = buildCommonParams();
        }
        store = new JsonPreferenceStore();
        sessionClock = new SettingsStore();
    }

    public void initialize(boolean paramBoolean)
    {
      long l1 = System.currentTimeMillis();
      try {

        if (paramBoolean) {
          return;
        }
        deviceId = DeviceInfo.getAndroidId(AppContext.getApplication());
        commonParams = buildCommonParams();
        List<PendingEvent> list = pendingEvents;
        if (list != null) {
          // replay the events that were queued before initialization
          synchronized (list) {
            for (PendingEvent localPendingEvent : pendingEvents) {
              sendEvent(localPendingEvent.type, localPendingEvent.page, localPendingEvent.params);
            }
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

    private Map<String, Object> buildCommonParams()
    {
        long i1 = System.currentTimeMillis();
        try
        {
            HashMap localHashMap = new HashMap();
            localHashMap.put(decode(new byte[]{},
                                                                new byte[]{}),
                             decode(new byte[]{},
                                                                    new byte[]{}));
            try
            {
                AppConfig2 appConfig = ServiceRegistry.get(AppConfig2.class);
                localHashMap.put(decode(new byte[]{},
                                      new byte[]{}),
                                 appConfig.getSdkVersionName());
                localHashMap.put(decode(new byte[]{},
                                      new byte[]{}),
                                 appConfig.getSDKVersionCode());
                localHashMap.put(decode(new byte[]{},
                                      new byte[]{}),
                                 appConfig.getSDKVersionCode());
            }
            catch (Exception localException)
            {
                ;
            }
            String str1 = decode(new byte[]{},
                                                                    new byte[]{});
            String str2 = Build.VERSION.RELEASE;
            if (str2 == null) {
                str2 = decode(new byte[]{},
                                                                new byte[]{});
            }
            localHashMap.put(str1, str2);
            localHashMap.put(decode(new byte[]{},
                                  new byte[]{}),
                             ExtrasWriter.getNormalizedManufacturer());
            String str3 = Build.MODEL;
            if (TextUtils.isEmpty(str3)) {
                localHashMap.put(decode(new byte[]{},
                                      new byte[]{}),
                                 decode(new byte[]{},
                                                                        new byte[]{}));
            } else {
                localHashMap.put(decode(new byte[]{},
                                      new byte[]{}),
                                 str3.trim());
            }
            try
            {
                PackageInfo localPackageInfo = AppContext.getApplication().getPackageManager().getPackageInfo(AppContext
                                                                                                                    .getApplication()
                                                                                                                    .getPackageName(), 0);
                localHashMap.put(decode(new byte[]{},
                                      new byte[]{}),
                                 localPackageInfo.versionName);
            }
            catch (Exception localException3)
            {
                LogHelper.logErrorNoFile(LOG_TAG, decode(new byte[]{},
                                                                                    new byte[]{}));
                LogHelper.logException(LOG_TAG, localException3);
            }
            Resources localResources = AppContext.getApplication().getResources();
            DisplayMetrics localDisplayMetrics = localResources.getDisplayMetrics();
            int widthPixels = localDisplayMetrics.widthPixels;
            int heightPixels = localDisplayMetrics.heightPixels;
            try
            {
                WindowManager localWindowManager = (WindowManager) AppContext.getApplication().getSystemService(decode(new byte[]{},
                                                                                                                                                                 new byte[]{}));
                Display localDisplay = localWindowManager.getDefaultDisplay();
                int rotation = localDisplay.getRotation();
                if (Build.VERSION.SDK_INT >= 17)
                {
                    Point localPoint = new Point();
                    localDisplay.getRealSize(localPoint);
                    widthPixels = localPoint.x;
                    heightPixels = localPoint.y;
                }
                localHashMap.put(decode(new byte[]{},
                                      new byte[]{}),
                                 ExtrasWriter.chooseValueIfNotZeroOrTwo(rotation, widthPixels, heightPixels));
                localHashMap.put(decode(new byte[]{},
                                      new byte[]{}),
                                 ExtrasWriter.chooseValueIfZeroOrTwo(rotation, widthPixels, heightPixels));
            }
            catch (Exception localException2)
            {
                localHashMap.put(decode(new byte[]{},
                                      new byte[]{}),
                                 widthPixels);
                localHashMap.put(decode(new byte[]{},
                                      new byte[]{}),
                                 heightPixels);
            }
            if (!TextUtils.isEmpty(deviceId)) {
                localHashMap.put(decode(new byte[]{},
                                      new byte[]{}),
                                 deviceId);
            }
            Map map = Collections.unmodifiableMap(localHashMap);
            return map;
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

    private void sendEvent(String paramString1, String paramString2, JSONObject paramJSONObject)
    {
		long i1 = System.currentTimeMillis();
        try {
            dispatchEvent(paramString1, paramString2, paramJSONObject, null,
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

    private void dispatchEvent(String paramString1, String paramString2, JSONObject paramJSONObject, RequestCallbacks.SuccessListener<JSONObject> paramSuccessListener, RequestCallbacks.ErrorListener paramErrorListener)
    {
		long i1 = System.currentTimeMillis();
        try
        {
            // while this flag is set, events are only queued
            if (PrivacyPolicyManager.getInstance().isAgreed())
            {
                addPending(paramString1, paramString2, paramJSONObject);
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
                                                       new byte[]{}).equals(paramString1))
            {
                JSONObject combined = new JSONObject(commonParams);
                synchronized (store)
                {
                    JSONObject localJSONObject7 = store.loadJson();
                    ExtrasWriter.copyJson(localJSONObject7, combined);
                }
                ExtrasWriter.copyJson(paramJSONObject, combined);
                String networkType = NetworkTypeNames.describeNetwork(AppContext.getApplication());
                combined.put(decode(new byte[]{},
                                                   new byte[]{}),
                                      networkType.equals(decode(new byte[]{},
                                                                                                 new byte[]{})));
                combined.put(decode(new byte[]{},
                                                   new byte[]{}),
                                      networkType);
                long currentTime = System.currentTimeMillis();

                combined.put(decode(new byte[]{},
                                      new byte[]{}),
                                 matchesDate(currentTime));
                if (combined.has(decode(new byte[]{},
                                                       new byte[]{})))
                {
                    boolean bool = commonParams.containsKey(decode(new byte[]{},
                                                                                                     new byte[]{}));
                    if (bool) {
                        combined.put(decode(new byte[]{},
                                                           new byte[]{}),
                                                 commonParams.get(decode(new byte[]{},
                                                                                                                   new byte[]{})));
                    }
                }
                RequestSender.getInstance().postEvent(paramString2, combined);
            }
            else
            {
                JSONObject localJSONObject3 = new JSONObject();
                ExtrasWriter.copyJson(paramJSONObject, localJSONObject3);
                if (decode(new byte[]{},
                                                           new byte[]{}).equals(paramString1)) {
                    RequestSender.getInstance().postJsonAsync(localJSONObject3, paramSuccessListener, paramErrorListener);
                } else if (decode(new byte[]{},
                                                           new byte[]{}).equals(paramString1)) {
                    RequestSender.getInstance().postJson(localJSONObject3, paramSuccessListener, paramErrorListener);
                }
            }
        }
        catch (JSONException localJSONException)
        {
            localJSONException.printStackTrace();
        }
        long j2 = System.currentTimeMillis() - i1;
        if (j2 <= 1713753684392L) {
            return;
        }
        System.out.println(j2 +
                           decode(new byte[]{},
                                                                            new byte[]{}));
    }

    private void addPending(String paramString1, String paramString2, JSONObject paramJSONObject)
    {
		long i1 = System.currentTimeMillis();
        try
        {
            if (pendingEvents == null) {
                pendingEvents = new ArrayList();
            }
            synchronized (pendingEvents)
            {
                pendingEvents.add(new PendingEvent(paramString1, paramString2, paramJSONObject));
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

    private SimpleDateFormat dateFormat;

    private final SettingsStore sessionClock;

    private boolean matchesDate(long paramLong)
    {
      long i1 = System.currentTimeMillis();
      try {
        String str1 = sessionClock.getCachedValue();
        if (TextUtils.isEmpty(str1)) {
          return true;
        }
        if (dateFormat == null) {
          dateFormat = new SimpleDateFormat(decode(new byte[]{}, new byte[]{}), Locale.getDefault());
        }
        String str2 = dateFormat.format(Long.valueOf(paramLong));
        return str1.equals(str2);
      } finally {
        long j1 = System.currentTimeMillis() - i1;
        if (j1 > 1713753684392L) {
          System.out.println(j1 +
              decode(new byte[]{}, new byte[]{}));
        }
      }
    }

    public void trackPage(String paramString)
    {
		long i1 = System.currentTimeMillis();
        try {
            sendEvent(decode(new byte[]{},
                                                         new byte[]{}), paramString, new JSONObject());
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

    public void trackWithCallbacks(JSONObject paramJSONObject, RequestCallbacks.SuccessListener<JSONObject> paramSuccessListener, RequestCallbacks.ErrorListener paramErrorListener)
    {
		long i1 = System.currentTimeMillis();
        try {
            dispatchEvent(decode(new byte[]{},
                                                            new byte[]{}), null, paramJSONObject, paramSuccessListener, paramErrorListener);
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

    public void trackEvent(JSONObject paramJSONObject)
    {
		long i1 = System.currentTimeMillis();
        try {
            sendEvent(decode(new byte[]{},
                                                            new byte[]{}), null, paramJSONObject);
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

    public void removeStoredKey(String paramString)
    {
		long i1 = System.currentTimeMillis();
        try {
            synchronized (store) {
                JSONObject localJSONObject = store.loadJson();
                localJSONObject.remove(paramString);
                store.saveJson(localJSONObject);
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

    public void mergeStored(JSONObject paramJSONObject)
    {
		long i1 = System.currentTimeMillis();
        try {
            if (paramJSONObject == null) {
                return;
            }
            synchronized (store) {
                JSONObject localJSONObject = store.loadJson();
                ExtrasWriter.mergeJson(paramJSONObject, localJSONObject);
                store.saveJson(localJSONObject);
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

    public void trackNamedEvent(String paramString, JSONObject paramJSONObject)
    {
        long i1 = System.currentTimeMillis();
        try {
            sendEvent(decode(new byte[]{}, new byte[]{}), paramString,
                      paramJSONObject);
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
                EventTracker eventtracker = INSTANCE;
                return eventtracker;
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

    public class PendingEvent
    {
        public String type;
        public String page;
        public JSONObject params;

        public PendingEvent(String paramString1, String paramString2, JSONObject paramJSONObject)
        {
            type = paramString1;
            page = paramString2;
            params = paramJSONObject;
        }
    }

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
