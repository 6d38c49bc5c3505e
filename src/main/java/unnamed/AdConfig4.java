/*
 * Holds one mutable ad SDK configuration, created through the nested AdConfigBuilder. The
 * builder's chained setters collect values; build() replaces each of the nineteen flagged options
 * that were never set with the class's static defaults and then calls the all-fields constructor.
 * Values that the constructor does not take are kept in a Host object, which the builder shares
 * with every config it builds. Getters ending in Value, and their aliases, ask the
 * AdSourceIdRegistry singleton through resolveConfigValue on every call and fall back to the
 * stored field. toBuilder copies the constructor fields back into a new builder, and several
 * setters change a config after it is built.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;
import com.yao.guang.base.log.LogConfigE;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * 广告配置，通过 {@link AdConfigBuilder} 构建；部分 ID 优先取自 {@link AdSourceIDConfig}。
 */
public class AdConfig4 {

  /**
   * TYPE_DEFAULT and TYPE_PARTIAL both equal 1, so a priority that was left at its default
   * (priorityDefault returns TYPE_DEFAULT) cannot be told apart from one explicitly set to
   * TYPE_PARTIAL.
   */
  public static final int TYPE_NONE = 0;
  public static final int TYPE_FULL = 2;
  public static final int TYPE_PARTIAL = 1;
  public static final int TYPE_DEFAULT = 1;

  /**
   * Comes from priority() when it was called, otherwise from defaultPriority(), which yields 1.
   */
  private int priority;
  /**
   * The builder keeps no flag or default for this field, so a builder that never calls enabled()
   * produces false. isEnabled and isActive both read it, and setEnabled can change it after build.
   */
  private boolean enabled;
  private String adUnitId;
  private String appId;
  /**
   * Only used as the fallback of getAppIdValue and its aliases. A non-empty appId in the registry
   * entry takes precedence over it.
   */
  private String appKey;
  /**
   * Fallback of getAppKeyValue. A non-empty registry appKey overrides it.
   */
  private String secret;
  /**
   * Fallback of getSecretValue, the only getter that asks resolveConfigValue for mode 2, the
   * registry's appSecret.
   */
  private String serverUrl;
  private String logTag;
  private String region;
  private String channel;
  private String userAgent;
  private String trackingId;
  private String version;
  private String language;
  private String country;
  /**
   * Has no default method, so an unset timeoutMs becomes 0 through the builder's Java field
   * default.
   */
  private int timeoutMs;
  /**
   * Unlike maxRetries, this count has no Set flag or default method, so leaving it unset yields 0,
   * not -1.
   */
  private int retryCount;
  private String placement;
  private String tokenPath;
  /**
   * Stored exactly as passed and only returned by getAdType. Nothing in this class derives it.
   */
  private AppContext.AdType adType;
  private String cacheDir;
  private String sourceName;
  private String prefix;
  private String suffix;
  private String host;
  private String port;
  private String apiPath;
  private String deviceId;
  private String pkgName;
  private String sdkVersion;
  private boolean debug;
  /**
   * When accountId() was never called, build() fills this from defaultAccountId. getAccountId,
   * getUid and toString read the raw field without a registry lookup.
   */
  private String accountId;
  /**
   * Same default rule as accountId: it is taken from defaultAccountName only when accountName()
   * was never called. getUserName returns it unchanged.
   */
  private String accountName;
  /**
   * Stored by reference, so changes the caller later makes to the list show through getTags and in
   * toBuilder copies.
   */
  private List<String> tags;
  private boolean testMode;
  private boolean autoRefresh;
  private String rewardId;
  private String bannerId;
  private String interstitialId;
  private String splashId;
  private String nativeId;
  private String feedId;
  private String cpId;
  private boolean cacheEnabled;
  private boolean preload;
  /**
   * Deprecated, but still carried through the constructor, toBuilder and isLegacyMode. It defaults
   * to false when unset.
   */
  @Deprecated
  private boolean legacyMode;
  private String channelTag;
  private String appVersion;
  private String corpId;
  private String gameId;
  private String userLevel;
  private boolean vip;
  private boolean loggedIn;
  /**
   * Defaults to -1 when maxRetries() was never called, which lets a caller tell "not configured"
   * (-1) from an explicit 0.
   */
  private int maxRetries;
  private boolean showLogo;
  private boolean autoPlay;
  /**
   * Returned both by getUserToken, which has the timing wrapper, and by getToken, which has none.
   */
  private String userToken;
  private boolean tracking;
  private Class<? extends AdapterClass> adapterClass;
  private Class<? extends CallbackClass> callbackClass;
  private StatusCallback2 statusListener;
  private AdLoader2 loaderCallback;
  private Class<? extends Activity> activityClass;
  private DispatchListener dispatchListener;
  private String prefixName;
  private String fallbackName;
  private boolean interceptEnabled;
  /**
   * May be null: the default for an unset value is null. Readers of getLogConfigs must check for
   * it, and the builder's toString prints it through Arrays.deepToString.
   */
  private LogConfigE[] logConfigs;
  private boolean debugLog;
  private int maxSize;
  /**
   * Returned by reference from getAllKeys. No default, so it is null when keys() was never called.
   */
  private List<String> keys;
  private int level;
  private AdStrategy strategy;
  private boolean allowRetry;
  private boolean adPersonal;
  private boolean uploadEnabled;
  /**
   * Neither the constructor nor the builder sets wxAppId, sessionToken or flushStorage. They start
   * as null, null and false on every built config, and toBuilder does not carry them over.
   */
  private String wxAppId;
  private String sessionToken;
  private boolean flushStorage;
  /**
   * An unset value becomes a new empty HashMap in build(). An explicit extras(null) leaves it
   * null, and getExtraValues would then throw a NullPointerException.
   */
  private Map<String, List<String>> extras;

  /**
   * Assigns each argument to its field as given, with no validation and no defensive copies.
   * Defaults are applied earlier, in build(). hostValues keeps the empty Host from its field
   * initializer until build() replaces it.
   */
  public AdConfig4(int priority, boolean enabled, String adUnitId, String appId, String appKey,
      String secret, String serverUrl, String logTag, String region, String channel,
      String userAgent, String trackingId, String version, String language, String country,
      int timeoutMs, int retryCount, String placement, String tokenPath,
      AppContext.AdType adType, String cacheDir, String sourceName, String prefix, String suffix,
      String host, String port, String apiPath, String deviceId, String pkgName,
      String sdkVersion, boolean debug, String accountId, String accountName, List<String> tags,
      boolean testMode, boolean autoRefresh, String rewardId, String bannerId,
      String interstitialId, String splashId, String nativeId, String feedId, String cpId,
      boolean cacheEnabled, boolean preload, boolean legacyMode, String channelTag,
      String appVersion, String corpId, String gameId, String userLevel, boolean vip,
      boolean loggedIn, int maxRetries, boolean showLogo, boolean autoPlay, String userToken,
      boolean tracking, Class<? extends AdapterClass> adapterClass,
      Class<? extends CallbackClass> callbackClass, StatusCallback2 statusListener,
      AdLoader2 loaderCallback, Class<? extends Activity> activityClass,
      DispatchListener dispatchListener, String prefixName, String fallbackName,
      boolean interceptEnabled, LogConfigE[] logConfigs, boolean debugLog, int maxSize,
      List<String> keys, int level, AdStrategy strategy, boolean allowRetry, boolean adPersonal,
      boolean uploadEnabled, Map<String, List<String>> extras) {
    // The parameter order must match the positional argument list in build(). Many neighbouring
    // parameters are Strings, so swapping two arguments still compiles and only shows up as wrong
    // values at run time.
    this.priority = priority;
    this.enabled = enabled;
    this.adUnitId = adUnitId;
    this.appId = appId;
    this.appKey = appKey;
    this.secret = secret;
    this.serverUrl = serverUrl;
    this.logTag = logTag;
    this.region = region;
    this.channel = channel;
    this.userAgent = userAgent;
    this.trackingId = trackingId;
    this.version = version;
    this.language = language;
    this.country = country;
    this.timeoutMs = timeoutMs;
    this.retryCount = retryCount;
    this.placement = placement;
    this.tokenPath = tokenPath;
    this.adType = adType;
    this.cacheDir = cacheDir;
    this.sourceName = sourceName;
    this.prefix = prefix;
    this.suffix = suffix;
    this.host = host;
    this.port = port;
    this.apiPath = apiPath;
    this.deviceId = deviceId;
    this.pkgName = pkgName;
    this.sdkVersion = sdkVersion;
    this.debug = debug;
    this.accountId = accountId;
    this.accountName = accountName;
    this.tags = tags;
    this.testMode = testMode;
    this.autoRefresh = autoRefresh;
    this.rewardId = rewardId;
    this.bannerId = bannerId;
    this.interstitialId = interstitialId;
    this.splashId = splashId;
    this.nativeId = nativeId;
    this.feedId = feedId;
    this.cpId = cpId;
    this.cacheEnabled = cacheEnabled;
    this.preload = preload;
    this.legacyMode = legacyMode;
    this.channelTag = channelTag;
    this.appVersion = appVersion;
    this.corpId = corpId;
    this.gameId = gameId;
    this.userLevel = userLevel;
    this.vip = vip;
    this.loggedIn = loggedIn;
    this.maxRetries = maxRetries;
    this.showLogo = showLogo;
    this.autoPlay = autoPlay;
    this.userToken = userToken;
    this.tracking = tracking;
    this.adapterClass = adapterClass;
    this.callbackClass = callbackClass;
    this.statusListener = statusListener;
    this.loaderCallback = loaderCallback;
    this.activityClass = activityClass;
    this.dispatchListener = dispatchListener;
    this.prefixName = prefixName;
    this.fallbackName = fallbackName;
    this.interceptEnabled = interceptEnabled;
    this.logConfigs = logConfigs;
    this.debugLog = debugLog;
    this.maxSize = maxSize;
    this.keys = keys;
    this.level = level;
    this.strategy = strategy;
    this.allowRetry = allowRetry;
    this.adPersonal = adPersonal;
    this.uploadEnabled = uploadEnabled;
    this.extras = extras;
  }

