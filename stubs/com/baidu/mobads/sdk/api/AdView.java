// Stand-in for the Baidu ad SDK's banner view (com.baidu.mobads.sdk.api.AdView): made with its ad place id, it loads
// its ad at once and answers through its listener (ready); it holds a plain ad, shown once the view is on screen; a tap
// is a click, its "x" closes it. Called members only.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.json.JSONObject;

public class AdView extends FrameLayout {
    private final String adPlaceId;
    private AdViewListener listener;
    private boolean ready;
    private boolean shown;

    public AdView(Context context, String adPlaceId) {
        super(context);
        this.adPlaceId = adPlaceId;
        StandInAdServer.load(adPlaceId, new StandInAdServer.Answer() {
            @Override
            public void fill() {
                addView(StandInAdServer.adView(context, adPlaceId, v -> {
                    if (listener != null) {
                        listener.onAdClick(new JSONObject());
                    }
                }, v -> {
                    StandInAdServer.remove(AdView.this);
                    if (listener != null) {
                        listener.onAdClose(new JSONObject());
                    }
                }), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ready = true;
                if (listener != null) {
                    listener.onAdReady(AdView.this);
                }
            }

            @Override
            public void fail(int code, String message) {
                if (listener != null) {
                    listener.onAdFailed(code + " " + message);
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        checkShown();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        checkShown();
    }

    /** On screen (attached, and visible with its parents) once its ad is ready: the ad is shown. */
    private void checkShown() {
        if (ready && !shown && isShown()) {
            shown = true;
            if (listener != null) {
                listener.onAdShow(new JSONObject());
            }
        }
    }

    public void setListener(AdViewListener listener) {
        this.listener = listener;
    }

    public interface AdViewListener {
        void onAdReady(AdView adView);

        void onAdShow(JSONObject info);

        void onAdClick(JSONObject info);

        void onAdClose(JSONObject info);

        void onAdFailed(String reason);
    }
}
