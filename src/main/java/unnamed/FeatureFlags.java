package unnamed;

/**
 * The SDK's build-time feature switches: how the user session loads (flags) and which device data requests may
 * carry (privacy). All are off in this build.
 */
public final class FeatureFlags {

    public static final Flags flags = new Flags();
    public static final Privacy privacy = new Privacy();

    private FeatureFlags() {
    }

    /** The default of a feature switch: off, like the others. */
    public static boolean isDefaultEnabled() {
        return false;
    }

    public static final class Flags {
        /** The host config was fetched before the session: the session does not ask for it again. */
        public boolean isHostPrefetched() {
            return false;
        }

        /** The session loads before the app reports that it has started. */
        public boolean isDeferredLoad() {
            return false;
        }
    }

    public static final class Privacy {
        public boolean isDeviceInfoRestricted() {
            return false;
        }

        public boolean isHostReportRestricted() {
            return false;
        }
    }
}
