/*
 * Keeps one ad controller per placement key read from each JSON request, creating it through the
 * component manager's ad provider on the first loadAd and reusing it afterwards. The listener
 * built in loadAd turns each ad event into a numeric status code (1 ready, 2 message, 3 load, 4
 * shown, 5 failed, 6 dismissed, 7 click, 8 closed, 9 skipped, 10 exposure) and sends it as a JSON
 * string through the callback. The per-key loaded flags gate showIfLoaded. A runnable queued by
 * runWhenReady runs when a load fails with the configured retry code and is dropped once the ad
 * shows. The static showing state and last-show time are shared by every instance.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.statistics.SensorsMustangAD;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告控制类，控制一次广告的流程
 */
public class AdController2 {

    /**
     * Maps each placement key to its controller. Entries are added only in loadAd and never
     * removed here, so a later loadAd for the same key reuses the controller and its listener, and
     * events keep going to the callback given on the first loadAd for that key.
     */
    private HashMap<String, AdBaseController> mAdHolders = new HashMap();
    /**
     * Reset to FALSE on every loadAd and set TRUE by onReady. A key with no entry counts as not
     * loaded, because Boolean.TRUE.equals(null) is false.
     */
    private HashMap<String, Boolean> mLoadedFlags = new HashMap();
    /**
     * Holds at most one runnable per key, so a second runWhenReady for the same key replaces the
     * first.
     */
    private HashMap<String, Runnable> mPendingActions = new HashMap();
    /**
     * Set only by destroy and read only inside the main-thread tasks queueAction and showAd.
     * Loading, dismissing and hiding ignore it.
     */
    private boolean mDestroyed;

    private Activity mActivity;

    /**
     * Shared across instances: set by onShown, and cleared by onDismissed or by a failure whose
     * code is not the retry code.
     */
    private static boolean sShowing;
    /**
     * Wall-clock milliseconds of the last dismissal that ended a showing ad; stays 0 until the
     * first such dismissal.
     */
    private static long sLastShowTime = 0;

    private static final String sPrefixKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public AdController2(Activity activity) {
        mActivity = activity;
    }

    /**
     * Does nothing when the request is null or no controller exists yet for its key, so loadAd
     * must already have run for that key.
     */
    public void runWhenReady(JSONObject jsonObject, Runnable runnable) {
        if (jsonObject == null) {
            return;
        }
        if (mAdHolders == null) {
            return;
        }
        String key = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdBaseController holder = mAdHolders.get(key);
        if (holder != null) {
            ThreadDispatcher.runOnMainThread(() -> queueAction(key, runnable, holder), false);
        }
    }

    /**
     * The runnable is stored before prepare, so a retry-code failure reported during or after
     * prepare can find it and run it.
     */
    private void queueAction(String key, Runnable runnable, AdBaseController holder) {
        if (mDestroyed) {
            return;
        }
        mPendingActions.put(key, runnable);
        holder.prepare(mActivity);
    }

