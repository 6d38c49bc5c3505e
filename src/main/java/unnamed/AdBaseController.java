package unnamed;

import android.app.Activity;

/**
 * The framework's handle of one ad request (AdLoader3): callers load, show, hide and release it; the ad's events go
 * to the request's listener. AdController4 is the SDK's own; it overrides the hooks (onLoadRequested, showAd ...).
 */
public abstract class AdBaseController {
    public final AdLoader3 request;
    private boolean shown;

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
        shown = false;
        onLoadRequested();
    }

    /** Loads the ad and shows it as soon as it is loaded, in the request's activity or else the app's top one. */
    public void start() {
        if (request.getActivity() == null) {
            request.setActivity(AppInitializer.getTopActivity());
        }
        showAd(request.getActivity(), request);
    }

    public void init() {
    }

    /** Shows the loaded ad in the activity: the listener hears that a loaded ad shows, then its view goes in. */
    public void show(Activity activity) {
        shown = true;
        request.setActivity(activity);
        if (request.getListener() != null && isAdReady()) {
            request.getListener().onAdShown();
        }
        showAd(activity, request);
    }

    public void beforeShow() {
        onResume(request.getActivity());
    }

    /** Shows the loaded ad into the request's container; an ad shown before shows again after hide. */
    public void show() {
        onAdShown();
        if (!shown) {
            show(request.getActivity());
        }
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
