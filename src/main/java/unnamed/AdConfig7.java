/*
 * Exposes app settings as static constants that are filled in once, when the class is first
 * initialized. Each field runs its initializer in declaration order: a few are produced by
 * StringDecoder.decode, and most are read through AppRuntime.getInstance().getConfig(). AppRuntime
 * therefore has to be ready before any code touches a non-constant field here. If one of those
 * calls throws, class initialization fails with ExceptionInInitializerError, and every later use
 * of the class fails with NoClassDefFoundError. The nested EndpointConfig holds the endpoint and
 * timeout, and it is initialized separately and lazily.
 */
package unnamed;

/**
 * All members are static, so callers read values as AdConfig7.field. Nothing in the class can
 * change them after initialization, and later changes in the runtime config are not reflected.
 */
public class AdConfig7 {
    /**
     * Each encodedKey field holds whatever StringDecoder.decode returns for its pair of byte
     * arrays. The value is computed once, at class load, and shared by every caller.
     */
    public static final String encodedKey01 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedKey02 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedKey03 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedKey04 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedKey05 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedKey06 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedKey07 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedKey08 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedKey09 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * From here on, each field asks AppRuntime for its config object again. The values are copied
     * at initialization time, so they describe the config as it stood when the class was first
     * used.
     */
    public static final int configVersion = AppRuntime.getInstance().getConfig().getConfigVersion();

    /**
     * This is an int copy of the runtime default channel, and it stays fixed for the life of the
     * process.
     */
    public static final int defaultChannel = AppRuntime.getInstance().getConfig().getDefaultChannel();

    /** The app's brand (RiskDetector). */
    public static final String brand = AppRuntime.getInstance().getConfig().getBrand();

    /** The app's folder on shared storage (diagnostic logs). */
    public static final String FOLDER_NAME = "hongbao";

    /**
     * Reading this field or any other non-constant field triggers initialization of the whole
     * class. That fetches every config value below in a single pass.
     */
    public static final String configName = AppRuntime.getInstance().getConfig().getConfigName();

    /**
     * The configKeyNN fields are plain String snapshots, each taken from the getter with the same
     * suffix on the runtime config.
     */
    public static final String configKey10 = AppRuntime.getInstance().getConfig().getConfigKey10();

    public static final String configKey11 = AppRuntime.getInstance().getConfig().getConfigKey11();

    public static final String configKey12 = AppRuntime.getInstance().getConfig().getConfigKey12();

    public static final String configKey13 = AppRuntime.getInstance().getConfig().getConfigKey13();

    public static final String configKey14 = AppRuntime.getInstance().getConfig().getConfigKey14();

    public static final String configKey15 = AppRuntime.getInstance().getConfig().getConfigKey15();

    public static final String configKey16 = AppRuntime.getInstance().getConfig().getConfigKey16();

    public static final String configKey17 = AppRuntime.getInstance().getConfig().getConfigKey17();

    public static final String configKey18 = AppRuntime.getInstance().getConfig().getConfigKey18();

    public static final String configKey19 = AppRuntime.getInstance().getConfig().getConfigKey19();

    public static final String configKey20 = AppRuntime.getInstance().getConfig().getConfigKey20();

    public static final String configKey21 = AppRuntime.getInstance().getConfig().getConfigKey21();

    public static final String configKey22 = AppRuntime.getInstance().getConfig().getConfigKey22();

    public static final String configKey23 = AppRuntime.getInstance().getConfig().getConfigKey23();

    public static final String configKey24 = AppRuntime.getInstance().getConfig().getConfigKey24();

    public static final String configKey25 = AppRuntime.getInstance().getConfig().getConfigKey25();

    public static final String configKey26 = AppRuntime.getInstance().getConfig().getConfigKey26();

    public static final String configKey27 = AppRuntime.getInstance().getConfig().getConfigKey27();

    public static final String configKey28 = AppRuntime.getInstance().getConfig().getConfigKey28();

    public static final String configKey29 = AppRuntime.getInstance().getConfig().getConfigKey29();

    public static final String configKey30 = AppRuntime.getInstance().getConfig().getConfigKey30();

    public static final String configKey31 = AppRuntime.getInstance().getConfig().getConfigKey31();

    public static final String configKey32 = AppRuntime.getInstance().getConfig().getConfigKey32();

    public static final String configKey33 = AppRuntime.getInstance().getConfig().getConfigKey33();

