/*
 * Extends NativeBannerView so that, once native ad data is set, the close button is shown and
 * wired to dismiss the ad. A click detaches the banner's container, and also detaches the
 * container's parent when that parent's class name matches one of four decoded names. It then
 * tells the ad's callback that the ad closed and records the click with
 * SensorsDataAutoTrackHelper.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class NativeAdRenderer extends NativeBannerView {

    public NativeAdRenderer(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public void setNativeDate(final BaseAdLoader2<?> mNativeAd) {
        long startTime = System.currentTimeMillis();
        // The superclass handles the data first; the close button is changed only after it
        // returns.
        super.setNativeDate(mNativeAd);
        View adView = getCloseButton();
        // With null ad data or no close button, the button is left as the superclass set it and
        // gets no listener.
        if (mNativeAd != null && adView != null) {
            adView.setVisibility(View.VISIBLE);
            // The lambda captures this mNativeAd, so a later call replaces the listener with one
            // for the newer ad.
            adView.setOnClickListener(v -> handleAdClick(mNativeAd, v));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SensorsDataInstrumented
    private void handleAdClick(BaseAdLoader2<?> mNativeAd, View v) {
        long startTime = System.currentTimeMillis();
        // The parent is read before the container is detached, since detaching clears it.
        ViewGroup viewGroup = (ViewGroup) (container.getParent());
        if (viewGroup != null) {
            try {
                String className = viewGroup.getClass().getName();
                // A parent is removed, with everything inside it, only when its class name exactly
                // equals one of the four decoded names.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className)) {
                    ViewUtils2.removeFromParent(viewGroup);
                }
            } catch (Exception e) {

            }
        }

        // Failures while detaching are swallowed so the close callback below still fires.
        try {
            ViewUtils2.removeFromParent(container);
        } catch (Exception e) {

        }
        // mNativeAd is non-null here because the click listener is only set for non-null ad data.
        AdListener listener = mNativeAd.getCallback();
        if (listener != null) {
            listener.onAdClosed();
        }
        // The click is reported last, after the views are detached and the callback has run.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
