/*
 * Wraps a platform ad object of type T for native rendering and forwards its lifecycle to an
 * optional AdListener. Subclasses supply the ad content through the abstract getters, and toJson
 * packs several of those values into one JSONObject. attachView runs prepareView at once, then
 * about 200 ms later on the main looper calls attachViews with the preview icon as the only key
 * view. attachViews runs onViewsAttached only the first time it is called. The schedule and
 * dispatch methods post listener calls to the main thread through ThreadDispatcher, and every one
 * of them skips a null listener.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseAdLoader2<T> {

    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    // Set once the views have been attached; later attach calls only log.
    private boolean loaded;

    public AdListener callback;

    public T adData;

    public NativeAdLayout adContainer;

    public List<String> stringList;

    /**
     * Bound to the main looper; it carries the delayed attach posted by attachView, and
     * attachViews clears it.
     */
    public Handler mainHandler;

    public BaseAdLoader2(T src, @Nullable AdListener callback) {
        adData = src;
        setCallback(callback);
        mainHandler = new Handler(Looper.getMainLooper());
        loaded = false;
    }


    public void setCallback(AdListener callback) {
        this.callback = callback;
    }

    /**
     * 延迟展示
     */
    private void onDelayedShow(View renderView, ViewGroup adView) {
        // The rendered view becomes the single key view, and the warning is logged whether or not
        // attachViews actually ran onViewsAttached.
        List<View> keyViews = new ArrayList<>();
        keyViews.add(renderView);
        attachViews(adView, keyViews);
        LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void notifyAdClosed() {
        if (callback != null) {
            callback.onAdClosed();
        }
    }

    private void notifyAdExposed() {
        if (callback != null) {
            callback.onAdRequested();
        }
    }

    private void notifyAdClicked() {
        if (callback != null) {
            callback.onAdClicked();
        }
    }

    private void notifyAdEvent(RecordEntry event) {
        if (callback != null) {
            // Listeners that also implement AdEventSource receive the whole RecordEntry; plain
            // listeners get only onAdShown, and the event data is dropped.
            if (callback instanceof AdEventSource) {
                ((AdEventSource) callback).addHandler(event);
            } else {
                callback.onAdShown();
            }
        }
    }

    public abstract View createAdView();

    public void dispatchEvent(RecordEntry event) {
        ThreadDispatcher.runOnMainThread(() -> {
            notifyAdEvent(event);
        }, false);
    }

    public void scheduleClosedNotify() {
        ThreadDispatcher.runOnMainThread(() -> {
            notifyAdClosed();
        }, false);
    }

    public void scheduleExposedNotify() {
        ThreadDispatcher.runOnMainThread(() -> {
            notifyAdExposed();
        }, false);
    }

    public void scheduleClickedNotify() {
        ThreadDispatcher.runOnMainThread(() -> {
            notifyAdClicked();
        }, false);
    }

    public abstract void refresh();

    public abstract boolean isAdValid();

    public abstract String getAdTitle();

    public abstract String getAdSubtitle();

    public abstract List<String> getImageUrls();

    public abstract String getAdImageUrl();

    public abstract String getAdIconUrl();

    public abstract String getAdLabel();

    public abstract String getAdButtonText();

    @DrawableRes
    public abstract int getIconRes();

    /**
     * These optional metadata getters default to null; subclasses override the ones they can
     * supply.
     */
    public String getAdSource() {
        return null;
    }

    public String getMessage() {
        return null;
    }

    public String getAdId() {
        return null;
    }

    public String getPlatformName() {
        return null;
    }

    /**
     * Called by attachView before the delay starts; the default does nothing.
     */
    public void prepareView(@NonNull ViewGroup adView, @NonNull View previewIcon) {

    }

    public void onViewsAttached(@NonNull ViewGroup adView, @NonNull List<View> views) {

    }

    public void attachViews(@NonNull ViewGroup adView, @NonNull List<View> views) {
        // Removing every pending message cancels a delayed attach still queued by attachView, so
        // calling this directly first stops the timed call from repeating it.
        mainHandler.removeCallbacksAndMessages(null);
        // A second or later call only logs, so subclass setup in onViewsAttached is never
        // repeated.
        if (!loaded) {
            loaded = true;
            onViewsAttached(adView, views);
        } else {
            LogHelper.logWarn(null, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void attachView(@NonNull ViewGroup adView, @NonNull View previewIcon) {
        prepareView(adView, previewIcon);
        // Example: a call at t=0 runs prepareView immediately and attachViews near t=200 ms,
        // unless attachViews was called before then.
        mainHandler.postDelayed(() -> {
            onDelayedShow(previewIcon, adView);
        }, 200);
    }

    public ViewGroup findAdView(ViewGroup adView) {
        return null;
    }

    public int getRenderTagId() {
        return R.id.tag_native_render;
    }

    @Nullable
    public AdListener getCallback() {
        return callback;
    }

    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            // If any put throws, the later puts are skipped and the object is returned with only
            // the keys set so far.
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAdImageUrl());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAdLabel());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAdIconUrl());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getImageUrls());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAdSubtitle());
        } catch (JSONException e) {
        }
        return object;
    }

    public void setAdContainer(NativeAdLayout adContainer) {
        this.adContainer = adContainer;
    }
}
