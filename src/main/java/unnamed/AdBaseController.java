package unnamed;

import android.app.Activity;

/**
 * The framework's handle of one ad request (AdLoader3): callers load, show, hide and release it; the ad's events go
 * to the request's listener. AdController4 is the SDK's own; it overrides the hooks (onLoadRequested, showAd ...).
 */
public abstract class AdBaseController {
    public final AdLoader3 request;

    public AdBaseController(AdLoader3 request) {
        this.request = request == null ? new AdLoader3() : request;
    }

    public AdLoader3 getRequest() {
        return request;
    }

    public AdLoader3 getLoader() {
        return request;
    }

    public void setListener(AdEventListener listener) {
        request.setListener(listener);
    }

    public void setEventListener(AdEventListener listener) {
        request.setListener(listener);
    }

    public void attachActivity(Activity activity) {
        request.setActivity(activity);
    }

    public void prepare(Activity activity) {
        request.setActivity(activity);
    }

    /** Loads the ad. */
    public void load() {
        onLoadRequested();
    }

    public void start() {
        load();
    }

    public void init() {
    }

    /** Shows the loaded ad in the activity. */
    public void show(Activity activity) {
        request.setActivity(activity);
        showAd(activity, request);
    }

    public void beforeShow() {
        onResume(request.getActivity());
    }

    /** Shows again an ad view that was hidden. */
    public void show() {
        onAdShown();
    }

    public void hide() {
        onAdHidden();
    }

    public void dismiss() {
        onAdHidden();
    }

    /** Releases the ad. */
    public void destroy() {
        onAdReleased();
        onDestroy();
    }

    public void close() {
        destroy();
    }

    public void cancel() {
        destroy();
    }

    /** The ad's info; for a reward request, its record. */
    public abstract AdIdentifier getAdInfo();

    public AdIdentifier getResult() {
        return getAdInfo();
    }

    /** The platform of the ad, when the controller knows it. */
    public AdController3 getSource() {
        return null;
    }

    public boolean isAdReady() {
        return false;
    }

    // ---- the hooks of an implementation
    public void onLoadRequested() {
        onLoadAd();
    }

    public void onLoadAd() {
    }

    public void showAd(Activity activity, AdLoader3 request) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onAdShown() {
    }

    public void onAdHidden() {
    }

    public void onAdReleased() {
    }

    public void onDestroy() {
    }
}
