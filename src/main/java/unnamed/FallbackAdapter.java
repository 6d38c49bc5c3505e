package unnamed;

import android.content.Context;

/**
 * The source of a platform whose adapter this build does not carry: it has no SDK to start, so it never gets
 * ready, and a loader made on it ends in its error.
 */
public class FallbackAdapter extends AdController3 {
    private final String platform;

    public FallbackAdapter(String platform) {
        this.platform = platform;
    }

    @Override
    public void loadAdImpl(Context context, AdConfig4 config) {
        markUnready();
        onFailed(platform);
    }

    @Override
    public String fetchUnitId() {
        return platform;
    }
}
