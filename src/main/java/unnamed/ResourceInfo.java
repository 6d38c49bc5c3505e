package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** The device's display as the device info reports it: its size in pixels and its density. */
public final class ResourceInfo {
    private static final ResourceInfo INSTANCE = new ResourceInfo();

    private ResourceInfo() {
    }

    public static ResourceInfo getInstance() {
        return INSTANCE;
    }

    /** "width*height*densityDpi", e.g. 1080*2340*440. */
    public String getDisplayInfo(Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return metrics.widthPixels + "*" + metrics.heightPixels + "*" + metrics.densityDpi;
    }
}
