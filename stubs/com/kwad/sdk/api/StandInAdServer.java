// Stand-in for the Kuaishou ad SDK's ad server (com.kwad.sdk.api): there is no ad network here. Not a class of the
// real SDK. A load is answered on the main thread: with ads built from the request (its position, number, width), or
// with the SDK's error when the request is unusable (no position id). An ad shows as a plain view: tapping it is a
// click, tapping its "x" closes it.
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class StandInAdServer {
    public static final int ERROR_BAD_POSITION = 40003;
    public static final int ERROR_NOT_LOADED = 40004;

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private StandInAdServer() {
    }

    interface Answer {
        void onError(int code, String message);

        void onLoad(List<StandInKsAd> ads);
    }

    /** Answers a load of this request on the main thread. */
    static void load(Context context, KsScene scene, Answer answer) {
        HANDLER.post(() -> {
            if (scene == null || scene.posId <= 0) {
                answer.onError(ERROR_BAD_POSITION, "position id is invalid");
                return;
            }
            List<StandInKsAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, scene.adNum); i++) {
                ads.add(new StandInKsAd(context, scene, i));
            }
            answer.onLoad(ads);
        });
    }

    /** A plain ad view of the requested width: tapping it is a click, tapping its "x" (if any) closes it. */
    static FrameLayout adView(Context context, KsScene scene, View.OnClickListener onClick, View.OnClickListener onClose) {
        FrameLayout view = new FrameLayout(context);
        view.setBackgroundColor(0xFFFFCCBC);
        view.setContentDescription("ad " + scene.posId);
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
        int width = scene.width > 0 ? scene.width : ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /** Shows a full-screen ad over the activity's content. */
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