    public static final String configKey34 = AppRuntime.getInstance().getConfig().getConfigKey34();

    /**
     * This is the one long-typed value in the list. It is stored as a primitive, so the getter's
     * result is held directly.
     */
    public static final long configLong01 = AppRuntime.getInstance().getConfig().getConfigLong01();

    public static final String configKey35 = AppRuntime.getInstance().getConfig().getConfigKey35();

    public static final String configKey36 = AppRuntime.getInstance().getConfig().getConfigKey36();

    public static final String configKey37 = AppRuntime.getInstance().getConfig().getConfigKey37();

    public static final String configKey38 = AppRuntime.getInstance().getConfig().getConfigKey38();

    public static final String configKey39 = AppRuntime.getInstance().getConfig().getConfigKey39();

    public static final String configKey40 = AppRuntime.getInstance().getConfig().getConfigKey40();

    public static final String configKey41 = AppRuntime.getInstance().getConfig().getConfigKey41();

    /**
     * This is an int-typed value that sits between the String keys. It is also fixed once the
     * class has been initialized.
     */
    public static final int configInt01 = AppRuntime.getInstance().getConfig().getConfigInt01();

    public static final String configKey42 = AppRuntime.getInstance().getConfig().getConfigKey42();

    public static final String configKey43 = AppRuntime.getInstance().getConfig().getConfigKey43();

    public static final String configKey44 = AppRuntime.getInstance().getConfig().getConfigKey44();

    public static final String configKey45 = AppRuntime.getInstance().getConfig().getConfigKey45();

    public static final String configKey46 = AppRuntime.getInstance().getConfig().getConfigKey46();

    public static final String configKey47 = AppRuntime.getInstance().getConfig().getConfigKey47();

    public static final String configKey48 = AppRuntime.getInstance().getConfig().getConfigKey48();

    public static final String configKey49 = AppRuntime.getInstance().getConfig().getConfigKey49();

    public static final String configKey50 = AppRuntime.getInstance().getConfig().getConfigKey50();

    public static final String configKey51 = AppRuntime.getInstance().getConfig().getConfigKey51();

    public static final String configKey52 = AppRuntime.getInstance().getConfig().getConfigKey52();

    public static final String configKey53 = AppRuntime.getInstance().getConfig().getConfigKey53();

    public static final String configKey54 = AppRuntime.getInstance().getConfig().getConfigKey54();

    public static final String configKey55 = AppRuntime.getInstance().getConfig().getConfigKey55();

    public static final String configKey56 = AppRuntime.getInstance().getConfig().getConfigKey56();

    public static final String configKey57 = AppRuntime.getInstance().getConfig().getConfigKey57();

    public static final String configKey58 = AppRuntime.getInstance().getConfig().getConfigKey58();

    public static final String configKey59 = AppRuntime.getInstance().getConfig().getConfigKey59();

    public static final String configKey60 = AppRuntime.getInstance().getConfig().getConfigKey60();

    public static final String configKey61 = AppRuntime.getInstance().getConfig().getConfigKey61();

    public static final String configKey62 = AppRuntime.getInstance().getConfig().getConfigKey62();

    public static final String configKey63 = AppRuntime.getInstance().getConfig().getConfigKey63();

    public static final String configKey64 = AppRuntime.getInstance().getConfig().getConfigKey64();

    /**
     * This is a second int-typed snapshot, and it is read in declaration order along with its
     * neighbours.
     */
    public static final int configInt02 = AppRuntime.getInstance().getConfig().getConfigInt02();

    public static final String configKey65 = AppRuntime.getInstance().getConfig().getConfigKey65();

    /**
     * This is the last outer-class field, and it is initialized after all the ones above it.
     */
    public static final String configKey66 = AppRuntime.getInstance().getConfig().getConfigKey66();

    /**
     * This nested class has its own static initializer. Its fields are fetched only when
     * EndpointConfig is first accessed, not when AdConfig7 is initialized, so the endpoint
     * reflects the config at that later moment.
     */
    public static class EndpointConfig {
        /**
         * This is the endpoint string read from the runtime config at the time EndpointConfig is
         * initialized.
         */
        public static final String endpoint = AppRuntime.getInstance().getConfig().getEndpoint();

        /**
         * This is the timeout in milliseconds as an int, taken from the same config object as the
         * endpoint.
         */
        public static final int timeoutMs = AppRuntime.getInstance().getConfig().getTimeoutMs();
    }
}
