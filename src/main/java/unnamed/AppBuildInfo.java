package unnamed;

/**
 * The app's build: its product flavor (this Maven build has the one flavor "main").
 */
public final class AppBuildInfo {

    public static final String flavor = "main";

    private AppBuildInfo() {
    }
}
