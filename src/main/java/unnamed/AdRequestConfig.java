package unnamed;

/**
 * What a bidding chain (AdLoadController) does when its loaders are done: it is made by AdLoadBuilder as one of
 * AdRequestTask (real-time bidding), AdLoadTask (fixed order) or AdLoadController3 (auto strategy), and each of
 * these names the steps its own way. The chain calls the steps under the first names; each name hands on to the
 * next, so that whichever the implementation overrides is reached.
 */
public interface AdRequestConfig {

    /** A source of the chain loaded: the chain's stage is over. */
    default void onLoadSucceeded() {
        finishRequest();
    }

    default void finishRequest() {
        onAdStart();
    }

    default void onAdStart() {
        restartLoad();
    }

    default void restartLoad() {
    }

    /** No source of the chain loaded: go on with the chain that follows. */
    default void onLoadFailed() {
        executeRequest();
    }

    default void executeRequest() {
        resetLoading();
    }

    default void resetLoading() {
        handleEmpty();
    }

    default void handleEmpty() {
    }

    /** Starts the next stage. */
    default void beginRequest() {
        onAdLoaded();
    }

    default void onAdLoaded() {
        load();
    }

    default void load() {
    }

    /** The chain is released: pick the loaded source, or drop the chain. */
    default void stop() {
        updateAttachState();
    }

    default void updateAttachState() {
        retry();
    }

    default void retry() {
        refreshState();
    }

    default void refreshState() {
    }

    /** The task run when the chain's time is up. */
    default Runnable getRefreshTask() {
        return getTimeoutTask();
    }

    default Runnable getTimeoutTask() {
        return getLoadRunnable();
    }

    default Runnable getLoadRunnable() {
        return createLoadTask();
    }

    default Runnable createLoadTask() {
        return () -> { };
    }

    /** Whether the chain may load now (false: it retries or waits instead). */
    default boolean isRunning() {
        return checkAndRetry();
    }

    default boolean checkAndRetry() {
        return tryShow();
    }

    default boolean tryShow() {
        return retryIfPending();
    }

    default boolean retryIfPending() {
        return true;
    }
}
