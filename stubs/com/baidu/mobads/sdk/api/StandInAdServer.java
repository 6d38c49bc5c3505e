// Stand-in for the Baidu ad SDK's ad server (com.baidu.mobads.sdk.api): there is no ad network here. Not a class of
// the real SDK. A load is answered on the main thread: with an ad built from the request (its ad place id, type and
// size), or with the SDK's error when the request is unusable (no ad place id, or the SDK not started). An ad's price
// (its eCPM level, in cents) is empty unless a test's own call sets one for the ad place (price). An ad shows as a
// plain view in the given container, or over the current activity: tapping it is a click, tapping its "x" closes it.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StandInAdServer {
    public static final int ERROR_BAD_PLACE = 1040001;
    public static final int ERROR_NOT_STARTED = 1010003;

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final Map<String, String> PRICES = new HashMap<>();
    private static final Map<String, List<String>> NOTICES = new HashMap<>();
    private static WeakReference<Activity> resumed = new WeakReference<>(null);
    private static boolean started;
    private static Application followed;

    private StandInAdServer() {
    }

    /** A test's own call: the ads of this ad place are priced at this eCPM level (cents). */
    public static synchronized void price(String adPlaceId, String ecpmLevel) {
        PRICES.put(adPlaceId, ecpmLevel);
    }

    public static synchronized void clear() {
        PRICES.clear();
        NOTICES.clear();
    }

    /** The bidding notices the ads of this ad place sent ("win <ecpm>", "loss <reason> <winner>"), oldest first. */
    public static synchronized List<String> notices(String adPlaceId) {
        List<String> notices = NOTICES.get(adPlaceId);
        return notices == null ? new ArrayList<>() : new ArrayList<>(notices);
    }

    static synchronized void notice(String adPlaceId, String notice) {
        NOTICES.computeIfAbsent(adPlaceId, k -> new ArrayList<>()).add(notice);
    }

    static synchronized String priceOf(String adPlaceId) {
        String price = PRICES.get(adPlaceId);
        return price == null ? "" : price;
    }

    interface Answer {
        void fill();

        void fail(int code, String message);
    }

    /** BDAdConfig.init: the SDK is started, and follows the activities so that a full-screen ad has one to show in. */
    static void start(Context context) {
        Context app = context.getApplicationContext();
        if (app instanceof Application && app != followed) {
            followed = (Application) app;
            followed.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    resumed = new WeakReference<>(activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    if (resumed.get() == activity) {
                        resumed = new WeakReference<>(null);
                    }
                }
            });
        }
        started = true;
    }

    /** Answers a load of this ad place on the main thread. */
    static void load(String adPlaceId, Answer answer) {
        HANDLER.post(() -> {
            if (!started) {
                answer.fail(ERROR_NOT_STARTED, "sdk not started");
            } else if (TextUtils.isEmpty(adPlaceId)) {
                answer.fail(ERROR_BAD_PLACE, "ad place id is empty");
            } else {
                answer.fill();
            }
        });
    }

    /** The activity a full-screen ad shows in: the ad's own context if it is one, else the current activity. */
    static Activity activityFor(Context context) {
        return context instanceof Activity ? (Activity) context : resumed.get();
    }

    /** A plain ad view: tapping it is a click, tapping its "x" (if any) closes it. */
    static FrameLayout adView(Context context, String adPlaceId, View.OnClickListener onClick, View.OnClickListener onClose) {
        FrameLayout view = new FrameLayout(context);
        view.setBackgroundColor(0xFFC5CAE9);
        view.setContentDescription("ad " + adPlaceId);
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setTextColor(0xFF212121);
        view.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setOnClickListener(onClick);
        if (onClose != null) {
            TextView close = new TextView(context);
            close.setText("x");
            close.setTextColor(0xFFFFFFFF);
            close.setBackgroundColor(0xFF424242);
            close.setTag("close");
            close.setOnClickListener(onClose);
            view.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END));
        }
        return view;
    }

    static void showFullScreen(Activity activity, View adView) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    static void remove(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Runs shown once the view is on screen. */
    static void onShown(View view, Runnable shown) {
        if (view.isAttachedToWindow()) {
            shown.run();
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                shown.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
