package unnamed;

/**
 * The framework's listener of an ad's events (the request's listener). The SDK calls the first name of each event;
 * each name hands on to the next, so a listener overrides the name its own code uses. All do nothing by default.
 */
public abstract class AdEventListener {

    /** Loaded. */
    public void onAdLoaded() {
        onReady();
    }

    public void onReady() {
        onLoaded();
    }

    public void onLoaded() {
        onLoaded(null);
    }

    public void onLoaded(String data) {
    }

    /** No ad (the message tells why). */
    public void onAdMessage(String message) {
        onAdFailed(message);
    }

    public void onAdFailed(String message) {
        onMessage(message);
    }

    public void onMessage(String message) {
        onError(message);
    }

    public void onError(String message) {
        onFailed();
    }

    public void onFailed() {
    }

    /** The ad could not show (code and message). */
    public void onAdError(ValueHolder2 error) {
        onFailed(error);
    }

    public void onFailed(ValueHolder2 error) {
        onAdShowFailed(error);
    }

    public void onAdShowFailed(ValueHolder2 error) {
    }

    /** Shown: the controller shows a loaded ad (AdBaseController.show), before the ad's view is placed. */
    public void onAdShown() {
        onAdShowed();
    }

    public void onAdShowed() {
        onShown();
    }

    public void onShown() {
    }

    /** Exposed: the ad reports that it is on screen. */
    public void onAdRequested() {
        onAdExposed();
    }

    public void onAdExposed() {
        onExposure();
    }

    public void onExposure() {
    }

    /** Clicked. */
    public void onAdClicked() {
        onClick();
    }

    public void onClick() {
    }

    /** Closed. */
    public void onAdClosed() {
        onClosed();
    }

    public void onClosed() {
        onClose();
    }

    public void onClose() {
        onAdDismissed();
    }

    public void onAdDismissed() {
        onDismissed();
    }

    public void onDismissed() {
    }

    /** The video was skipped. */
    public void onSkippedVideo() {
        onSkipped();
    }

    public void onSkipped() {
    }

    /** The video played to its end. */
    public void onAdCompleted() {
        onVideoFinished();
    }

    public void onVideoFinished() {
    }

    /** The reward was earned. */
    public void onAdRewarded() {
    }

    /** The video started. */
    public void onAdStarted() {
        onLoad();
    }

    public void onLoad() {
    }

    /** Another event of the ad. */
    public void onAdEvent(Object event) {
    }
}