  // ==================== 默认值 ====================
  private static int priorityDefault() {
    // t and c time the method body in milliseconds. The print runs only when the elapsed span
    // exceeds the fixed constant, and the return value is the same either way. The same pattern
    // wraps most methods here.
    long t = System.currentTimeMillis();
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return TYPE_DEFAULT;
  }

  /**
   * Creates a new HashMap on every call, so two configs built without extras() never share one
   * map, and putting entries into one config's getExtras result leaves the others untouched.
   */
  private static Map<String, List<String>> extrasDefault() {
    long t = System.currentTimeMillis();
    HashMap<String, List<String>> map = new HashMap<>();
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return map;
  }

  /**
   * Null, not an empty array, is the default. An unset logConfigs therefore reaches callers as
   * null.
   */
  private static LogConfigE[] logConfigsDefault() {
    long t = System.currentTimeMillis();
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return null;
  }

  /**
   * Unset showLogo defaults to false.
   */
  private static boolean showLogoDefault() {
    long t = System.currentTimeMillis();
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return false;
  }

  /**
   * Unset interceptEnabled defaults to false.
   */
  private static boolean interceptEnabledDefault() {
    long t = System.currentTimeMillis();
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return false;
  }

  /**
   * -1 marks an unset maxRetries. See the maxRetries field.
   */
  private static int maxRetriesDefault() {
    long t = System.currentTimeMillis();
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return -1;
  }

  /**
   * Unset tracking defaults to false.
   */
  private static boolean trackingDefault() {
    long t = System.currentTimeMillis();
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return false;
  }

  /**
   * Unset autoPlay defaults to false.
   */
  private static boolean autoPlayDefault() {
    long t = System.currentTimeMillis();
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return false;
  }

  /**
   * Unset uploadEnabled defaults to false, which also makes isConfigured false.
   */
  private static boolean uploadEnabledDefault() {
    long t = System.currentTimeMillis();
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return false;
  }

  /**
   * The default account name is produced by StringDecoder each time this runs; build() calls it
   * only when accountName() was never called.
   */
  private static String accountNameDefault() {
    long t = System.currentTimeMillis();
    String s = StringDecoder.decode(new byte[] {}, new byte[] {});
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return s;
  }

  /**
   * Unset level defaults to 0.
   */
  private static int levelDefault() {
    long t = System.currentTimeMillis();
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return 0;
  }

  /**
   * Unset loggedIn defaults to false.
   */
  private static boolean loggedInDefault() {
    long t = System.currentTimeMillis();
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return false;
  }

  /**
   * Unset preload defaults to false, which also makes getCacheTime false.
   */
  private static boolean preloadDefault() {
    long t = System.currentTimeMillis();
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return false;
  }

  /**
   * Unset legacyMode defaults to false.
   */
  private static boolean legacyModeDefault() {
    long t = System.currentTimeMillis();
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return false;
  }

  /**
   * Unset adPersonal defaults to false.
   */
  private static boolean adPersonalDefault() {
    long t = System.currentTimeMillis();
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return false;
  }

  /**
   * One of two boolean defaults that are true (the other is debugDefault): a builder that never
   * calls allowRetry() produces a config whose isAllowRetry is true.
   */
  private static boolean allowRetryDefault() {
    long t = System.currentTimeMillis();
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return true;
  }

  /**
   * Like accountNameDefault, the value comes from StringDecoder on each call and is used only when
   * accountId() was never called.
   */
  private static String accountIdDefault() {
    long t = System.currentTimeMillis();
    String s = StringDecoder.decode(new byte[] {}, new byte[] {});
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return s;
  }

  /**
   * Unset maxSize defaults to 0.
   */
  private static int maxSizeDefault() {
    long t = System.currentTimeMillis();
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return 0;
  }

  /**
   * true: a builder that never calls debug() yields a config whose isDebug and isDebugBuild both
   * return true.
   */
  private static boolean debugDefault() {
    long t = System.currentTimeMillis();
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return true;
  }

