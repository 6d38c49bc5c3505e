package unnamed;

import android.app.Activity;

import java.util.List;
import java.util.Map;

/** What the app hands the SDK and the framework at start: its config, log features, launcher and ad unit. */
public class RouteConfig {
    public boolean enabled;
    public AppConfig3 appConfig;
    public FeatureInitializer featureInitializer;
    public Class<? extends Activity> mainActivityClass;
    public String adUnitId;
    public Map<String, List<String>> extrasConfig;
    /** true: the SDK also asks the global config for the host's group packages. */
    public boolean extras;
}
