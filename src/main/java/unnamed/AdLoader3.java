/*
 * Holds the settings of one ad request as plain fields that callers fill through setters and the
 * loading code reads back. getContext picks the richest context that was set: the activity first,
 * then the plain context, then the application. The unit id has no single setter: setAdKey,
 * setPositionId, setPlacementId and setTimeout all write the same field, so the last of them
 * called decides getAdUnitId. No setter checks its argument, and nothing is validated.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

/**
 * The framework's request for an ad (what AdBaseController loads and shows): the position, where and how to show
 * it, and the listener of its events.
 */
public class AdLoader3 {
    private Context context;
    private Activity activity;
    private Application application;
    /**
     * Shared by four setters. For example, setAdKey("a") followed by setPlacementId("b") leaves
     * "b", and a later setTimeout overwrites it again.
     */
    private String adUnitId;
    private ViewGroup container;
    private BannerConfig bannerConfig;
    /**
     * Both flags start false until set.
     */
    private boolean locked;
    private boolean splashMode;
    private String scene;
    private AdEventListener listener;

    public Context getContext() {
        // An activity wins over the other two contexts even when they were set as well.
        if (activity != null) {
            return activity;
        }
        // Returns null only when none of the three contexts was set.
        return context != null ? context : application;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Stores the Application that getContext falls back to last; nothing is read from it here.
     */
    public void setPackageName(Application application) {
        this.application = application;
    }

    /** The app's position, under the names the callers set it. */
    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdKey(String adKey) {
        this.adUnitId = adKey;
    }

    public void setPositionId(String positionId) {
        this.adUnitId = positionId;
    }

    public void setPlacementId(String placementId) {
        this.adUnitId = placementId;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public BannerConfig getBannerConfig() {
        return bannerConfig;
    }

    public void setBannerConfig(BannerConfig bannerConfig) {
        this.bannerConfig = bannerConfig;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isSplashMode() {
        return splashMode;
    }

    public void setSplashMode(boolean splashMode) {
        this.splashMode = splashMode;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    /** The position of a reward report's request (RewardReporter hands it as a number). */
    public void setTimeout(String position) {
        this.adUnitId = position;
    }

    public AdEventListener getListener() {
        return listener;
    }

    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }
}
