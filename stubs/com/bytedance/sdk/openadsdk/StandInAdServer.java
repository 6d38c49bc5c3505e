// Stand-in for the CSJ (Pangle) ad SDK's ad server (com.bytedance.sdk.openadsdk): there is no ad network here.
// Not a class of the real SDK. A load answers with an ad object built from the request (slot, type, size), or with
// the SDK's error when the request is unusable (an empty code id, or the SDK not started). An ad's price (its
// media extra "price") is empty unless a test's own call sets one for the code id (price).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public final class StandInAdServer {
    public static final int ERROR_NOT_STARTED = 40000;
    public static final int ERROR_BAD_SLOT = 40006;

    private static final Map<String, Double> PRICES = new HashMap<>();

    private StandInAdServer() {
    }

    /** A test's own call: the ads of this code id are priced at this price (yuan per thousand shows). */
    public static synchronized void price(String codeId, double price) {
        PRICES.put(codeId, price);
    }

    public static synchronized void clear() {
        PRICES.clear();
    }

    static synchronized Double priceOf(String codeId) {
        return PRICES.get(codeId);
    }

    static Map<String, Object> mediaExtra(AdSlot slot, Double price) {
        Map<String, Object> extra = new HashMap<>();
        extra.put("code_id", slot.getCodeId());
        extra.put("price", price);
        return extra;
    }

    /** A plain ad view of the requested size: tapping it is a click, tapping its "x" closes it. */
    static FrameLayout adView(Context context, AdSlot slot, View.OnClickListener onClick, View.OnClickListener onClose) {
        FrameLayout view = new FrameLayout(context);
        view.setBackgroundColor(0xFFFFE082);
        view.setContentDescription("ad " + slot.getCodeId());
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
            view.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.END));
        }
        int width = slot.getImgAcceptedWidth() > 0 ? slot.getImgAcceptedWidth() : ViewGroup.LayoutParams.MATCH_PARENT;
        int height = slot.getImgAcceptedHeight() > 0 ? slot.getImgAcceptedHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        return view;
    }

    /** Shows a full-screen ad over the activity's content; the returned view is removed on close. */
    static void showFullScreen(Activity activity, View adView) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    static void remove(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
