package unnamed;

/** What follows the app's time in the foreground (ForegroundTimer): started, resumed, paused, stopped. */
public interface Lifecycle2 {
    void onResume();

    void onPause();

    void onStart();

    void stopTiming();
}