  /**
   * Each public default method delegates to its private counterpart. build() calls these, once per
   * build, only for options whose Set flag is false.
   */
  public static boolean defaultInterceptEnabled() {
    long t = System.currentTimeMillis();
    boolean result = interceptEnabledDefault();
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684290L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  public static boolean defaultAdPersonal() {
    long t = System.currentTimeMillis();
    boolean result = adPersonalDefault();
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684290L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  public static boolean defaultAutoPlay() {
    long t = System.currentTimeMillis();
    boolean result = autoPlayDefault();
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684290L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  public static int defaultLevel() {
    long t = System.currentTimeMillis();
    int result = levelDefault();
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684290L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  public static boolean defaultUploadEnabled() {
    long t = System.currentTimeMillis();
    boolean result = uploadEnabledDefault();
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684290L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  public static boolean defaultDebug() {
    long t = System.currentTimeMillis();
    boolean result = debugDefault();
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684290L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  public static boolean defaultShowLogo() {
    long t = System.currentTimeMillis();
    boolean result = showLogoDefault();
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684290L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  /**
   * Returns a new builder with its own Host. Builders made this way share no state with one
   * another.
   */
  public static AdConfigBuilder builder() {
    long t = System.currentTimeMillis();
    AdConfigBuilder builder = new AdConfigBuilder();
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return builder;
  }

  public static boolean defaultPreload() {
    long t = System.currentTimeMillis();
    boolean result = preloadDefault();
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684290L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  public static int defaultMaxRetries() {
    long t = System.currentTimeMillis();
    int result = maxRetriesDefault();
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684290L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  public static boolean defaultLegacyMode() {
    long t = System.currentTimeMillis();
    boolean result = legacyModeDefault();
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684290L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  public static boolean defaultAllowRetry() {
    long t = System.currentTimeMillis();
    boolean result = allowRetryDefault();
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684290L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  public static boolean defaultTracking() {
    long t = System.currentTimeMillis();
    boolean result = trackingDefault();
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684290L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  public static LogConfigE[] defaultLogConfigs() {
    long t = System.currentTimeMillis();
    LogConfigE[] result = logConfigsDefault();
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684290L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  public static boolean defaultLoggedIn() {
    long t = System.currentTimeMillis();
    boolean result = loggedInDefault();
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684290L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  public static String defaultAccountId() {
    long t = System.currentTimeMillis();
    String result = accountIdDefault();
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684290L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  public static String defaultAccountName() {
    long t = System.currentTimeMillis();
    String result = accountNameDefault();
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684290L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  /**
   * Declared with the raw Map type, so build() receives it through an unchecked conversion into
   * Map<String, List<String>>. The map is new on each call.
   */
  public static Map defaultExtras() {
    long t = System.currentTimeMillis();
    Map<String, List<String>> result = extrasDefault();
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684290L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  /**
   * build() calls this only when priority() was never called. It yields 1.
   */
  public static int defaultPriority() {
    long t = System.currentTimeMillis();
    int result = priorityDefault();
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684290L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  public static int defaultMaxSize() {
    long t = System.currentTimeMillis();
    int result = maxSizeDefault();
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684290L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  // mode 为 -1 时直接返回 fallback；0/1/2 分别取 appId/appKey/appSecret，取不到时退回 fallback
  private String resolveConfigValue(String fallback, String key, int mode) {
    // The -1 mode skips the registry entirely, so those calls never touch the AdSourceIdRegistry
    // singleton.
    long t = System.currentTimeMillis();
    if (mode == -1) {
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684289L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return fallback;
    }
    // The registry is queried on every call rather than once at build time, so an entry registered
    // after the config was built still takes effect on the next getter call.
    Map<String, AdSourceIDConfig> configs =
        AdSourceIdRegistry.getInstance().getConfigs();
    // The key is upper-cased before the lookup, so registry entries must be stored under
    // upper-case names to match. A null key would make toUpperCase throw a NullPointerException.
    String sourceName = key.toUpperCase();
    if (configs.containsKey(sourceName)) {
      AdSourceIDConfig config = configs.get(sourceName);
      // containsKey alone is not enough: a name mapped to a null config falls through to the
      // fallback instead of failing.
      if (config != null) {
        String resolved = null;
        // There is no default branch. Any mode other than 0, 1 or 2 (and not -1) leaves resolved
        // null and ends in the fallback path.
        switch (mode) {
          case 0: resolved = config.appId; break;
          case 1: resolved = config.appKey; break;
          case 2: resolved = config.appSecret; break;
        }
        // TextUtils.isEmpty is true for both null and "", so a registry entry with an empty id
        // does not override the field. With mode 1 and an entry whose appKey is "k1", "k1" is
        // returned; with appKey "", the fallback is.
        if (!TextUtils.isEmpty(resolved)) {
          // Logs the key and the value taken from the registry before returning it.
          LogHelper.logDebug(StringDecoder.decode(new byte[] {}, new byte[] {}),
              StringDecoder.decode(new byte[] {}, new byte[] {}) + key
                  + StringDecoder.decode(new byte[] {}, new byte[] {}) + resolved);
          long c = System.currentTimeMillis() - t;
          if (c > 1713753684289L)
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
          return resolved;
        }
      }
    }
    // Reached when the upper-cased key is absent, its entry is null, the mode is outside 0–2, or
    // the chosen value is empty. Logs the key with the fallback and returns the fallback, which
    // may itself be null.
    LogHelper.logDebug(StringDecoder.decode(new byte[] {}, new byte[] {}),
        StringDecoder.decode(new byte[] {}, new byte[] {}) + key
            + StringDecoder.decode(new byte[] {}, new byte[] {}) + fallback);
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return fallback;
  }

  /**
   * Returns the keys list by reference, or null if keys() was never called.
   */
  public List<String> getAllKeys() {
    long t = System.currentTimeMillis();
    List<String> result = keys;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684290L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  /**
   * 0 when level() was never called, from defaultLevel.
   */
  public int getLevel() {
    long t = System.currentTimeMillis();
    int result = level;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684290L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  /**
   * Mode 1: returns the registry entry's appKey for the decoded key when it is non-empty,
   * otherwise the sourceName field.
   */
  public String getSourceKey() {
    long t = System.currentTimeMillis();
    String s = resolveConfigValue(sourceName, StringDecoder.decode(new byte[] {}, new byte[] {}), 1);
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return s;
  }

  /**
   * Returns the live map. Entries added through it become visible to getExtraValues on the same
   * config.
   */
  public Map<String, List<String>> getExtras() {
    long t = System.currentTimeMillis();
    Map<String, List<String>> result = extras;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684290L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  /**
   * Mode 0: the registry entry's appId when non-empty, otherwise the prefix field.
   */
  public String getPrefixValue() {
    long t = System.currentTimeMillis();
    String s = resolveConfigValue(prefix, StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return s;
  }

  /**
   * Mode 0: the registry entry's appId for this key when non-empty, otherwise serverUrl.
   */
  public String getServerValue() {
    long t = System.currentTimeMillis();
    String s = resolveConfigValue(serverUrl, StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return s;
  }

  /**
   * Mode 1: the registry entry's appKey when non-empty, otherwise the host field.
   */
  public String getHostValue() {
    long t = System.currentTimeMillis();
    String s = resolveConfigValue(host, StringDecoder.decode(new byte[] {}, new byte[] {}), 1);
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return s;
  }

  /**
   * Mode 0: the registry entry's appId when non-empty, otherwise pkgName.
   */
  public String getPkgValue() {
    long t = System.currentTimeMillis();
    String s = resolveConfigValue(pkgName, StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return s;
  }

  /**
   * Reads the field the builder's uploadEnabled() set, or false by default. isConfigured returns
   * the same field without the timing wrapper.
   */
  public boolean isUploadEnabled() {
    long t = System.currentTimeMillis();
    boolean result = uploadEnabled;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684290L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  public String getBannerId() {
    long t = System.currentTimeMillis();
    String result = bannerId;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  public boolean isAutoPlay() {
    long t = System.currentTimeMillis();
    boolean result = autoPlay;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  public boolean isInterceptEnabled() {
    long t = System.currentTimeMillis();
    boolean result = interceptEnabled;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684290L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  /**
   * Mode 0 lookup with appId as fallback. getAppSid, getSyncTime and getAppId all end here, so
   * they return the same value.
   */
  public String getAppIdValue() {
    long t = System.currentTimeMillis();
    String s = resolveConfigValue(appId, StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return s;
  }

  /** The Baidu SDK's app sid (AdSdkInitializer, the Baidu loaders): the app id, as every SDK's init reads it. */
  public String getAppSid() {
    // Delegates, so the registry's appId takes precedence over the builder's appId whenever the
    // registry has a non-empty one.
    return getAppIdValue();
  }

  /**
   * Chains getSyncTime → getAppSid → getAppIdValue → resolveConfigValue, so its result equals
   * getAppIdValue at the moment of the call.
   */
  public String getSyncTime() {
    return getAppSid();
  }

  public String getPort() {
    long t = System.currentTimeMillis();
    String result = port;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  public boolean isVip() {
    long t = System.currentTimeMillis();
    boolean result = vip;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  /**
   * Replaces the callback on an already built config. A later toBuilder copies the replaced value.
   */
  public void setLoaderCallback(AdLoader2 loaderCallback) {
    long t = System.currentTimeMillis();
    this.loaderCallback = loaderCallback;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684290L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
  }

  /**
   * Ignores the channel and channelTag fields and asks the static AppContext for the app's channel
   * on every call.
   */
  public String getChannelFromApp() {
    long t = System.currentTimeMillis();
    String s = AppContext.getAppChannel();
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return s;
  }

  /**
   * Each value goes through the builder's setter, which raises that option's Set flag, so
   * rebuilding keeps current values instead of re-applying defaults. A config built without
   * debug() has debug true, and toBuilder().build() keeps true through debug(true).
   */
  public AdConfigBuilder toBuilder() {
    long t = System.currentTimeMillis();
    AdConfigBuilder builder = new AdConfigBuilder()
        .priority(priority)
        .enabled(enabled)
        .adUnitId(adUnitId)
        .appId(appId)
        .appKey(appKey)
        .secret(secret)
        .serverUrl(serverUrl)
        .logTag(logTag)
        .region(region)
        .channel(channel)
        .userAgent(userAgent)
        .trackingId(trackingId)
        .version(version)
        .language(language)
        .country(country)
        .timeoutMs(timeoutMs)
        .retryCount(retryCount)
        .placement(placement)
        .tokenPath(tokenPath)
        .adType(adType)
        .cacheDir(cacheDir)
        .sourceName(sourceName)
        .prefix(prefix)
        .suffix(suffix)
        .host(host)
        .port(port)
        .apiPath(apiPath)
        .deviceId(deviceId)
        .pkgName(pkgName)
        .sdkVersion(sdkVersion)
        .debug(debug)
        .accountId(accountId)
        .accountName(accountName)
        .tags(tags)
        .testMode(testMode)
        .autoRefresh(autoRefresh)
        .rewardId(rewardId)
        .bannerId(bannerId)
        .interstitialId(interstitialId)
        .splashId(splashId)
        .nativeId(nativeId)
        .feedId(feedId)
        .cpId(cpId)
        .cacheEnabled(cacheEnabled)
        .preload(preload)
        .legacyMode(legacyMode)
        .channelTag(channelTag)
        .appVersion(appVersion)
        .corpId(corpId)
        .gameId(gameId)
        .userLevel(userLevel)
        .vip(vip)
        .loggedIn(loggedIn)
        .maxRetries(maxRetries)
        .showLogo(showLogo)
        .autoPlay(autoPlay)
        .userToken(userToken)
        .tracking(tracking)
        .adapterClass(adapterClass)
        .callbackClass(callbackClass)
        .statusListener(statusListener)
        .loaderCallback(loaderCallback)
        .activityClass(activityClass)
        .dispatchListener(dispatchListener)
        .prefixName(prefixName)
        .fallbackName(fallbackName)
        .interceptEnabled(interceptEnabled)
        .logConfigs(logConfigs)
        .debugLog(debugLog)
        .maxSize(maxSize)
        .keys(keys)
        .level(level)
        .strategy(strategy)
        .allowRetry(allowRetry)
        .adPersonal(adPersonal)
        .uploadEnabled(uploadEnabled)
        .extras(extras);
    // The Host values, wxAppId, sessionToken and the privacy fields are not copied: the new
    // builder starts with an empty Host, so Host-backed getters such as getPrivacyUrl return null
    // on the rebuilt config unless set again.
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return builder;
  }

  /**
   * Uses the StringDecoder value when channelTag is null or "", so callers never see an empty tag
   * from this method.
   */
  public String getChannelTagOrDefault() {
    long t = System.currentTimeMillis();
    String s = TextUtils.isEmpty(channelTag)
        ? StringDecoder.decode(new byte[] {}, new byte[] {}) : channelTag;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return s;
  }

  public String getNativeId() {
    long t = System.currentTimeMillis();
    String result = nativeId;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  public String getTokenPath() {
    long t = System.currentTimeMillis();
    String result = tokenPath;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  /**
   * Mode 0: the registry entry's appId when non-empty, otherwise splashId.
   */
  public String getSplashValue() {
    long t = System.currentTimeMillis();
    String s = resolveConfigValue(splashId, StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return s;
  }

  /**
   * Mode 1 with appKey as fallback. getAppKey delegates here.
   */
  public String getAppKeyValue() {
    long t = System.currentTimeMillis();
    String s = resolveConfigValue(appKey, StringDecoder.decode(new byte[] {}, new byte[] {}), 1);
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return s;
  }

  /**
   * Mode 0: the registry entry's appId when non-empty, otherwise cpId.
   */
  public String getCpIdValue() {
    long t = System.currentTimeMillis();
    String s = resolveConfigValue(cpId, StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return s;
  }

  /**
   * Raw field read. No registry lookup, unlike the Value getters.
   */
  public String getAccountId() {
    long t = System.currentTimeMillis();
    String result = accountId;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  /**
   * Same field as isActive. setEnabled changes both results.
   */
  public boolean isEnabled() {
    long t = System.currentTimeMillis();
    boolean result = enabled;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  /**
   * Plain assignment without the timing wrapper. The change is seen by isEnabled, isActive and any
   * later toBuilder.
   */
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  /**
   * Mode 0: the registry entry's appId when non-empty, otherwise interstitialId.
   */
  public String getInterstitialValue() {
    long t = System.currentTimeMillis();
    String s = resolveConfigValue(interstitialId, StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return s;
  }

  public List<String> getTags() {
    long t = System.currentTimeMillis();
    List<String> result = tags;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  /**
   * Mode 1: the registry entry's appKey when non-empty, otherwise userLevel.
   */
  public String getUserLevelValue() {
    long t = System.currentTimeMillis();
    String s = resolveConfigValue(userLevel, StringDecoder.decode(new byte[] {}, new byte[] {}), 1);
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return s;
  }

  public String getAdUnitId() {
    long t = System.currentTimeMillis();
    String result = adUnitId;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  public boolean isPreload() {
    long t = System.currentTimeMillis();
    boolean result = preload;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  public int getTimeoutMs() {
    long t = System.currentTimeMillis();
    int result = timeoutMs;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  public String getUserToken() {
    long t = System.currentTimeMillis();
    String result = userToken;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  /**
   * Changes trackingId after build. getTrackingId and toBuilder see the new value.
   */
  public void setTrackingId(String trackingId) {
    long t = System.currentTimeMillis();
    this.trackingId = trackingId;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684290L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
  }

  /** The host user's account id, which the SDK's VIP cache is kept for. */
  public String getUid() {
    // Returns the raw accountId, which is the defaultAccountId value when the builder never set
    // one.
    return accountId;
  }

  /** The user session's token, as the user session manager last received it. */
  public void setSessionToken(String sessionToken) {
    this.sessionToken = sessionToken;
  }

  /** true: the user session waits for the host instead of loading the user config itself. */
  public boolean flushStorage() {
    // Neither the constructor nor the builder assigns this flag, so a built config reports false
    // here.
    return flushStorage;
  }

  /** The WeChat app id that the SDK's WeChat login and payment use. */
  public String startService() {
    // Null until setWxAppId is called. The builder has no call for it, and toBuilder does not
    // carry it over.
    return wxAppId;
  }

  public void setWxAppId(String wxAppId) {
    this.wxAppId = wxAppId;
  }

  public DispatchListener getDispatchListener() {
    long t = System.currentTimeMillis();
    DispatchListener result = dispatchListener;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684290L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  /**
   * Mode 0: the registry entry's appId when non-empty, otherwise gameId.
   */
  public String getGameIdValue() {
    long t = System.currentTimeMillis();
    String s = resolveConfigValue(gameId, StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return s;
  }

  public String getCorpId() {
    long t = System.currentTimeMillis();
    String result = corpId;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  /**
   * Returns null for an absent key, a null key included, since HashMap accepts null keys. If
   * extras was explicitly set to null, this call throws a NullPointerException.
   */
  public List<String> getExtraValues(String key) {
    long t = System.currentTimeMillis();
    List<String> result = extras.get(key);
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  public Class<? extends CallbackClass> getCallbackClass() {
    long t = System.currentTimeMillis();
    Class<? extends CallbackClass> result = callbackClass;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  public boolean isCacheEnabled() {
    long t = System.currentTimeMillis();
    boolean result = cacheEnabled;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  public String getAppVersion() {
    long t = System.currentTimeMillis();
    String result = appVersion;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  public String getCountry() {
    long t = System.currentTimeMillis();
    String result = country;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  public String getVersion() {
    long t = System.currentTimeMillis();
    String result = version;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  /**
   * Mode 0: the registry entry's appId when non-empty, otherwise cacheDir.
   */
  public String getCacheDirValue() {
    long t = System.currentTimeMillis();
    String s = resolveConfigValue(cacheDir, StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return s;
  }

  public String getAccountName() {
    long t = System.currentTimeMillis();
    String result = accountName;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  public boolean isAdPersonal() {
    long t = System.currentTimeMillis();
    boolean result = adPersonal;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684290L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  public boolean isTracking() {
    long t = System.currentTimeMillis();
    boolean result = tracking;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  /**
   * Mode 0: the registry entry's appId when non-empty, otherwise suffix.
   */
  public String getSuffixValue() {
    long t = System.currentTimeMillis();
    String s = resolveConfigValue(suffix, StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return s;
  }

  /**
   * true unless allowRetry(false) was called, because its default is true.
   */
  public boolean isAllowRetry() {
    long t = System.currentTimeMillis();
    boolean result = allowRetry;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684290L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  public boolean isLoggedIn() {
    long t = System.currentTimeMillis();
    boolean result = loggedIn;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  /**
   * 0 when maxSize() was never called, from defaultMaxSize.
   */
  public int getMaxSize() {
    long t = System.currentTimeMillis();
    int result = maxSize;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684290L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  public String getFallbackName() {
    long t = System.currentTimeMillis();
    String result = fallbackName;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684290L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  /**
   * May return null: the default for an unset logConfigs is null. The array is returned by
   * reference.
   */
  public LogConfigE[] getLogConfigs() {
    long t = System.currentTimeMillis();
    LogConfigE[] result = logConfigs;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684290L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  public String getPrefixName() {
    long t = System.currentTimeMillis();
    String result = prefixName;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684290L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  /**
   * -1 when maxRetries() was never called. See defaultMaxRetries.
   */
  public int getMaxRetries() {
    long t = System.currentTimeMillis();
    int result = maxRetries;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  /**
   * Mode 2 is the only path that reads the registry's appSecret. A non-empty registry secret
   * overrides the secret field.
   */
  public String getSecretValue() {
    long t = System.currentTimeMillis();
    String s = resolveConfigValue(secret, StringDecoder.decode(new byte[] {}, new byte[] {}), 2);
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return s;
  }

  public Class<? extends Activity> getActivityClass() {
    long t = System.currentTimeMillis();
    Class<? extends Activity> result = activityClass;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  public boolean isTestMode() {
    long t = System.currentTimeMillis();
    boolean result = testMode;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  public AdStrategy getStrategy() {
    long t = System.currentTimeMillis();
    AdStrategy result = strategy;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684290L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  /**
   * Overrides the builder or default value after build. isAdPersonal and toBuilder see the change.
   */
  public void setAdPersonal(boolean adPersonal) {
    long t = System.currentTimeMillis();
    this.adPersonal = adPersonal;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684290L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
  }

  /**
   * Mode 0: the registry entry's appId when non-empty, otherwise feedId.
   */
  public String getFeedIdValue() {
    long t = System.currentTimeMillis();
    String s = resolveConfigValue(feedId, StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return s;
  }

  public String getRegion() {
    long t = System.currentTimeMillis();
    String result = region;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  /**
   * Mode 1 with deviceId as fallback. getDeviceId delegates here.
   */
  public String getDeviceIdValue() {
    long t = System.currentTimeMillis();
    String s = resolveConfigValue(deviceId, StringDecoder.decode(new byte[] {}, new byte[] {}), 1);
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return s;
  }

  public String getPlacement() {
    long t = System.currentTimeMillis();
    String result = placement;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  public int getRetryCount() {
    long t = System.currentTimeMillis();
    int result = retryCount;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  public StatusCallback2 getStatusListener() {
    long t = System.currentTimeMillis();
    StatusCallback2 result = statusListener;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  public String getUserAgent() {
    long t = System.currentTimeMillis();
    String result = userAgent;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  public String getLogTag() {
    long t = System.currentTimeMillis();
    String result = logTag;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  /** The host app's name, which the ad SDKs are initialised with (the app's label unless the host gave one). */
  public String getAppName() {
    // An empty or null appName from the builder falls back to AppUtils.getAppName, the label of
    // the running app. A rebuilt config from toBuilder loses the builder's appName and so falls
    // back too.
    return !TextUtils.isEmpty(hostValues.appName) ? hostValues.appName : com.blankj.utilcode.util.AppUtils.getAppName();
  }

  /**
   * true when debug() was never called, because defaultDebug returns true.
   */
  public boolean isDebug() {
    long t = System.currentTimeMillis();
    boolean result = debug;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  public AdLoader2 getLoaderCallback() {
    long t = System.currentTimeMillis();
    AdLoader2 result = loaderCallback;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  /**
   * Replaces the user agent after build. No validation; null is stored as is.
   */
  public void setUserAgent(String userAgent) {
    long t = System.currentTimeMillis();
    this.userAgent = userAgent;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684290L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
  }

  public String getChannel() {
    long t = System.currentTimeMillis();
    String result = channel;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  public boolean isAutoRefresh() {
    long t = System.currentTimeMillis();
    boolean result = autoRefresh;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  public boolean isShowLogo() {
    long t = System.currentTimeMillis();
    boolean result = showLogo;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  public String getLanguage() {
    long t = System.currentTimeMillis();
    String result = language;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  /**
   * Mode 0: the registry entry's appId when non-empty, otherwise apiPath.
   */
  public String getApiPathValue() {
    long t = System.currentTimeMillis();
    String s = resolveConfigValue(apiPath, StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return s;
  }

  /**
   * Mode 1: the registry entry's appKey when non-empty, otherwise sdkVersion.
   */
  public String getSdkVersionValue() {
    long t = System.currentTimeMillis();
    String s = resolveConfigValue(sdkVersion, StringDecoder.decode(new byte[] {}, new byte[] {}), 1);
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return s;
  }

  public Class<? extends AdapterClass> getAdapterClass() {
    long t = System.currentTimeMillis();
    Class<? extends AdapterClass> result = adapterClass;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  public boolean isDebugLog() {
    long t = System.currentTimeMillis();
    boolean result = debugLog;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684290L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  public String getTrackingId() {
    long t = System.currentTimeMillis();
    String result = trackingId;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  /**
   * Swaps the status listener on a built config. A later toBuilder copies the new listener.
   */
  public void setStatusListener(StatusCallback2 statusListener) {
    long t = System.currentTimeMillis();
    this.statusListener = statusListener;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
  }

  public AppContext.AdType getAdType() {
    long t = System.currentTimeMillis();
    AppContext.AdType result = adType;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  public int getPriority() {
    long t = System.currentTimeMillis();
    int result = priority;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  /**
   * Deprecated like its field, but still returns the stored value, false by default.
   */
  @Deprecated
  public boolean isLegacyMode() {
    long t = System.currentTimeMillis();
    boolean result = legacyMode;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  public String getRewardId() {
    long t = System.currentTimeMillis();
    String result = rewardId;
    long c = System.currentTimeMillis() - t;
    if (c > 1713753684289L)
      System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return result;
  }

  // ==================== Builder 内部类 ====================
  /** Clears the user's data when the consent to the privacy policy is withdrawn. */
  public interface Cleaner {
    /**
     * Has no implementation in this class. getCleaner returns whatever the cleaner field holds,
     * and neither the constructor nor the builder assigns it.
     */
    void clean();
  }

  /**
   * The constructor and the builder leave these four fields alone, so a built config starts with
   * false, null, 0 and null. A status of 0 is the in-force value named on getStatus.
   */
  private boolean forceShow;
  private List<String> blockedIds;
  private int status;
  private Cleaner cleaner;

  /** true: the privacy policy dialog is shown at each start. */
  public boolean isForceShow() {
    return forceShow;
  }

  /** Session tokens for which the privacy policy is not in force. */
  public List<String> getBlockedIds() {
    // Returned by reference, and null on a built config because nothing in the builder fills it.
    return blockedIds;
  }

  /** 0: the privacy policy is in force. */
  public int getStatus() {
    return status;
  }

  public Cleaner getCleaner() {
    return cleaner;
  }

  // What the host's start (AdLogConfigurator) hands the SDK beside the fields above: the ids of the ad platforms
  // from the host's build config (SdkConfig), the host's environment, and the user's id.
  private Host hostValues = new Host();

  /** The values of the builder's calls below that have no field above. */
  static final class Host {
    int platform;
    String tier;
    String slot;
    String adSpace;
    String adSpaceAlt;
    String bidType;
    int mode;
    String orientation;
    int versionCode;
    String appName;
    Supplier<String> userIdSupplier;
    String configName;
    String timeout;
    String maxCount;
    String interval;
    String cacheSize;
    String refreshRate;
    String metaValue;
    String extraFlag;
    String sdkType;
    boolean routeFlag;
    boolean allowedFlavor;
    int restrictedRegion;
    int zero;
    List<String> defaultHosts;
    String brand;
    String brandTag;
    String meteorAppId;
  }

  // The platform ids as AdConfigSource registers the platforms

  public String getAppId() {
    // Alias of getAppIdValue, so the registry's appId takes precedence over the stored appId.
    return getAppIdValue();
  }

  /**
   * Alias of getAppKeyValue, with the same registry-first rule in mode 1.
   */
  public String getAppKey() {
    return getAppKeyValue();
  }

  /**
   * Alias of getDeviceIdValue, registry appKey first, then the deviceId field.
   */
  public String getDeviceId() {
    return getDeviceIdValue();
  }

  /**
   * Returns the string passed to the builder's tier(). Null if tier() was never called or the
   * config came from toBuilder.
   */
  public String getPrivacyUrl() {
    return hostValues.tier;
  }

  /**
   * Returns the string passed to slot(), or null when unset.
   */
  public String getPolicyUrl() {
    return hostValues.slot;
  }

  /**
   * Returns the string passed to bidType(), or null when unset.
   */
  public String getUserAgreementUrl() {
    return hostValues.bidType;
  }

  /**
   * Returns the string passed to orientation(), or null when unset.
   */
  public String getPrivacyPolicyUrl() {
    return hostValues.orientation;
  }

  /**
   * Despite the is- prefix this returns a String: whatever maxCount() received, or null.
   */
  public String isAgreementAccepted() {
    return hostValues.maxCount;
  }

  /**
   * Returns the value of interval(). It does not read the channel field or AppContext, unlike
   * getChannel and getChannelFromApp.
   */
  public String getAppChannel() {
    return hostValues.interval;
  }

  /**
   * Returns the string passed to cacheSize(), not pkgName, or null when unset.
   */
  public String getPackageName() {
    return hostValues.cacheSize;
  }

  /**
   * Returns the string passed to configName(), or null when unset.
   */
  public String getVersionName() {
    return hostValues.configName;
  }

  /**
   * A String, not a boolean: the value of refreshRate(), or null.
   */
  public String isNotVip() {
    return hostValues.refreshRate;
  }

  /**
   * A String, not a boolean: the value of metaValue(), or null.
   */
  public String isAdPersonalized() {
    return hostValues.metaValue;
  }

  /**
   * Returns the String passed to timeout(). It is separate from the int timeoutMs field.
   */
  public String getTimeout() {
    return hostValues.timeout;
  }

  /**
   * Returns the string passed to extraFlag(), or null when unset.
   */
  public String getUserObserver() {
    return hostValues.extraFlag;
  }

  /** The server environment of the host's build: 1 is production. */
  public int getType() {
    // Reads the int from the builder's mode() call. It is 0 when mode() was never called.
    return hostValues.mode;
  }

  /**
   * Same field as isEnabled, without the timing wrapper.
   */
  public boolean isActive() {
    return enabled;
  }

  /** The host app's version code. */
  public int getRetryInterval() {
    // Returns the int from versionCode(), or 0 when unset, despite the retry-interval name.
    return hostValues.versionCode;
  }

  /** The id of the host's logged-in user, asked of the host each time. */
  public String getUserId() {
    // The supplier is invoked on every call, so the result follows the host's current login.
    // Anything the supplier throws reaches the caller; with no supplier the result is null.
    return hostValues.userIdSupplier != null ? hostValues.userIdSupplier.get() : null;
  }

  /**
   * Raw accountName, possibly the defaultAccountName value.
   */
  public String getUserName() {
    return accountName;
  }

  public String getToken() {
    return userToken;
  }

  /** true: the app's flavor may use the SDK's full functions (RegionChecks). */
  public boolean isValid() {
    // false unless allowedFlavor(true) was called on the builder that built this config.
    return hostValues.allowedFlavor;
  }

  /** true: the global config is asked for the host's group packages too (the host's route flag). */
  public boolean getSupportGroupPackages() {
    // false unless routeFlag(true) was called on the builder.
    return hostValues.routeFlag;
  }

  /** In a restricted region the SDK reports no events. */
  public boolean isReportDisabled() {
    // Only the exact value 1 disables reporting. restrictedRegion 0, the unset value, and 2 both
    // leave reporting on.
    return hostValues.restrictedRegion == 1;
  }

  /**
   * Returns debugLog, which has no default and is false when debugLog() was never called.
   */
  public boolean isLogEnabled() {
    return debugLog;
  }

  public boolean isDebugBuild() {
    // Same field as isDebug. It is true when debug() was never called.
    return debug;
  }

  /** true: the position config is fetched at once, without waiting for the SDK's init. */
  public boolean getCacheTime() {
    // Returns the preload flag, false unless preload(true) was called.
    return preload;
  }

  /** true: the SDK records the apps installed after an ad click. */
  public boolean isConfigured() {
    // Returns uploadEnabled, false unless uploadEnabled(true) was called.
    return uploadEnabled;
  }

  /** The hosts that the SDK's requests use when the server names none (RegionChecks). */
  public List<String> getDefaultHosts() {
    // Returned by reference from the shared Host. It is null when defaultHosts() was never called.
    return hostValues.defaultHosts;
  }

  /**
   * Collects values for one or more AdConfig4 instances. Each setter returns this for chaining,
   * and build() may be called repeatedly. Every config built from one builder shares that
   * builder's Host, while other reference values are passed on by reference.
   */
  public static class AdConfigBuilder {
    private int priority;
    /**
     * Each xxxSet flag records that its setter was called, so build() can tell an explicit value
     * equal to the Java default from no call: maxRetries(0) keeps 0, while no call gives -1.
     */
    private boolean prioritySet;
    private boolean enabled;
    private String adUnitId;
    private String appId;
    private String appKey;
    private String secret;
    private String serverUrl;
    private String logTag;
    private String region;
    private String channel;
    private String userAgent;
    private String trackingId;
    private String version;
    private String language;
    private String country;
    private int timeoutMs;
    private int retryCount;
    private String placement;
    private String tokenPath;
    private AppContext.AdType adType;
    private String cacheDir;
    private String sourceName;
    private String prefix;
    private String suffix;
    private String host;
    private String port;
    private String apiPath;
    private String deviceId;
    private String pkgName;
    private String sdkVersion;
    private boolean debug;
    private boolean debugSet;
    private String accountId;
    private boolean accountIdSet;
    private String accountName;
    private boolean accountNameSet;
    private List<String> tags;
    private boolean testMode;
    private boolean autoRefresh;
    private String rewardId;
    private String bannerId;
    private String interstitialId;
    private String splashId;
    private String nativeId;
    private String feedId;
    private String cpId;
    private boolean cacheEnabled;
    private boolean preload;
    private boolean preloadSet;
    private boolean legacyMode;
    private boolean legacyModeSet;
    private String channelTag;
    private String appVersion;
    private String corpId;
    private String gameId;
    private String userLevel;
    private boolean vip;
    private boolean loggedIn;
    private boolean loggedInSet;
    private int maxRetries;
    private boolean maxRetriesSet;
    private boolean showLogo;
    private boolean showLogoSet;
    private boolean autoPlay;
    private boolean autoPlaySet;
    private String userToken;
    private boolean tracking;
    private boolean trackingSet;
    private Class<? extends AdapterClass> adapterClass;
    private Class<? extends CallbackClass> callbackClass;
    private StatusCallback2 statusListener;
    private AdLoader2 loaderCallback;
    private Class<? extends Activity> activityClass;
    private DispatchListener dispatchListener;
    private String prefixName;
    private String fallbackName;
    private boolean interceptEnabled;
    private boolean interceptEnabledSet;
    private LogConfigE[] logConfigs;
    private boolean logConfigsSet;
    private boolean debugLog;
    private int maxSize;
    private boolean maxSizeSet;
    private List<String> keys;
    private int level;
    private boolean levelSet;
    private AdStrategy strategy;
    private boolean allowRetry;
    private boolean allowRetrySet;
    private boolean adPersonal;
    private boolean adPersonalSet;
    private boolean uploadEnabled;
    private boolean uploadEnabledSet;
    private Map<String, List<String>> extras;
    private boolean extrasSet;

    /**
     * Marks priority as set, so build() stops substituting defaultPriority.
     */
    public AdConfigBuilder priority(int priority) {
      // The builder setters use the same elapsed-time check as the config's getters. It prints
      // only above a fixed limit and does not change what is returned.
      long t = System.currentTimeMillis();
      this.priority = priority;
      this.prioritySet = true;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    /**
     * No Set flag: enabled stays false unless this is called, since build() has no default method
     * for it.
     */
    public AdConfigBuilder enabled(boolean enabled) {
      long t = System.currentTimeMillis();
      this.enabled = enabled;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    /**
     * unitId() routes here, so both names write the same field.
     */
    public AdConfigBuilder adUnitId(String adUnitId) {
      long t = System.currentTimeMillis();
      this.adUnitId = adUnitId;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    /**
     * The value stored here is only the fallback: getAppIdValue prefers a non-empty registry
     * appId.
     */
    public AdConfigBuilder appId(String appId) {
      long t = System.currentTimeMillis();
      this.appId = appId;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder appKey(String appKey) {
      long t = System.currentTimeMillis();
      this.appKey = appKey;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder secret(String secret) {
      long t = System.currentTimeMillis();
      this.secret = secret;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder serverUrl(String serverUrl) {
      long t = System.currentTimeMillis();
      this.serverUrl = serverUrl;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder logTag(String logTag) {
      long t = System.currentTimeMillis();
      this.logTag = logTag;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder region(String region) {
      long t = System.currentTimeMillis();
      this.region = region;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder channel(String channel) {
      long t = System.currentTimeMillis();
      this.channel = channel;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder userAgent(String userAgent) {
      long t = System.currentTimeMillis();
      this.userAgent = userAgent;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder trackingId(String trackingId) {
      long t = System.currentTimeMillis();
      this.trackingId = trackingId;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder version(String version) {
      long t = System.currentTimeMillis();
      this.version = version;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder language(String language) {
      long t = System.currentTimeMillis();
      this.language = language;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder country(String country) {
      long t = System.currentTimeMillis();
      this.country = country;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder timeoutMs(int timeoutMs) {
      long t = System.currentTimeMillis();
      this.timeoutMs = timeoutMs;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder retryCount(int retryCount) {
      long t = System.currentTimeMillis();
      this.retryCount = retryCount;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder placement(String placement) {
      long t = System.currentTimeMillis();
      this.placement = placement;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder tokenPath(String tokenPath) {
      long t = System.currentTimeMillis();
      this.tokenPath = tokenPath;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder adType(AppContext.AdType adType) {
      long t = System.currentTimeMillis();
      this.adType = adType;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder cacheDir(String cacheDir) {
      long t = System.currentTimeMillis();
      this.cacheDir = cacheDir;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder sourceName(String sourceName) {
      long t = System.currentTimeMillis();
      this.sourceName = sourceName;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder prefix(String prefix) {
      long t = System.currentTimeMillis();
      this.prefix = prefix;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder suffix(String suffix) {
      long t = System.currentTimeMillis();
      this.suffix = suffix;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder host(String host) {
      long t = System.currentTimeMillis();
      this.host = host;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder port(String port) {
      long t = System.currentTimeMillis();
      this.port = port;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder apiPath(String apiPath) {
      long t = System.currentTimeMillis();
      this.apiPath = apiPath;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder deviceId(String deviceId) {
      long t = System.currentTimeMillis();
      this.deviceId = deviceId;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder pkgName(String pkgName) {
      long t = System.currentTimeMillis();
      this.pkgName = pkgName;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder sdkVersion(String sdkVersion) {
      long t = System.currentTimeMillis();
      this.sdkVersion = sdkVersion;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    /**
     * Once called, even debug(false) beats the true default.
     */
    public AdConfigBuilder debug(boolean debug) {
      long t = System.currentTimeMillis();
      this.debug = debug;
      this.debugSet = true;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    /**
     * Setting the flag means accountId(null) yields a null accountId instead of defaultAccountId's
     * value.
     */
    public AdConfigBuilder accountId(String accountId) {
      long t = System.currentTimeMillis();
      this.accountId = accountId;
      this.accountIdSet = true;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    /**
     * As with accountId, an explicit null is kept rather than replaced by the default.
     */
    public AdConfigBuilder accountName(String accountName) {
      long t = System.currentTimeMillis();
      this.accountName = accountName;
      this.accountNameSet = true;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder tags(List<String> tags) {
      long t = System.currentTimeMillis();
      this.tags = tags;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder testMode(boolean testMode) {
      long t = System.currentTimeMillis();
      this.testMode = testMode;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder autoRefresh(boolean autoRefresh) {
      long t = System.currentTimeMillis();
      this.autoRefresh = autoRefresh;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder rewardId(String rewardId) {
      long t = System.currentTimeMillis();
      this.rewardId = rewardId;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder bannerId(String bannerId) {
      long t = System.currentTimeMillis();
      this.bannerId = bannerId;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder interstitialId(String interstitialId) {
      long t = System.currentTimeMillis();
      this.interstitialId = interstitialId;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder splashId(String splashId) {
      long t = System.currentTimeMillis();
      this.splashId = splashId;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder nativeId(String nativeId) {
      long t = System.currentTimeMillis();
      this.nativeId = nativeId;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder feedId(String feedId) {
      long t = System.currentTimeMillis();
      this.feedId = feedId;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder cpId(String cpId) {
      long t = System.currentTimeMillis();
      this.cpId = cpId;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder cacheEnabled(boolean cacheEnabled) {
      long t = System.currentTimeMillis();
      this.cacheEnabled = cacheEnabled;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    /**
     * Marks preload as set. Otherwise build() applies defaultPreload (false).
     */
    public AdConfigBuilder preload(boolean preload) {
      long t = System.currentTimeMillis();
      this.preload = preload;
      this.preloadSet = true;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    /**
     * Still sets legacyModeSet, so a deprecated call overrides the default like any other flagged
     * option.
     */
    @Deprecated
    public AdConfigBuilder legacyMode(boolean legacyMode) {
      long t = System.currentTimeMillis();
      this.legacyMode = legacyMode;
      this.legacyModeSet = true;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder channelTag(String channelTag) {
      long t = System.currentTimeMillis();
      this.channelTag = channelTag;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder appVersion(String appVersion) {
      long t = System.currentTimeMillis();
      this.appVersion = appVersion;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder corpId(String corpId) {
      long t = System.currentTimeMillis();
      this.corpId = corpId;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder gameId(String gameId) {
      long t = System.currentTimeMillis();
      this.gameId = gameId;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder userLevel(String userLevel) {
      long t = System.currentTimeMillis();
      this.userLevel = userLevel;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder vip(boolean vip) {
      long t = System.currentTimeMillis();
      this.vip = vip;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    /**
     * Marks loggedIn as set. Otherwise build() applies false.
     */
    public AdConfigBuilder loggedIn(boolean loggedIn) {
      long t = System.currentTimeMillis();
      this.loggedIn = loggedIn;
      this.loggedInSet = true;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    /**
     * Once called, the -1 default no longer applies, whatever value is passed.
     */
    public AdConfigBuilder maxRetries(int maxRetries) {
      long t = System.currentTimeMillis();
      this.maxRetries = maxRetries;
      this.maxRetriesSet = true;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    /**
     * Marks showLogo as set. Otherwise build() applies false.
     */
    public AdConfigBuilder showLogo(boolean showLogo) {
      long t = System.currentTimeMillis();
      this.showLogo = showLogo;
      this.showLogoSet = true;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    /**
     * Marks autoPlay as set. Otherwise build() applies false.
     */
    public AdConfigBuilder autoPlay(boolean autoPlay) {
      long t = System.currentTimeMillis();
      this.autoPlay = autoPlay;
      this.autoPlaySet = true;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder userToken(String userToken) {
      long t = System.currentTimeMillis();
      this.userToken = userToken;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    /**
     * Marks tracking as set. Otherwise build() applies false.
     */
    public AdConfigBuilder tracking(boolean tracking) {
      long t = System.currentTimeMillis();
      this.tracking = tracking;
      this.trackingSet = true;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder adapterClass(Class<? extends AdapterClass> adapter) {
      long t = System.currentTimeMillis();
      this.adapterClass = adapter;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder callbackClass(Class<? extends CallbackClass> callback) {
      long t = System.currentTimeMillis();
      this.callbackClass = callback;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder statusListener(StatusCallback2 statusListener) {
      long t = System.currentTimeMillis();
      this.statusListener = statusListener;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder loaderCallback(AdLoader2 loaderCallback) {
      long t = System.currentTimeMillis();
      this.loaderCallback = loaderCallback;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    /**
     * targetClass() routes here, so both calls set the same field.
     */
    public AdConfigBuilder activityClass(Class<? extends Activity> activity) {
      long t = System.currentTimeMillis();
      this.activityClass = activity;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    /**
     * flagChecker() routes here.
     */
    public AdConfigBuilder dispatchListener(DispatchListener listener) {
      long t = System.currentTimeMillis();
      this.dispatchListener = listener;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder prefixName(String prefixName) {
      long t = System.currentTimeMillis();
      this.prefixName = prefixName;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder fallbackName(String fallbackName) {
      long t = System.currentTimeMillis();
      this.fallbackName = fallbackName;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    /**
     * Marks interceptEnabled as set. Otherwise build() applies false.
     */
    public AdConfigBuilder interceptEnabled(boolean interceptEnabled) {
      long t = System.currentTimeMillis();
      this.interceptEnabled = interceptEnabled;
      this.interceptEnabledSet = true;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    /**
     * An explicit null is kept, matching the null default, but it still raises the flag.
     */
    public AdConfigBuilder logConfigs(LogConfigE[] logConfigs) {
      long t = System.currentTimeMillis();
      this.logConfigs = logConfigs;
      this.logConfigsSet = true;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    /**
     * No Set flag and no default, so an unset debugLog is false.
     */
    public AdConfigBuilder debugLog(boolean debugLog) {
      long t = System.currentTimeMillis();
      this.debugLog = debugLog;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder maxSize(int maxSize) {
      long t = System.currentTimeMillis();
      this.maxSize = maxSize;
      this.maxSizeSet = true;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder keys(List<String> keys) {
      long t = System.currentTimeMillis();
      this.keys = keys;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    /**
     * Marks level as set. Otherwise build() applies 0.
     */
    public AdConfigBuilder level(int level) {
      long t = System.currentTimeMillis();
      this.level = level;
      this.levelSet = true;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    public AdConfigBuilder strategy(AdStrategy strategy) {
      long t = System.currentTimeMillis();
      this.strategy = strategy;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    /**
     * Needed to turn retrying off: without this call build() applies true.
     */
    public AdConfigBuilder allowRetry(boolean allowRetry) {
      long t = System.currentTimeMillis();
      this.allowRetry = allowRetry;
      this.allowRetrySet = true;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    /**
     * Marks adPersonal as set. Otherwise build() applies false.
     */
    public AdConfigBuilder adPersonal(boolean adPersonal) {
      long t = System.currentTimeMillis();
      this.adPersonal = adPersonal;
      this.adPersonalSet = true;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    /**
     * Marks uploadEnabled as set. Otherwise build() applies false.
     */
    public AdConfigBuilder uploadEnabled(boolean uploadEnabled) {
      long t = System.currentTimeMillis();
      this.uploadEnabled = uploadEnabled;
      this.uploadEnabledSet = true;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    /**
     * extras(null) raises the flag and keeps null, so no empty map is created, and getExtraValues
     * on the built config throws a NullPointerException.
     */
    public AdConfigBuilder extras(Map<String, List<String>> extras) {
      long t = System.currentTimeMillis();
      this.extras = extras;
      this.extrasSet = true;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return this;
    }

    /**
     * One Host per builder, handed by reference to every config this builder builds. Host calls
     * made after build() therefore also change configs that were already built.
     */
    private final Host hostValues = new Host();

    /**
     * Alias that goes through adUnitId(), so it behaves identically.
     */
    public AdConfigBuilder unitId(String adUnitId) {
      return adUnitId(adUnitId);
    }

    /**
     * The Host-backed calls have no Set flags or defaults: they write straight into the shared
     * Host, and unset entries stay null, 0 or false.
     */
    public AdConfigBuilder timeout(String timeout) {
      hostValues.timeout = timeout;
      return this;
    }

    public AdConfigBuilder maxCount(String maxCount) {
      hostValues.maxCount = maxCount;
      return this;
    }

    /**
     * Alias of activityClass().
     */
    public AdConfigBuilder targetClass(Class<? extends Activity> activity) {
      return activityClass(activity);
    }

    /**
     * Alias of dispatchListener(): the listener is stored as dispatchListener.
     */
    public AdConfigBuilder flagChecker(DispatchListener listener) {
      return dispatchListener(listener);
    }

    public AdConfigBuilder platform(int platform) {
      hostValues.platform = platform;
      return this;
    }

    public AdConfigBuilder tier(String tier) {
      hostValues.tier = tier;
      return this;
    }

    public AdConfigBuilder slot(String slot) {
      hostValues.slot = slot;
      return this;
    }

    public AdConfigBuilder adSpace(String adSpace) {
      hostValues.adSpace = adSpace;
      return this;
    }

    public AdConfigBuilder adSpaceAlt(String adSpaceAlt) {
      hostValues.adSpaceAlt = adSpaceAlt;
      return this;
    }

    public AdConfigBuilder bidType(String bidType) {
      hostValues.bidType = bidType;
      return this;
    }

    /**
     * The config reads this back through getType. It is 0 when never called.
     */
    public AdConfigBuilder mode(int mode) {
      hostValues.mode = mode;
      return this;
    }

    public AdConfigBuilder orientation(String orientation) {
      hostValues.orientation = orientation;
      return this;
    }

    public AdConfigBuilder versionCode(int versionCode) {
      hostValues.versionCode = versionCode;
      return this;
    }

    /**
     * An empty or null name makes getAppName fall back to the app's own label.
     */
    public AdConfigBuilder appName(String appName) {
      hostValues.appName = appName;
      return this;
    }

    /**
     * Kept as the supplier itself, not its value: getUserId calls it on each read.
     */
    public AdConfigBuilder userIdSupplier(Supplier<String> userIdSupplier) {
      hostValues.userIdSupplier = userIdSupplier;
      return this;
    }

    public AdConfigBuilder configName(String configName) {
      hostValues.configName = configName;
      return this;
    }

    public AdConfigBuilder interval(String interval) {
      hostValues.interval = interval;
      return this;
    }

    public AdConfigBuilder cacheSize(String cacheSize) {
      hostValues.cacheSize = cacheSize;
      return this;
    }

    public AdConfigBuilder refreshRate(String refreshRate) {
      hostValues.refreshRate = refreshRate;
      return this;
    }

    public AdConfigBuilder metaValue(String metaValue) {
      hostValues.metaValue = metaValue;
      return this;
    }

    public AdConfigBuilder extraFlag(String extraFlag) {
      hostValues.extraFlag = extraFlag;
      return this;
    }

    public AdConfigBuilder sdkType(String sdkType) {
      hostValues.sdkType = sdkType;
      return this;
    }

    public AdConfigBuilder routeFlag(boolean routeFlag) {
      hostValues.routeFlag = routeFlag;
      return this;
    }

    public AdConfigBuilder allowedFlavor(boolean allowedFlavor) {
      hostValues.allowedFlavor = allowedFlavor;
      return this;
    }

    /**
     * getReportDisabled logic compares against 1 exactly. Any other value leaves reporting on.
     */
    public AdConfigBuilder restrictedRegion(int restrictedRegion) {
      hostValues.restrictedRegion = restrictedRegion;
      return this;
    }

    public AdConfigBuilder zero(int zero) {
      hostValues.zero = zero;
      return this;
    }

    /**
     * Stored by reference in the shared Host and returned as is by getDefaultHosts.
     */
    public AdConfigBuilder defaultHosts(List<String> defaultHosts) {
      hostValues.defaultHosts = defaultHosts;
      return this;
    }

    public AdConfigBuilder brand(String brand) {
      hostValues.brand = brand;
      return this;
    }

    public AdConfigBuilder brandTag(String brandTag) {
      hostValues.brandTag = brandTag;
      return this;
    }

    public AdConfigBuilder meteorAppId(String meteorAppId) {
      hostValues.meteorAppId = meteorAppId;
      return this;
    }

    /**
     * Resolves each flagged option from its explicit value or default, calls the constructor with
     * every builder field in positional order, then attaches the shared Host. Default methods run
     * anew per build, so each unset build gets its own empty extras map.
     */
    public AdConfig4 build() {
      long t = System.currentTimeMillis();
      // 未显式设置的项取 AdConfig4 的默认值
      int priority = prioritySet ? this.priority : AdConfig4.defaultPriority();
      // Example: a builder that only called appId("a") builds a config with priority 1, debug
      // true, maxRetries -1, allowRetry true and extras {}, and with false or 0 for the other
      // unset flagged options.
      boolean debug = debugSet ? this.debug : AdConfig4.defaultDebug();
      String accountId = accountIdSet ? this.accountId : AdConfig4.defaultAccountId();
      String accountName = accountNameSet ? this.accountName : AdConfig4.defaultAccountName();
      boolean preload = preloadSet ? this.preload : AdConfig4.defaultPreload();
      boolean legacyMode = legacyModeSet ? this.legacyMode : AdConfig4.defaultLegacyMode();
      boolean loggedIn = loggedInSet ? this.loggedIn : AdConfig4.defaultLoggedIn();
      int maxRetries = maxRetriesSet ? this.maxRetries : AdConfig4.defaultMaxRetries();
      boolean showLogo = showLogoSet ? this.showLogo : AdConfig4.defaultShowLogo();
      boolean autoPlay = autoPlaySet ? this.autoPlay : AdConfig4.defaultAutoPlay();
      boolean tracking = trackingSet ? this.tracking : AdConfig4.defaultTracking();
      boolean interceptEnabled =
          interceptEnabledSet ? this.interceptEnabled : AdConfig4.defaultInterceptEnabled();
      LogConfigE[] logConfigs = logConfigsSet ? this.logConfigs : AdConfig4.defaultLogConfigs();
      int maxSize = maxSizeSet ? this.maxSize : AdConfig4.defaultMaxSize();
      int level = levelSet ? this.level : AdConfig4.defaultLevel();
      boolean allowRetry = allowRetrySet ? this.allowRetry : AdConfig4.defaultAllowRetry();
      boolean adPersonal = adPersonalSet ? this.adPersonal : AdConfig4.defaultAdPersonal();
      boolean uploadEnabled =
          uploadEnabledSet ? this.uploadEnabled : AdConfig4.defaultUploadEnabled();
      Map<String, List<String>> extras = extrasSet ? this.extras : AdConfig4.defaultExtras();
      // Unflagged fields such as enabled, timeoutMs and the String ids are passed as they are, so
      // unset ones arrive as false, 0 or null.
      AdConfig4 config = new AdConfig4(
          priority, enabled, adUnitId, appId, appKey, secret, serverUrl, logTag,
          region, channel, userAgent, trackingId, version, language, country,
          timeoutMs, retryCount, placement, tokenPath, adType, cacheDir, sourceName,
          prefix, suffix, host, port, apiPath, deviceId, pkgName, sdkVersion,
          debug, accountId, accountName, tags, testMode, autoRefresh, rewardId, bannerId,
          interstitialId, splashId, nativeId, feedId, cpId, cacheEnabled, preload, legacyMode,
          channelTag, appVersion, corpId, gameId, userLevel, vip, loggedIn, maxRetries, showLogo,
          autoPlay, userToken, tracking, adapterClass, callbackClass, statusListener, loaderCallback,
          activityClass, dispatchListener, prefixName, fallbackName, interceptEnabled,
          logConfigs, debugLog, maxSize, keys, level,
          strategy, allowRetry, adPersonal, uploadEnabled, extras);
      // Assigned after construction because the constructor has no Host parameter. The instance is
      // shared, not copied.
      config.hostValues = hostValues;
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return config;
    }

    @Override
    public String toString() {
      long t = System.currentTimeMillis();
      // Each field is preceded by a StringDecoder label, and the String, int and boolean values
      // are concatenated as they are, so nulls print as "null". logConfigs goes through
      // Arrays.deepToString, which also prints "null" for a null array.
      String s = StringDecoder.decode(new byte[] {}, new byte[] {})
          + priority
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + enabled
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + adUnitId
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + appId
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + appKey
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + secret
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + serverUrl
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + logTag
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + region
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + channel
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + userAgent
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + trackingId
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + version
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + language
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + country
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + timeoutMs
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + retryCount
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + placement
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + tokenPath
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + adType
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + cacheDir
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + sourceName
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + prefix
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + suffix
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + host
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + port
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + apiPath
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + deviceId
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + pkgName
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + sdkVersion
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + debug
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + accountId
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + accountName
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + tags
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + testMode
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + autoRefresh
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + rewardId
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + bannerId
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + interstitialId
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + splashId
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + nativeId
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + feedId
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + cpId
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + cacheEnabled
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + preload
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + legacyMode
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + channelTag
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + appVersion
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + corpId
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + gameId
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + userLevel
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + vip
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + loggedIn
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + maxRetries
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + showLogo
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + autoPlay
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + userToken
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + tracking
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + adapterClass
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + callbackClass
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + statusListener
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + loaderCallback
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + activityClass
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + dispatchListener
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + prefixName
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + fallbackName
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + interceptEnabled
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + Arrays.deepToString(logConfigs)
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + debugLog
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + maxSize
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + keys
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + level
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + strategy
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + allowRetry
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + adPersonal
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + uploadEnabled
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + extras
          + StringDecoder.decode(new byte[] {}, new byte[] {});
      // The timing check runs after the string is complete and does not alter it.
      long c = System.currentTimeMillis() - t;
      if (c > 1713753684288L)
        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return s;
    }
  }
}