    /**
     * The action read here defaults to 0 when the field is absent. The ad is shown only if onReady
     * has fired since the last loadAd for this key.
     */
    public void showIfLoaded(JSONObject jsonObject) throws JSONException {
        if (mAdHolders == null) {
            return;
        }
        String key = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int action = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));

        AdBaseController holder = mAdHolders.get(key);

        if (holder != null && Boolean.TRUE.equals(mLoadedFlags.get(key))) {
            ThreadDispatcher.runOnMainThread(() -> showAd(action, jsonObject, holder), false);
        }
    }

    private void showAd(int action, JSONObject jsonObject, AdBaseController holder) {
        if (mDestroyed) {
            return;
        }
        // Prefers the activity currently in front, so the ad attaches to the visible screen. It
        // falls back to the activity given to the constructor.
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            topActivity = mActivity;
        }

        // Action 1 passes the whole request to the provider's showAd. Any other value, including a
        // missing field read as 0, calls the controller's own show.
        if (action == 1) {
            ComponentManager.Companion.getInstance().getAdProvider().showAd(topActivity, jsonObject, holder);
        } else {
            holder.show(topActivity);
        }
    }

    /**
     * Returns true only when the key is non-empty and maps to a controller. The loaded flag for
     * that key is left unchanged.
     */
    public boolean dismissAd(JSONObject jsonObject) {
        if (jsonObject == null) {
            return false;
        }
        String key = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(key)) {
            AdBaseController holder = mAdHolders.get(key);
            if (holder != null) {
                holder.dismiss();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * Same lookup and result as dismissAd, but calls hide, which leaves the controller in the map
     * for a later show.
     */
    public boolean hideAd(JSONObject jsonObject) {
        if (jsonObject == null) {
            return false;
        }
        String key = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(key)) {
            AdBaseController holder = mAdHolders.get(key);
            if (holder != null) {
                holder.hide();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null for a null request. Otherwise it returns the key's controller, whether newly
     * created or already in the map.
     */
    public AdBaseController loadAd(JSONObject jsonObject, AdCallback2 callback) throws JSONException {
        if (jsonObject == null) {
            return null;
        }
        if (mAdHolders == null) {
            return null;
        }
        String key = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The same message object is reused by every listener callback for this controller, so a
        // field written by one event, such as the failure label, stays in later messages unless
        // overwritten.
        JSONObject json = new JSONObject();
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
        AdBaseController holder = mAdHolders.get(key);
        // Cleared before loading, so showIfLoaded refuses until this load reports ready.
        mLoadedFlags.put(key, Boolean.FALSE);
        if (holder == null) {
            // The loader carries the activity and key into createAd. The view branch also gives it
            // the sized container.
            AdLoader3 loader = new AdLoader3();
            loader.setActivity(mActivity);
            loader.setAdKey(key);
            AdEventListener listener = new AdEventListener() {
                @Override
                public void onLoad() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    try {
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                        callback.onResult(json.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onReady() {
                    // The flag is set before the callback fires, so a showIfLoaded made from
                    // inside the callback already sees the ad as loaded.
                    mLoadedFlags.put(key, Boolean.TRUE);

                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    try {
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                        callback.onResult(json.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onMessage(String message) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + message;

                    try {
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                        callback.onResult(json.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(ValueHolder2 value) {
                    super.onFailed(value);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    // On the retry code the queued runnable runs once and is removed; no status is
                    // sent and the showing state is unchanged. Any other code sends status 5 with
                    // the failure label and clears the showing state.
                    if (value.getNumber() == ComponentManager.Companion.getInstance().getAdConfig().getRetryErrorCode()) {
                        Runnable runnable = mPendingActions.get(key);
                        if (runnable != null) {
                            runnable.run();
                            mPendingActions.remove(key);
                        }
                    } else {
                        try {
                            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
                            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value.getLabel());
                            callback.onResult(json.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        sShowing = false;
                    }
                }

                @Override
                public void onShown() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // The ad reached the screen, so any action queued for a failed load is
                    // discarded.
                    if (mPendingActions.get(key) != null) {
                        mPendingActions.remove(key);
                    }
                    try {
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                        callback.onResult(json.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    sShowing = true;

                    // Tracking runs only when this config value starts with the decoded prefix.
                    // The controller looked up here is already in the map, because it is stored
                    // right after creation and before load.
                    if (AdConfig7.configKey41.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        SensorsMustangAD.Companion sensorIns = SensorsMustangAD.Companion;
                        sensorIns.getInstance().trackShow(mAdHolders.get(key));
                        sensorIns.getInstance().trackImpression(mAdHolders.get(key));
                        sensorIns.getInstance().trackShowForKey(mAdHolders.get(key), key);
                    }
                }

                @Override
                public void onSkipped() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    try {
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                        callback.onResult(json.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onExposure() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
                        callback.onResult(json.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDismissed() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    try {
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                        callback.onResult(json.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Only the first dismissal after a show records the time, so repeated
                    // dismissals do not move sLastShowTime.
                    if (sShowing) {
                        sShowing = false;
                        sLastShowTime = System.currentTimeMillis();
                    }
                }

                @Override
                public void onClosed() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    try {
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
                        callback.onResult(json.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onClick() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
                        callback.onResult(json.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };

            // Defaults to -1 when absent; only the value 1 selects the sized view ad.
            int useView = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
            if (useView == 1) {
                double viewRateWidth = jsonObject.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                double viewRateHeight = jsonObject.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                // Both ratios must be present, since -1 marks a missing value. For example, ratios
                // 1.0 and 0.5 on a 1080x1920 screen give right 1080 and bottom 960; the cast
                // truncates any fraction.
                if (viewRateWidth != -1 && viewRateHeight != -1) {
                    FrameLayout layout = new FrameLayout(mActivity);
                    layout.setLeft(0);
                    layout.setRight((int) (ScreenUtils.getScreenWidth() * viewRateWidth));
                    layout.setTop(0);
                    layout.setBottom((int) (ScreenUtils.getScreenHeight() * viewRateHeight));
                    loader.setContainer(layout);
                    // The view ad is built from the request and listener, not from the loader.
                    // This branch returns without calling load, so the new view ad is loaded only
                    // by a later loadAd for the same key, which finds it in the map.
                    holder = ComponentManager.Companion.getInstance().getAdProvider().createViewAd(mActivity, jsonObject, listener);
                    String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
                    mAdHolders.put(key, holder);
                    return holder;
                }
            }
            // The standard path builds the controller from the configured loader and the shared
            // listener.
            holder = ComponentManager.Companion.getInstance().getAdProvider().createAd(loader, listener);
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
            mAdHolders.put(key, holder);
        }

        // Runs for both a newly created controller and one reused from the map, so each loadAd
        // starts a fresh load.
        holder.load();
        return holder;
    }

    /**
     * Static, so it reports on whichever instance's ad last changed the state.
     */
    public static boolean isShowing() {
        return sShowing;
    }

    public static long getLastShowTime() {
        return sLastShowTime;
    }

    /**
     * Only sets the flag. Controllers and maps are kept, pending main-thread shows and prepares
     * become no-ops, and load, dismiss and hide still act.
     */
    public void destroy() {
        mDestroyed = true;
    }
}
