/*
 * Callback contract through which an ad's lifecycle events, failures, skips and rewards are
 * reported to the implementer.
 */
package unnamed;

public interface AdListener {
    void onAdLoaded();
    void onAdStarted();
    void onAdClicked();
    void onAdShown();
    void onAdCompleted();
    void onAdClosed();
    void onAdFailed(String error);
    void onAdRequested();
    void onSkippedVideo();
    void onAdRewarded();
}
