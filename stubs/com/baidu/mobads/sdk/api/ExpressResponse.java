// Stand-in for the Baidu ad SDK's template (express) feed ad (com.baidu.mobads.sdk.api.ExpressResponse): one plain ad
// built from the request (its ad place). render makes its view (render success); the view on screen is its exposure,
// a tap its click. Called members only.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class ExpressResponse extends StandInBidAd {
    private final Context context;
    private ExpressInteractionListener listener;
    private View view;

    ExpressResponse(Context context, String adPlaceId) {
        super(adPlaceId);
        this.context = context;
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        view = StandInAdServer.adView(context, adPlaceId, v -> listener.onAdClick(), null);
        StandInAdServer.onShown(view, listener::onAdExposed);
        listener.onAdRenderSuccess(view, 0, 0);
    }

    public boolean isAdAvailable() {
        return view != null && view.getParent() == null;
    }

    public View getExpressAdView() {
        return view;
    }

    public int getStyleType() {
        return 0;
    }

    public void bindInteractionActivity(Activity activity) {
    }

    public interface ExpressInteractionListener {
        void onAdRenderSuccess(View view, float width, float height);

        void onAdRenderFail(View view, String reason, int code);

        void onAdExposed();

        void onAdClick();

        void onAdUnionClick();
    }
}
