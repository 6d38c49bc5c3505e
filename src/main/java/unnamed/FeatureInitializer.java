/*
 * Holds one flag, taken from DebugFlags.isDebug whenever initialize or initFeatures runs, and
 * answers every channel query with it, so all channels switch on and off together. Before either
 * call, every query returns false.
 */
package unnamed;

/**
 * Which of the SDK's log channels (LogConfigE) the app turns on: all of them in a debuggable build, none in a
 * release build.
 */
public class FeatureInitializer {
    /**
     * Changes only when initialization runs. isDebug is false while no application is available
     * yet, so initializing too early leaves every channel off.
     */
    private boolean enabled;

    public void initialize() {
        initFeatures();
    }

    public void initFeatures() {
        enabled = DebugFlags.isDebug();
    }

    public boolean isUserTagEnabled() {
        return enabled;
    }

    public boolean isAdStatUploadTagEnabled() {
        return enabled;
    }

    public boolean isAdStatistLogEnabled() {
        return enabled;
    }

    public boolean isRecordAdShowCountEnabled() {
        return enabled;
    }

    public boolean isAdLoadEnabled() {
        return enabled;
    }

    public boolean isHighEcpmEnabled() {
        return enabled;
    }

    public boolean isNetRequestEnabled() {
        return enabled;
    }

    public boolean isInnerSensorsDataEnabled() {
        return enabled;
    }

    public boolean isWindControlEnabled() {
        return enabled;
    }

    public boolean isBehaviorEnabled() {
        return enabled;
    }

    public boolean isAdSourceEnabled() {
        return enabled;
    }

    public boolean isPushEnabled() {
        return enabled;
    }

    public boolean isAdLoaderInterceptEnabled() {
        return enabled;
    }
}
