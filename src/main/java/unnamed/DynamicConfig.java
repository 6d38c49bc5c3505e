package unnamed;

/**
 * Whether the build takes its vendor and source type from the dynamic config that the server delivers (the vendor
 * code in IdStore, the source type in AppSettings3) instead of the build's own defaults (AppConstants). Set by the
 * manifest meta-data "dynamicConfig".
 */
public final class DynamicConfig {

    private DynamicConfig() {
    }

    public static boolean isEnabled() {
        return AppRuntime.getInstance().getConfig().booleanValue("dynamicConfig", false);
    }
}
