/*
 * Implements AdListener by appending one fixed label per callback to a list the caller owns, so
 * that a test can compare the whole sequence of events in order.
 */
package unnamed;

import java.util.List;

/** The caller's ad listener in the ad source tests: writes down each event, in order. */
class RecordingListener implements AdListener {
    /**
     * The caller's list itself, so its entries can be read while the ad runs.
     */
    private final List<String> events;

    RecordingListener(List<String> events) {
        this.events = events;
    }

    @Override
    public void onAdLoaded() {
        events.add("loaded");
    }

    @Override
    public void onAdStarted() {
        events.add("started");
    }

    @Override
    public void onAdClicked() {
        events.add("clicked");
    }

    @Override
    public void onAdShown() {
        events.add("shown");
    }

    @Override
    public void onAdCompleted() {
        events.add("completed");
    }

    @Override
    public void onAdClosed() {
        events.add("closed");
    }

    @Override
    public void onAdFailed(String error) {
        // The error text is dropped; only "failed" is written.
        events.add("failed");
    }

    @Override
    public void onAdRequested() {
        // This callback is written down as "exposed".
        events.add("exposed");
    }

    @Override
    public void onSkippedVideo() {
        events.add("skipped");
    }

    @Override
    public void onAdRewarded() {
        events.add("rewarded");
    }
}
