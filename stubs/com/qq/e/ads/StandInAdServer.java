// Stand-in for the GDT ad SDK's ad server (com.qq.e): there is no ad network here. Not a class of the real SDK.
// A load answers with an ad built from the request (position, type, size), or with the SDK's error (onNoAD / onError)
// when the request is unusable (an empty position id, or the SDK not started). An ad's eCPM is -1 (none) unless a
// test's own call sets one for the position (price).
package com.qq.e.ads;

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

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StandInAdServer {
    public static final int ERROR_NO_FILL = 5004;
    public static final int ERROR_NOT_STARTED = 2001;
    public static final int ERROR_BAD_POSITION = 4001;

    private static final Map<String, Integer> PRICES = new HashMap<>();
    private static final Map<String, List<String>> NOTICES = new HashMap<>();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static WeakReference<Activity> resumed = new WeakReference<>(null);
    private static Application followed;

    private StandInAdServer() {
    }

    /** A test's own call: the ads of this position id are priced at this eCPM (cents). */
    public static synchronized void price(String positionId, int ecpmCents) {
        PRICES.put(positionId, ecpmCents);
    }

    public static synchronized void clear() {
        PRICES.clear();
        NOTICES.clear();
    }

    /** The bidding notices the ads of this position sent ("win <price>", "loss <price> <reason> <winner>"), oldest first. */
    public static synchronized List<String> notices(String positionId) {
        List<String> notices = NOTICES.get(positionId);
        return notices == null ? new ArrayList<>() : new ArrayList<>(notices);
    }

    public static synchronized void notice(String positionId, String notice) {
        NOTICES.computeIfAbsent(positionId, k -> new ArrayList<>()).add(notice);
    }

    /** GDTAdSdk.init: follows the app's activities, so that a full-screen ad has one to show in. */
    public static void follow(Context context) {
        Context app = context == null ? null : context.getApplicationContext();
        if (!(app instanceof Application) || app == followed) {
            return;
        }
        followed = (Application) app;
        followed.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityResumed(Activity activity) {
                resumed = new WeakReference<>(activity);
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            public void onActivityDestroyed(Activity activity) {
                if (resumed.get() == activity) {
                    resumed = new WeakReference<>(null);
                }
            }
        });
    }

    /** The activity a full-screen ad shows in: the ad's own context if it is one, else the current activity. */
    public static Activity activityFor(Context context) {
        return context instanceof Activity ? (Activity) context : resumed.get();
    }

    public interface Answer {
        void fill(int ecpm);

        void fail(AdError error);
    }

    /** Answers a load of this position on the main thread. */
    public static void load(String positionId, Answer answer) {
        HANDLER.post(() -> {
            if (TextUtils.isEmpty(positionId)) {
                answer.fail(new AdError(ERROR_BAD_POSITION, "position id is empty"));
                return;
            }
            if (!GDTAdSdk.isInitialized()) {
                answer.fail(new AdError(ERROR_NOT_STARTED, "sdk not started"));
                return;
            }
            Integer ecpm;
            synchronized (StandInAdServer.class) {
                ecpm = PRICES.get(positionId);
            }
            answer.fill(ecpm == null ? -1 : ecpm);
        });
    }

    public static Map<String, Object> extraInfo(String positionId) {
        Map<String, Object> extra = new HashMap<>();
        extra.put("pos_id", positionId);
        return extra;
    }

    /** Decorates a plain ad view: tapping it is a click, tapping its "x" closes it. */
    public static <T extends FrameLayout> T dress(T view, String positionId, View.OnClickListener onClick, View.OnClickListener onClose) {
        Context context = view.getContext();
        view.setBackgroundColor(0xFFB3E5FC);
        view.setContentDescription("ad " + positionId);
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

    public static void showFullScreen(Activity activity, View adView) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static void remove(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static void onShown(View view, Runnable shown) {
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
