/*
 * Stores a large set of private values for an ad position, filled either one value at a time
 * through setters or in one pass by fromBean, which copies a PositionConfigBean into a new
 * instance. Many accessors read or write a value whose name differs from their own: setNickname
 * writes what getBrand returns, getIndex2 reads attempts, and getHeight reads build. So follow
 * each assignment rather than the method name. Several overloads split by argument type, sending a
 * primitive argument to one value and a boxed or text argument to another. A few derived readers
 * turn the stored start, expiry, cache and load marks into spans clamped at zero, while hashCode
 * and toString walk long fixed lists of getters. Nothing here is synchronized or volatile, so
 * sharing an instance across threads needs outside coordination.
 */
package unnamed;

import android.os.SystemClock;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds the settings of one ad position.
 * Each accessor times itself and prints the elapsed time once it passes a fixed threshold.
 */
// Getters and setters; each one times its own field access and logs only past a very large threshold.
public class AdPositionSettings extends ConfigHolder {
    /**
     * Several of these int constants share a value: LEVEL_HIGH, LEVEL_HIGH2, LEVEL_HIGH3 and
     * LEVEL_QUAD all hold 4. Code comparing an int against them cannot tell which name a caller
     * meant, so treat equal-valued constants as aliases of one another.
     */
    public static final int LEVEL_HIGH = 4;
    public static final int LEVEL_LOW = 1;
    public static final int LEVEL_HIGH2 = 4;
    public static final int LEVEL_MEDIUM = 3;
    public static final int LEVEL_LOW2 = 2;
    public static final int LEVEL_TRIPLE = 3;
    /**
     * LEVEL_NONE, LEVEL_ZERO and DEFAULT_FLAG all hold 0, so a zero int matches any of them in a
     * comparison.
     */
    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_DOUBLE = 2;
    public static final int LEVEL_INFO = 1;
    public static final int LEVEL_DUAL = 2;
    public static final int LEVEL_QUAD = 4;
    public static final int LEVEL_LOW3 = 2;
    public static final int LEVEL_HIGH3 = 4;
    public static final int LEVEL_MEDIUM2 = 3;
    public static final int LEVEL_MIN = 1;
    public static final int LEVEL_ZERO = 0;
    /**
     * REFRESH_MEDIUM holds 1, the same value as LEVEL_LOW, LEVEL_INFO, LEVEL_MIN and LEVEL_ONE. A
     * switch over these values could not list two of them as separate cases, because duplicate
     * case labels do not compile.
     */
    public static final int REFRESH_MEDIUM = 1;
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_FIVE = 3;
    /**
     * LEVEL_UNSET is the only negative constant in this block. The same -1 is also the starting
     * value given below to rank, sortIndex, lineNumber, maxSize, priorityFloor and attempts2.
     */
    public static final int LEVEL_UNSET = -1;
    public static final int DEFAULT_FLAG = 0;
    /**
     * DEFAULT_LEVEL and DEFAULT_TYPE both hold 2, matching LEVEL_LOW2, LEVEL_DOUBLE, LEVEL_DUAL,
     * LEVEL_LOW3 and KIND_SECOND.
     */
    public static final int DEFAULT_LEVEL = 2;
    /**
     * Each text constant is computed once, during class initialization, by a call to
     * StringDecoder.decode. If that call threw, the class would fail to initialize with
     * ExceptionInInitializerError and every later use of the class would fail too.
     */
    public static final String TEXT_ALPHA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_BETA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_GAMMA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_DELTA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_EPSILON = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_ZETA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_ETA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_THETA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_IOTA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_KAPPA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_LAMBDA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_MU = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_NU = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_XI = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_OMICRON = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DEFAULT_TEXT = StringDecoder.decode(new byte[]
    {}
    , new byte[]
    {});
    public static final String SEPARATOR = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * These values come from a method call, so they are not compile-time constants even though
     * they are static final. Other classes therefore read them at run time instead of inlining
     * them when they compile.
     */
    public static final String AUTO_STRATEGY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * KIND_FIRST through KIND_FOURTH hold 1 to 4 but are declared out of order. Only their values
     * count, not their position in the source.
     */
    public static final int KIND_SECOND = 2;
    public static final int KIND_FOURTH = 4;
    public static final int KIND_THIRD = 3;
    public static final int KIND_FIRST = 1;
    public static final int LEVEL_THREE = 3;
    public static final int DEFAULT_TYPE = 2;
    public static final String DEFAULT_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String ENCODED_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String title;
    private int adPositionType;
    private String adPosName;
    private long startTime;
    /**
     * This is a nullable Boolean written by setActive(Boolean) and read by getActive and
     * getActive2. It is separate from activeFlag, which the primitive setActive overload writes
     * and isActive reads.
     */
    private Boolean active;
    private int count6;
    private String description;
    private String adPosTypeName;
    private String region2;
    private List<String> items;
    private int count2;
    private int index;
    private String description2;
    private boolean algStrategy;
    private int priority;
    /**
     * Written only by setLegacyValue and read only by getLegacyAdPosName, both carrying the same
     * deprecation mark as this value.
     */
    @Deprecated
    private String legacyAdPosName;
    private int offset;
    private String label4;
    private boolean autoStrategyOn;
    private String adPosTag;
    private String code;
    private String adPosNameOrig;
    private String label2;
    private int adPosLevel;
    /**
     * Reaches both hashCode and toString through getExpireTime, so changing it changes the hash.
     */
    private long expireTime;
    private String errorCode;
    private int count3;
    private String key;
    private Double score;
    private String alias;
    private Boolean optional;
    private String algStrategyName;
    /**
     * Written by setStatus. Neither setLevel overload changes it: the String overload writes
     * levelText and the int overload writes count4.
     */
    private int level;
    private int limit;
    private String encoding;
    private double ratio;
    private String adPosDesc;
    private int level2;
    private String category;
    private boolean active2;
    private String fingerprint;
    private String alias2;
    private String autoStrategyName;
    /**
     * Held by reference, so whoever passed it in can still change its contents. toString prints it
     * through the JSONObject's own string form.
     */
    private JSONObject payload;
    private Double amount;
    private String adPosNameNew;
    private String detail;
    private String color;
    private String crowdLabel;
    private boolean active3;
    private String color2;
    private String label3;
    private long createdAt;
    private int build;
    private String cpAdPosName;
    private String adPosCode;
    /**
     * getScale returns this value, and hashCode folds it in through that call. The value named
     * scale further down is a different one.
     */
    private double ecpmCeiling;
    private String avatar;
    private int count4;
    private String hint;
    private long expiresAt;
    private String tagline;
    private String code2;
    private String moduleKey;
    private int flags;
    private String extra;
    private double weight;
    private String endpoint;
    private int index3;
    private boolean autoSwitch;
    private int sequence;
    private String stgId;
    private String note;
    private Long timestamp;
    private String remark;
    private Boolean visible;
    private boolean autoStrategyFlag;
    private long updatedAt;
    private boolean usePresetCache;
    private String crowdId;
    private String source;
    private String channel;
    private long cacheTime;
    private String predictId;
    private String summary;
    private String reference;
    private String status;
    private List<String> tags;
    private long duration;
    private String version;
    private String group;
    private String platform;
    private String sessionId;
    private String scene;
    private String appendix;
    private double factor;
    private String suffix;
    /**
     * cacheStamp is written by setInterval, cachedRatio by setScore(double), cachedWeight by
     * setDelay and cachedScale by setThreshold. Until their setter runs, each reads back as the -1
     * given here.
     */
    private long cacheStamp = -1;
    private double cachedValue = -1;
    private double cachedRatio = -1;
    private double cachedWeight = -1;
    private double cachedScale = -1;
    private int attempts = 0;
    /**
     * Integer.MAX_VALUE is the largest int, so every int compares less than or equal to this
     * starting value.
     */
    private int maxCount = Integer.MAX_VALUE;
    private int priorityFloor = -1;
    private int attempts2 = -1;
    /**
     * Starts null and is written only by setEnabled(Boolean). isEnabled and hashCode read active3
     * instead, so this value never affects them.
     */
    private Boolean enabled = null;
    private String adPosNameLabel;
    private int position;
    private int retryCount;
    private String crowdAlias;
    private int count;
    private String message;
    private String prefix;
    private Boolean cached;
    private String brand;
    private String image;
    private String tag;
    private String name;
    private String ownerId;
    /**
     * Set by setLevel(String). No getter in this class reads it back.
     */
    private String levelText;
    private String path;
    /**
     * Written by setActive(boolean) and read by isActive. A boolean literal passed to setActive
     * lands here, not in active.
     */
    private boolean activeFlag;
    private String seed;
    private long lastSeen;
    private String cacheCode;
    private List<String> adPosList;
    private long startedAt;
    /**
     * getTimeout returns -1 until something writes timeout. bid, scale and baseline likewise start
     * at -1.0 and rank at -1. This scale is not what getScale returns.
     */
    private long timeout = -1L;
    private double bid = -1.0;
    private double scale = -1.0;
    private double baseline = -1.0;
    private int rank = -1;
    /**
     * getAdPosType does not read this value; it returns adPositionType, which fromBean fills.
     */
    private int adPosType;
    private long lastUpdate;
    private Boolean biddingEnabled;
    private List<String> slotNames;
    private String crowdNameAlt;
    private String crowdLabelAlt;
    private int width;
    private String algStrategyText;
    private Double expectedPrice;
    private String headers;
    private Boolean verified;
    private String saasAlias;
    private int height;
    private String saasName;
    private String appId;
    private int showCount;
    private String placementId;
    private String sdkName;
    private String sdkVersion;
    private boolean preload;
    private String iconUrl;
    private String imageUrl;
    private long cacheExpire;
    private int clickCount;
    private String videoUrl;
    private String landingUrl;
    private int dailyLimit;
    private String deeplink;
    private String packageName;
    private String buttonText;
    private int intervalSeconds;
    private String trackId;
    private String requestId;
    private int sortOrder;
    /**
     * A nullable Long: hashCode adds 43 in its place while it is null.
     */
    private Long lastShowTime;
    private String callbackData;
    private boolean autoRefresh;
    private boolean fullScreen;
    private String pageName;
    private long createTime;
    private String groupName;
    private String batchId;
    private String planId;
    private List<String> conditionExprs;
    private long updateTime;
    private String creativeId;
    private String materialId;
    private String templateId;
    private String region;
    private double auxWeight;
    private String experimentId;
    /**
     * Taken from AppFlags.isActive() once, when the object is constructed. Nothing in this class
     * assigns it again, so a later change of that flag does not reach an existing instance.
     */
    private boolean environmentFlag = AppFlags.isActive();
	private String						adPosLabel;
	private String						adPosNameDisplay;
	private String						adPosRuleName;
	private long						adPosRuleDetail;
	private Double						adPosRuleSummary;
	private String						adPosRuleHint;
	private int							adPosRuleCpm;
	private String							channel2;
	private double						adPosRuleRatio2;
	private String						brand2;
	private int							quantity;
	private String							alias3;
	/**
	 * Initialized from AdConfigManager.isEnabled() at construction and replaceable through
	 * setReady. isReady still asks AdConfigManager again on every call and returns false whenever
	 * it reports disabled.
	 */
	private boolean						ready							= AdConfigManager.isEnabled();
    private int errorCodeValue;
    private Double score2;
    private String name2;
    private String category2;
    private String version2;
    private String summary2;
    private double ratio3;
    private String url2;
    private int index2;
    private String info;
    private int mode;
    /**
     * requestUptime is a nullable Long while loadUptime is a primitive that starts at 0.
     * getRemainingMillis treats null and non-positive marks alike as unset, and getElapsedMillis2
     * does the same for loadUptime.
     */
    private Long requestUptime;
    private long loadUptime;
    private String path3;
    private String key2;
    private String content;
    private double latency = -1.0;
    private double rate = -1.0;
    private double threshold = -1.0;
    private int maxSize = -1;
    private int lineNumber = -1;
    /**
     * Captured from DebugFlags.isEnabled() at construction and returned unchanged by isVerbose.
     */
    private boolean verbose = DebugFlags.isEnabled();
    private boolean active4;
    private String adPosAlias;
    private Long deadline;
    private List<String> items2;
    private double weight2;
    private int depth;
    /**
     * getLimit2 returns Integer.MAX_VALUE until setLimit stores a value here.
     */
    private int limit2 = Integer.MAX_VALUE;
    private String content2;
    private String extra2;
    private String adPosFlag;
    private String moduleLabelValue;
    private String adPosSource;
    private String moduleName;
    private String crowdName;
    private String label;
    private String nickname;
    private String url;
    private String signature;
    private List<String> extraItems;
    private String hostName;
    /**
     * getSortIndex returns -1 until something writes sortIndex.
     */
    private int sortIndex = -1;
    /**
     * Captured from FeatureFlags.isDefaultEnabled() once per instance at construction, then
     * returned by isFeatureFlag and printed by toString.
     */
    private boolean featureFlag = FeatureFlags.isDefaultEnabled();
    /**
     * Stores the value that getAdPosNameNew returns.
     */
    public void setAdPosNameNew(String adPosNameNew) {
        long start = System.currentTimeMillis();
        this.adPosNameNew = adPosNameNew;
        long elapsed;
        // The assignment sits inside the condition, so the subtraction runs once per call.
        // currentTimeMillis is wall-clock time: a clock change between the two reads can make
        // elapsed negative, and a negative elapsed never passes the comparison.
        if ((elapsed = (System.currentTimeMillis() - start)) > 1713753684271L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes description2, a separate value from the description that setDescription and
     * getDescription use.
     */
    public void setDescription2(String description2) {
        long start = System.currentTimeMillis();
        this.description2 = description2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684271L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Read back by isAutoSwitch, which toString also calls, so the new value shows in the printed
     * form.
     */
    public void setAutoSwitch(boolean autoSwitch) {
        long start = System.currentTimeMillis();
        this.autoSwitch = autoSwitch;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684272L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A boolean value defaults to false, so this returns false until setAutoSwitch has run.
     */
    public boolean isAutoSwitch() {
        long start = System.currentTimeMillis();
        boolean value = this.autoSwitch;
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - start)) > 1713753684272L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Returns the text that combine builds from its two ints. combine is the only method here that
     * assigns this value, so it stays null until combine runs.
     */
    public String getAdPosNameOrig() {
        long start = System.currentTimeMillis();
        String value = this.adPosNameOrig;
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - start)) > 1713753684272L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Writes cpAdPosName, which getCpAdPosName reads. fromBean does not call this; it fills
     * cpAdPosId through setCpAdPosId instead.
     */
    public void setCpAdPosName(String cpAdPosName) {
        long start = System.currentTimeMillis();
        this.cpAdPosName = cpAdPosName;
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - start)) > 1713753684271L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the value that setLegacyValue stores. toString still includes it in its output.
     */
    @Deprecated
    public String getLegacyAdPosName() {
        long start = System.currentTimeMillis();
        String value = this.legacyAdPosName;
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - start)) > 1713753684272L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Returns remark as stored; a new instance holds null here.
     */
    public String getRemark() {
        long start = System.currentTimeMillis();
        String value = this.remark;
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - start)) > 1713753684271L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Returns -1 until setThreshold writes cachedScale. toString appends this value.
     */
    public double getCachedScale() {
        long start = System.currentTimeMillis();
        double value = this.cachedScale;
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - start)) > 1713753684272L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * isAutoStrategyOn and isEnabled2 both return this flag, and toString prints it through
     * isAutoStrategyOn.
     */
    public void setAutoStrategyOn(boolean autoStrategyOn) {
        long start = System.currentTimeMillis();
        this.autoStrategyOn = autoStrategyOn;
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - start)) > 1713753684272L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Several readers see this value: getName4 and the untimed getAdPosName, which hashCode and
     * toString use. fromBean fills it from the bean.
     */
    public void setAdPosName(String adPosName) {
        long start = System.currentTimeMillis();
        this.adPosName = adPosName;
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - start)) > 1713753684272L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores reference.
     */
    public void setReference(String reference) {
        long start = System.currentTimeMillis();
        this.reference = reference;
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - start)) > 1713753684272L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * isVisible returns this flag, so it also drives the visibility entry that toString prints.
     */
    public void setAutoStrategyFlag(boolean autoStrategyFlag) {
        long start = System.currentTimeMillis();
        this.autoStrategyFlag = autoStrategyFlag;
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - start)) > 1713753684272L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns summary, which setSummary does not change. setSummary stores crowdLabel and
     * buildSummary stores summary2, so neither shows up here.
     */
    public String getSummary() {
        long start = System.currentTimeMillis();
        String value = this.summary;
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - start)) > 1713753684272L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * alias is separate from alias2 and alias3. getAlias2 reads alias3, which setPrefix2 writes.
     */
    public String getAlias() {
        long start = System.currentTimeMillis();
        String value = this.alias;
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - start)) > 1713753684272L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Stores the flags int, which getFlags and toString read back.
     */
    public void setFlags(int flags) {
        long start = System.currentTimeMillis();
        this.flags = flags;
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - start)) > 1713753684271L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * fromBean passes the bean's stgId here. The strategy name goes to stgName through setStgName.
     */
    public void setStgId(String stgId) {
        long start = System.currentTimeMillis();
        this.stgId = stgId;
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - start)) > 1713753684271L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Changing this value changes hashCode. Don't call it while the instance is a key in a HashMap
     * or a member of a HashSet, or the entry can no longer be found.
     */
    public void setExpireTime(long expireTime) {
        long start = System.currentTimeMillis();
        this.expireTime = expireTime;
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - start)) > 1713753684272L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the int stored by setFlags, 0 for a new instance.
     */
    public int getFlags() {
        long start = System.currentTimeMillis();
        int value = this.flags;
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - start)) > 1713753684271L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Returns the value from setCpAdPosName, not the cpAdPosId that fromBean copies.
     */
    public String getCpAdPosName() {
        long start = System.currentTimeMillis();
        String value = this.cpAdPosName;
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - start)) > 1713753684271L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Java chooses this overload for a Boolean argument or for null. setActive(true) with a
     * literal picks the primitive overload, which writes activeFlag and so changes isActive rather
     * than getActive.
     */
    public void setActive(Boolean active) {
        long start = System.currentTimeMillis();
        this.active = active;
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - start)) > 1713753684272L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns level, which setStatus writes. Neither setLevel overload changes this result: they
     * store into levelText and count4.
     */
    public int getLevel() {
        long start = System.currentTimeMillis();
        int value = this.level;
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - start) > 1713753684272L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Stores group.
     */
    public void setGroup(String group) {
        long start = System.currentTimeMillis();
        this.group = group;
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - start)) > 1713753684271L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Three paths write this value: setTag2, setAdPositionTypeName and fromBean through the
     * latter. hashCode and toString both include it.
     */
    public String getAdPosTypeName() {
        long start = System.currentTimeMillis();
        String value = this.adPosTypeName;
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - start)) > 1713753684271L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Read by getIndex, which toString prints. index2 and index3 are separate values that this
     * setter leaves alone.
     */
    public void setIndex(int index) {
        long start = System.currentTimeMillis();
        this.index = index;
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - start)) > 1713753684272L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * fromBean feeds the bean's module id into this setter. getModuleKey and getVersion both
     * return the stored value, and hashCode includes it.
     */
    public void setModuleKey(String moduleKey) {
        long start = System.currentTimeMillis();
        this.moduleKey = moduleKey;
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - start)) > 1713753684272L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the value from setAdPosNameNew, null until that runs.
     */
    public String getAdPosNameNew() {
        long start = System.currentTimeMillis();
        String value = this.adPosNameNew;
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - start)) > 1713753684271L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * getPriority reads this value, and hashCode and toString include it. getPriority2 and
     * getPriority3 return adPositionType and offset instead.
     */
    public void setPriority(int priority) {
        long start = System.currentTimeMillis();
        this.priority = priority;
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - start)) > 1713753684271L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * getRemainingMillis2 subtracts startTime from this value, and toString prints it.
     */
    public long getCacheTime() {
        long start = System.currentTimeMillis();
        long value = this.cacheTime;
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - start)) > 1713753684272L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Builds a fresh instance and copies the bean's values through a fixed sequence of setter
     * calls. A null bean throws NullPointerException at the first getter call, before any instance
     * is returned.
     */
    public static AdPositionSettings fromBean(PositionConfigBean bean) {
        long start = System.currentTimeMillis();
        AdPositionSettings settings = new AdPositionSettings();
        // cpAdPosId goes through the untimed setter, and cpAdPosName is left untouched.
        settings.setCpAdPosId(bean.getCpAdPosId());
        settings.setVAdPosId(bean.getVAdPosId());
        settings.setVadPosName(bean.getVadPosName());
        settings.setAdPosName(bean.getAdPosName());
        // The bean's position type lands in adPositionType, which getAdPosType and getPriority2
        // return and hashCode includes.
        settings.setAdPositionType(bean.getAdPositionType());
        settings.setAdPositionTypeName(bean.getAdPositionTypeName());
        settings.setStgId(bean.getStgId());
        settings.setStgName(bean.getStgName());
        settings.setCrowdId(bean.getCrowdId());
        // The bean's module id lands in moduleKey, the value getVersion also returns.
        settings.setModuleKey(bean.getModuleId());
        settings.setModuleName(bean.getModuleName());
        settings.setEcpmLimit(bean.getEcpmLimit());
        settings.setShowLimit(bean.getShowLimit());
        // configFromCache and usePresetCache are copied as-is; this method does not act on them.
        settings.setConfigFromCache(bean.isConfigFromCache());
        settings.setUsePresetCache(bean.isUsePresetCache());
        settings.setUseLocalStgReason(bean.getUseLocalStgReason());
        settings.setAlgStrategy(bean.isAlgStrategy());
        // setPredictEcpmMap stores whatever map object the bean's getter returns, without making a
        // copy of its own.
        settings.setPredictEcpmMap(bean.getPredictEcpmMap());
        settings.setPredictId(bean.getPredictId());
        settings.setAutoStrategyType(bean.getAutoStrategyType());
        // The current and initial auto strategy types start from the same bean value, so they are
        // equal right after construction. Only a later setAutoStrategyType or
        // setInitialAutoStrategyType call can make them differ.
        settings.setInitialAutoStrategyType(bean.getAutoStrategyType());
        // Elapsed-time report; the threshold lies far beyond any real duration.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684271L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return settings;
    }

    /**
     * Returns createdAt, which setLastUpdate writes. getLastUpdate reads a different value,
     * lastUpdate.
     */
    public long getCreatedAt()
    {
        long currentTimeMillis = System.currentTimeMillis();
        long createdAt = this.createdAt;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684271L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
        return createdAt;
    }

    /**
     * setCategory2 writes this value and getCategory also returns it; toString includes it.
     */
    public String getAlgStrategyName()
    {
        long currentTimeMillis = System.currentTimeMillis();
        String algStrategyName = this.algStrategyName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684272L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
        return algStrategyName;
    }

    /**
     * Returns 0 until setExpireTime runs. hashCode and toString use this getter.
     */
    public long getExpireTime()
    {
        long currentTimeMillis = System.currentTimeMillis();
        long expireTime = this.expireTime;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684272L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
        return expireTime;
    }

    /**
     * Written by setBatchSize; toString prints it.
     */
    public int getAdPosLevel()
    {
        long currentTimeMillis = System.currentTimeMillis();
        int adPosLevel = this.adPosLevel;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684272L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
        return adPosLevel;
    }

    /**
     * Stores the value that getPosition and toString read.
     */
    public void setPosition(int position)
    {
        long currentTimeMillis = System.currentTimeMillis();
        this.position = position;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684272L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
    }

    /**
     * Returns path, null for a new instance.
     */
    public String getPath()
    {
        long currentTimeMillis = System.currentTimeMillis();
        String path = this.path;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684271L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
        return path;
    }

    /**
     * Tells whether the other object is of this type, for use by equality checks.
     */
    public boolean canEqual(Object other)
    {
        // instanceof yields false for null, so canEqual(null) returns false without throwing. An
        // instance of any subclass passes the test.
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = other instanceof AdPositionSettings;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684272L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
        return result;
    }

    /**
     * Returns tag, which toString prints.
     */
    public String getTag()
    {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = this.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684271L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
        return tag;
    }

    /**
     * Returns adPosNameLabel as stored.
     */
    public String getAdPosNameLabel()
    {
        long currentTimeMillis = System.currentTimeMillis();
        String label = adPosNameLabel;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684272L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
        return label;
    }

    /**
     * Replaces the -1.0 starting value of bid.
     */
    public void setBid(double bid)
    {
        long currentTimeMillis = System.currentTimeMillis();
        this.bid = bid;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684271L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
    }

    /**
     * getElapsedMillis, getElapsedMillis3 and getElapsedTime subtract this mark from
     * SystemClock.uptimeMillis, so for them it has to be an uptime reading. getDuration and
     * getRemaining compare it with expiresAt instead.
     */
    public void setStartedAt(long startedAt)
    {
        long currentTimeMillis = System.currentTimeMillis();
        this.startedAt = startedAt;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684271L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
    }

    /**
     * Stores seed.
     */
    public void setSeed(String seed)
    {
        long currentTimeMillis = System.currentTimeMillis();
        this.seed = seed;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684271L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
    }

    /**
     * Milliseconds of uptime since the start mark, or 0 when no start was set.
     */
    public long getElapsedMillis()
    {
        long currentTimeMillis = System.currentTimeMillis();
        // A zero or negative mark counts as no start. That covers both the default 0 and any
        // cleared value.
        if (startedAt <= 0L)
        {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713753684271L)
            {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]
                        {}
                        , new byte[]
                        {}));
            }
            return 0L;
        }
        // uptimeMillis counts from boot and leaves out deep sleep. With startedAt 5000 and uptime
        // 8200 the result is 3200. A mark taken from currentTimeMillis would exceed the uptime, so
        // the difference is negative and clamps to 0.
        long max = Math.max(0L, SystemClock.uptimeMillis() - startedAt);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684271L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
        return max;
    }

    /**
     * Stores cacheCode.
     */
    public void setCacheCode(String cacheCode)
    {
        long currentTimeMillis = System.currentTimeMillis();
        this.cacheCode = cacheCode;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684272L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
    }

    /**
     * Returns the boxed score, which may be null. setScore(Double) writes it; setScore(double)
     * writes cachedRatio instead.
     */
    public Double getScore()
    {
        long currentTimeMillis = System.currentTimeMillis();
        Double score = this.score;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684272L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
        return score;
    }

    /**
     * Replaces adPosNameOrig on every call, so only the latest pair of ints is kept.
     */
    public void combine(int id, int index)
    {
        long currentTimeMillis = System.currentTimeMillis();
        // The decoded separator is a String, so the + chain concatenates and does not add the
        // ints. With id 3 and index 7 the text is 3, then the separator, then 7.
        adPosNameOrig = id + StringDecoder.decode(new byte[]
        {}
        , new byte[]
        {}) + index;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684272L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
    }

    /**
     * String overload: it stores levelText. setLevel(int) writes count4, and getLevel reads
     * neither of them.
     */
    public void setLevel(String level)
    {
        long currentTimeMillis = System.currentTimeMillis();
        this.levelText = level;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684272L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
    }

    /**
     * getEncoding and getToken both return this value, and toString prints it.
     */
    public void setEncoding(String encoding)
    {
        long currentTimeMillis = System.currentTimeMillis();
        this.encoding = encoding;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684272L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
    }

    /**
     * Returns -1 until timeout is written.
     */
    public long getTimeout()
    {
        long currentTimeMillis = System.currentTimeMillis();
        long timeout = this.timeout;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684271L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
        return timeout;
    }

    /**
     * Returns the stored JSONObject itself, so a caller that mutates it also changes what toString
     * prints later.
     */
    public JSONObject getPayload()
    {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject payload = this.payload;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684272L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
        return payload;
    }

    /**
     * Returns index from setIndex; toString prints it.
     */
    public int getIndex()
    {
        long currentTimeMillis = System.currentTimeMillis();
        int index = this.index;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684272L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
        return index;
    }

    /**
     * Stores the value getOwnerId returns.
     */
    public void setOwnerId(String ownerId)
    {
        long currentTimeMillis = System.currentTimeMillis();
        this.ownerId = ownerId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684271L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
    }

    /**
     * setWeight2 writes the same value. getWeight reads it, and hashCode folds in its
     * int-truncated form.
     */
    public void setWeight(double weight)
    {
        long currentTimeMillis = System.currentTimeMillis();
        this.weight = weight;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684271L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
    }

    /**
     * Starts at -1; toString prints it.
     */
    public int getRank()
    {
        long currentTimeMillis = System.currentTimeMillis();
        int rank = this.rank;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684272L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
        return rank;
    }

    /**
     * Stores alias, which getAlias returns and toString prints.
     */
    public void setAlias(String alias)
    {
        long currentTimeMillis = System.currentTimeMillis();
        this.alias = alias;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684271L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
    }

    /**
     * Stores prefix.
     */
    public void setPrefix(String value)
    {
        long currentTimeMillis = System.currentTimeMillis();
        prefix = value;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684272L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
    }

    /**
     * Returns the list reference itself, null until set, so changes made through it show in this
     * instance.
     */
    public List<String> getAdPosList()
    {
        long currentTimeMillis = System.currentTimeMillis();
        List<String> adPosList = this.adPosList;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684272L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
        return adPosList;
    }

    /**
     * Returns the same value as getOptionalFlag; setVisible2 is the setter that writes it.
     */
    public Boolean getOptional()
    {
        long currentTimeMillis = System.currentTimeMillis();
        Boolean optional = this.optional;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684272L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
        return optional;
    }

    /**
     * setAlgStrategy, setReady2 and fromBean write this flag. getAlgStrategy returns the text
     * algStrategyText, which is unrelated to it.
     */
    public boolean isAlgStrategy()
    {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = algStrategy;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684272L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
        return result;
    }

    /**
     * Returns priority from setPriority; hashCode and toString use this getter.
     */
    public int getPriority()
    {
        long currentTimeMillis = System.currentTimeMillis();
        int result = priority;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684271L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
        return result;
    }

    /**
     * Stores lastSeen.
     */
    public void setLastSeen(long lastSeen)
    {
        long currentTimeMillis = System.currentTimeMillis();
        this.lastSeen = lastSeen;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684272L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
    }

    /**
     * setKey writes color, so a value passed to setKey comes back here. getKey reads key, which
     * setUrl writes.
     */
    public String getColor()
    {
        long currentTimeMillis = System.currentTimeMillis();
        String color = this.color;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684271L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
        return color;
    }

    /**
     * Returns crowdAlias, which hashCode and toString include.
     */
    public String getCrowdAlias()
    {
        long currentTimeMillis = System.currentTimeMillis();
        String result = crowdAlias;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684271L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
        return result;
    }

    /**
     * Java chooses this overload for a Double argument or null. A primitive double argument
     * resolves to setScore(double), which writes cachedRatio and leaves getScore unchanged.
     */
    public void setScore(Double score)
    {
        long currentTimeMillis = System.currentTimeMillis();
        this.score = score;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684272L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
    }

    /**
     * Returns key, the value setUrl writes; setKey writes color instead.
     */
    public String getKey()
    {
        long currentTimeMillis = System.currentTimeMillis();
        String key = this.key;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684272L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
        return key;
    }

    /**
     * Stores source for getSource. setSource2 writes region2, not this value.
     */
    public void setSource(String source)
    {
        long currentTimeMillis = System.currentTimeMillis();
        this.source = source;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684272L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
    }

    /**
     * Returns count, which toString prints.
     */
    public int getCount()
    {
        long currentTimeMillis = System.currentTimeMillis();
        int result = count;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684272L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
        return result;
    }

    /**
     * Returns the value setOwnerId stored.
     */
    public String getOwnerId()
    {
        long currentTimeMillis = System.currentTimeMillis();
        String ownerId = this.ownerId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684271L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
        return ownerId;
    }

    /**
     * Stores the reference without copying it. toString reads payload; hashCode does not, as it
     * hashes getModuleConfig instead.
     */
    public void setPayload(JSONObject payload)
    {
        long currentTimeMillis = System.currentTimeMillis();
        this.payload = payload;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684272L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
    }

    /**
     * Returns name, the first value toString prints.
     */
    public String getName()
    {
        long currentTimeMillis = System.currentTimeMillis();
        String name = this.name;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684271L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
        return name;
    }

    /**
     * Reads adPosDesc, the same value getAdPosDesc returns and setOwner or setAdPosDesc write.
     */
    public String getAdPosDescription()
    {
        long currentTimeMillis = System.currentTimeMillis();
        String description = adPosDesc;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684271L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
        return description;
    }

    /**
     * Reads activeFlag from setActive(boolean). The Boolean written by setActive(Boolean) is
     * available only through getActive and getActive2.
     */
    public boolean isActive()
    {
        long currentTimeMillis = System.currentTimeMillis();
        boolean active = this.activeFlag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684272L)
        {
            System.out.println(elapsed + StringDecoder.decode(new byte[]
            {}
            , new byte[]
            {}));
        }
        return active;
    }

    /**
     * Starts from the superclass hash. For each value in a fixed order it multiplies the running
     * result by 59 and adds that value's contribution. int overflow wraps silently, which is
     * harmless for a hash. Any setter that touches one of these values changes the result.
     */
    @Override
    public int hashCode() {
        long _start = System.currentTimeMillis();
        final int PRIME = 59;
        int result = super.hashCode();
        // int-valued getters add their value directly after the multiply.
        result = result * PRIME + getPosLevel();
        long configVersion = getConfigVersion();
        // >>> binds tighter than ^, so this computes v ^ (v >>> 32). For v = 0x100000002 that
        // gives 0x100000003, whose low 32 bits cast to int give 3, mixing the high half into the
        // hash.
        result = result * PRIME + (int) (configVersion ^ configVersion >>> 32);
        // getAdPosType returns adPositionType, the value fromBean copies.
        result = result * PRIME + getAdPosType();
        result = result * PRIME + getDisplayCount();
        result = result * PRIME + getDailyLimit();
        result = result * PRIME + getHourlyLimit();
        result = result * PRIME + getIntervalSeconds();
        // doubleToLongBits turns the double into its bit pattern before the same fold. So 0.0 and
        // -0.0 contribute different amounts, while every NaN maps to one canonical pattern.
        long primaryPrice = Double.doubleToLongBits(getPrimaryPrice());
        result = result * PRIME + (int) (primaryPrice ^ primaryPrice >>> 32);
        long floorPrice = Double.doubleToLongBits(getFloorPrice());
        result = result * PRIME + (int) (floorPrice ^ floorPrice >>> 32);
        long showStartTime = getShowStartTime();
        result = result * PRIME + (int) (showStartTime ^ showStartTime >>> 32);
        long showEndTime = getShowEndTime();
        result = result * PRIME + (int) (showEndTime ^ showEndTime >>> 32);
        long createTimeValue = getCreateTime();
        result = result * PRIME + (int) (createTimeValue ^ createTimeValue >>> 32);
        long updateTimeValue = getUpdateTime();
        result = result * PRIME + (int) (updateTimeValue ^ updateTimeValue >>> 32);
        long loadTimeout = getLoadTimeout();
        result = result * PRIME + (int) (loadTimeout ^ loadTimeout >>> 32);
        long cacheDuration = getCacheDuration();
        result = result * PRIME + (int) (cacheDuration ^ cacheDuration >>> 32);
        long ecpm = Double.doubleToLongBits(getEcpm());
        result = result * PRIME + (int) (ecpm ^ ecpm >>> 32);
        long bidPrice = Double.doubleToLongBits(getBidPrice());
        result = result * PRIME + (int) (bidPrice ^ bidPrice >>> 32);
        result = result * PRIME + getRetryCount();
        // The weight is cast to int, which drops the fraction: 2.9 and 2.1 both add 2. Values
        // beyond the int range become Integer.MAX_VALUE or Integer.MIN_VALUE.
        result = result * PRIME + (int) getWeight();
        result = result * PRIME + getPriority();
        long expireTimeValue = getExpireTime();
        result = result * PRIME + (int) (expireTimeValue ^ expireTimeValue >>> 32);
        long ratio = Double.doubleToLongBits(getRatio());
        result = result * PRIME + (int) (ratio ^ ratio >>> 32);
        long scale = Double.doubleToLongBits(getScale());
        // getScale returns ecpmCeiling, so ecpmCeiling, not the scale value, enters the hash here.
        result = result * PRIME + (int) (scale ^ scale >>> 32);
        result = result * PRIME + getMaxShowCount();
        result = result * PRIME + getMinInterval();
        // Booleans add 79 for true and 97 for false. isEnabled reads active3, not the nullable
        // enabled Boolean.
        result = result * PRIME + (isEnabled() ? 79 : 97);
        result = result * PRIME + (isPreload() ? 79 : 97);
        result = result * PRIME + (isEnvironmentFlag() ? 79 : 97);
        result = result * PRIME + getWidth();
        // getHeight returns build, so build, not height, enters the hash at this point.
        result = result * PRIME + getHeight();
        result = result * PRIME + getRenderType();
        result = result * PRIME + (isAutoRefresh() ? 79 : 97);
        result = result * PRIME + (isFullScreen() ? 79 : 97);
        result = result * PRIME + getCountdownSeconds();
        result = result * PRIME + (isSkippable() ? 79 : 97);
        result = result * PRIME + (isMuted() ? 79 : 97);
        result = result * PRIME + (isClickable() ? 79 : 97);
        result = result * PRIME + getSourceType();
        long clickRate = Double.doubleToLongBits(getClickRate());
        result = result * PRIME + (int) (clickRate ^ clickRate >>> 32);
        long fillRate = Double.doubleToLongBits(getFillRate());
        result = result * PRIME + (int) (fillRate ^ fillRate >>> 32);
        result = result * PRIME + getStyle();
        result = result * PRIME + getTemplateType();
        result = result * PRIME + getOrientation();
        result = result * PRIME + getLoadMode();
        result = result * PRIME + getGroupIndex();
        Long lastShow = getLastShowTime();
        // Nullable values add 43 when null and their own hashCode otherwise, so an unset value and
        // a set one usually hash apart.
        result = result * PRIME + (lastShow == null ? 43 : lastShow.hashCode());
        Double targetPrice = getTargetPrice();
        result = result * PRIME + (targetPrice == null ? 43 : targetPrice.hashCode());
        Boolean cacheable = getCacheable();
        result = result * PRIME + (cacheable == null ? 43 : cacheable.hashCode());
        Boolean bidding = getBiddingEnabled();
        result = result * PRIME + (bidding == null ? 43 : bidding.hashCode());
        Boolean verifiedValue = getVerified();
        result = result * PRIME + (verifiedValue == null ? 43 : verifiedValue.hashCode());
        Double expectedEcpm = getExpectedEcpm();
        result = result * PRIME + (expectedEcpm == null ? 43 : expectedEcpm.hashCode());
        Boolean optionalFlag = getOptionalFlag();
        result = result * PRIME + (optionalFlag == null ? 43 : optionalFlag.hashCode());
        String adPosCodeValue = getAdPosCode();
        result = result * PRIME + (adPosCodeValue == null ? 43 : adPosCodeValue.hashCode());
        String adPosNameValue = getAdPosName();
        result = result * PRIME + (adPosNameValue == null ? 43 : adPosNameValue.hashCode());
        String adPosTypeNameValue = getAdPosTypeName();
        result = result * PRIME + (adPosTypeNameValue == null ? 43 : adPosTypeNameValue.hashCode());
        String adPosDescValue = getAdPosDesc();
        result = result * PRIME + (adPosDescValue == null ? 43 : adPosDescValue.hashCode());
        String moduleKeyValue = getModuleKey();
        result = result * PRIME + (moduleKeyValue == null ? 43 : moduleKeyValue.hashCode());
        String crowdLabelValue = getCrowdLabel();
        result = result * PRIME + (crowdLabelValue == null ? 43 : crowdLabelValue.hashCode());
        // getAlgStrategy returns the text algStrategyText, not the boolean that isAlgStrategy
        // reads.
        String algStrategyValue = getAlgStrategy();
        result = result * PRIME + (algStrategyValue == null ? 43 : algStrategyValue.hashCode());
        String appIdValue = getAppId();
        result = result * PRIME + (appIdValue == null ? 43 : appIdValue.hashCode());
        String placementIdValue = getPlacementId();
        result = result * PRIME + (placementIdValue == null ? 43 : placementIdValue.hashCode());
        String sdkNameValue = getSdkName();
        result = result * PRIME + (sdkNameValue == null ? 43 : sdkNameValue.hashCode());
        String sdkVersionValue = getSdkVersion();
        result = result * PRIME + (sdkVersionValue == null ? 43 : sdkVersionValue.hashCode());
        String channelValue = getChannel();
        result = result * PRIME + (channelValue == null ? 43 : channelValue.hashCode());
        String advertiser = getAdvertiser();
        result = result * PRIME + (advertiser == null ? 43 : advertiser.hashCode());
        String titleValue = getTitle();
        result = result * PRIME + (titleValue == null ? 43 : titleValue.hashCode());
        String descriptionValue = getDescription();
        result = result * PRIME + (descriptionValue == null ? 43 : descriptionValue.hashCode());
        String iconUrlValue = getIconUrl();
        result = result * PRIME + (iconUrlValue == null ? 43 : iconUrlValue.hashCode());
        String imageUrlValue = getImageUrl();
        result = result * PRIME + (imageUrlValue == null ? 43 : imageUrlValue.hashCode());
        String videoUrlValue = getVideoUrl();
        result = result * PRIME + (videoUrlValue == null ? 43 : videoUrlValue.hashCode());
        String landingUrlValue = getLandingUrl();
        result = result * PRIME + (landingUrlValue == null ? 43 : landingUrlValue.hashCode());
        String deeplinkValue = getDeeplink();
        result = result * PRIME + (deeplinkValue == null ? 43 : deeplinkValue.hashCode());
        String packageNameValue = getPackageName();
        result = result * PRIME + (packageNameValue == null ? 43 : packageNameValue.hashCode());
        String buttonTextValue = getButtonText();
        result = result * PRIME + (buttonTextValue == null ? 43 : buttonTextValue.hashCode());
        String trackIdValue = getTrackId();
        result = result * PRIME + (trackIdValue == null ? 43 : trackIdValue.hashCode());
        String requestIdValue = getRequestId();
        result = result * PRIME + (requestIdValue == null ? 43 : requestIdValue.hashCode());
        String sessionIdValue = getSessionId();
        result = result * PRIME + (sessionIdValue == null ? 43 : sessionIdValue.hashCode());
        String extraValue = getExtra();
        result = result * PRIME + (extraValue == null ? 43 : extraValue.hashCode());
        String callbackDataValue = getCallbackData();
        result = result * PRIME + (callbackDataValue == null ? 43 : callbackDataValue.hashCode());
        String sceneValue = getScene();
        result = result * PRIME + (sceneValue == null ? 43 : sceneValue.hashCode());
        String page = getPage();
        result = result * PRIME + (page == null ? 43 : page.hashCode());
        String slotKey = getSlotKey();
        result = result * PRIME + (slotKey == null ? 43 : slotKey.hashCode());
        String endpointValue = getEndpoint();
        result = result * PRIME + (endpointValue == null ? 43 : endpointValue.hashCode());
        String styleConfig = getStyleConfig();
        result = result * PRIME + (styleConfig == null ? 43 : styleConfig.hashCode());
        String groupNameValue = getGroupName();
        result = result * PRIME + (groupNameValue == null ? 43 : groupNameValue.hashCode());
        String batchIdValue = getBatchId();
        result = result * PRIME + (batchIdValue == null ? 43 : batchIdValue.hashCode());
        String planIdValue = getPlanId();
        result = result * PRIME + (planIdValue == null ? 43 : planIdValue.hashCode());
        String creativeIdValue = getCreativeId();
        result = result * PRIME + (creativeIdValue == null ? 43 : creativeIdValue.hashCode());
        String materialIdValue = getMaterialId();
        result = result * PRIME + (materialIdValue == null ? 43 : materialIdValue.hashCode());
        String templateIdValue = getTemplateId();
        result = result * PRIME + (templateIdValue == null ? 43 : templateIdValue.hashCode());
        String crowdName = getCrowdName();
        result = result * PRIME + (crowdName == null ? 43 : crowdName.hashCode());
        String crowdAliasValue = getCrowdAlias();
        result = result * PRIME + (crowdAliasValue == null ? 43 : crowdAliasValue.hashCode());
        JSONObject moduleConfig = getModuleConfig();
        // org.json's JSONObject keeps Object's identity hashCode, so two module configs with equal
        // contents still usually hash differently.
        result = result * PRIME + (moduleConfig == null ? 43 : moduleConfig.hashCode());
        String regionValue = getRegion();
        result = result * PRIME + (regionValue == null ? 43 : regionValue.hashCode());
        String city = getCity();
        result = result * PRIME + (city == null ? 43 : city.hashCode());
        String province = getProvince();
        result = result * PRIME + (province == null ? 43 : province.hashCode());
        String carrier = getCarrier();
        result = result * PRIME + (carrier == null ? 43 : carrier.hashCode());
        List<String> slotNamesValue = getSlotNames();
        // A List's hashCode depends on its elements and their order, so reordering the slot names
        // changes the result.
        result = result * PRIME + (slotNamesValue == null ? 43 : slotNamesValue.hashCode());
        List<String> conditionExprsValue = getConditionExprs();
        result = result * PRIME + (conditionExprsValue == null ? 43 : conditionExprsValue.hashCode());
        String brand = getBrand();
        result = result * PRIME + (brand == null ? 43 : brand.hashCode());
        String model = getModel();
        result = result * PRIME + (model == null ? 43 : model.hashCode());
        String osVersion = getOsVersion();
        result = result * PRIME + (osVersion == null ? 43 : osVersion.hashCode());
        String appVersion = getAppVersion();
        result = result * PRIME + (appVersion == null ? 43 : appVersion.hashCode());
        String networkType = getNetworkType();
        result = result * PRIME + (networkType == null ? 43 : networkType.hashCode());
        String errorCodeValue = getErrorCode();
        result = result * PRIME + (errorCodeValue == null ? 43 : errorCodeValue.hashCode());
        String errorMessage = getErrorMessage();
        result = result * PRIME + (errorMessage == null ? 43 : errorMessage.hashCode());
        String userTag = getUserTag();
        result = result * PRIME + (userTag == null ? 43 : userTag.hashCode());
        String userGroup = getUserGroup();
        result = result * PRIME + (userGroup == null ? 43 : userGroup.hashCode());
        String experimentIdValue = getExperimentId();
        result = result * PRIME + (experimentIdValue == null ? 43 : experimentIdValue.hashCode());
        long _end = System.currentTimeMillis();
        // Timed like the accessors, with the measurement spanning the whole chain of getter calls
        // above.
        if (_end - _start > 1713753684272L) {
            System.out.println(_end - _start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the list reference itself, which hashCode hashes by content.
     */
    public List<String> getSlotNames() {
        long _start = System.currentTimeMillis();
        List<String> _result = slotNames;
        long _end = System.currentTimeMillis();
        if (_end - _start > 1713753684272L) {
            System.out.println(_end - _start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    /**
     * getMaterialId reads this value and hashCode includes it.
     */
    public void setMaterialId(String materialId) {
        long _start = System.currentTimeMillis();
        this.materialId = materialId;
        long _end = System.currentTimeMillis();
        if (_end - _start > 1713753684271L) {
            System.out.println(_end - _start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Time between start and end, never negative; 0 when no start time is set.
     */
    public long getDuration() {
        long _start = System.currentTimeMillis();
        long started = startedAt;
        // Only the start mark decides the early exit. With startedAt 1000 and expiresAt 4000 the
        // result is 3000. With expiresAt still 0 the difference is negative and clamps to 0.
        if (started <= 0L) {
            long _end = System.currentTimeMillis();
            if (_end - _start > 1713753684271L) {
                System.out.println(_end - _start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long _result = Math.max(0L, expiresAt - started);
        long _end = System.currentTimeMillis();
        if (_end - _start > 1713753684271L) {
            System.out.println(_end - _start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    /**
     * Stores the argument in count6; setPosition is the method that writes position.
     */
    public void setPosition3(int index) {
        long _start = System.currentTimeMillis();
        this.count6 = index;
        long _end = System.currentTimeMillis();
        if (_end - _start > 1713753684272L) {
            System.out.println(_end - _start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns endpoint from setEndpoint; toString prints it.
     */
    public String getEndpoint() {
        long _start = System.currentTimeMillis();
        String _result = endpoint;
        long _end = System.currentTimeMillis();
        if (_end - _start > 1713753684272L) {
            System.out.println(_end - _start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    /**
     * Primary price, falling back to the floor price when the primary one is 0.
     */
    public double getEffectivePrice() {
        long _start = System.currentTimeMillis();
        double primaryPrice = getPrimaryPrice();
        // This is an exact comparison with 0.0. -0.0 == 0.0 is true in Java, so a negative zero
        // also falls back, while NaN compares unequal and is returned. Primary 0.0 with floor 1.2
        // gives 1.2; primary 2.5 gives 2.5.
        if (primaryPrice == 0.0) {
            double floorPrice = getFloorPrice();
            long _end = System.currentTimeMillis();
            if (_end - _start > 1713753684272L) {
                System.out.println(_end - _start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return floorPrice;
        }
        long _end = System.currentTimeMillis();
        if (_end - _start > 1713753684272L) {
            System.out.println(_end - _start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return primaryPrice;
    }

    /**
     * Writes cached, which getCached and toString read. The visible value is not touched here, and
     * isVisible reads autoStrategyFlag.
     */
    public void setVisible(Boolean value) {
        long _start = System.currentTimeMillis();
        this.cached = value;
        long _end = System.currentTimeMillis();
        if (_end - _start > 1713753684272L) {
            System.out.println(_end - _start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the text errorCode written by setHost2. setErrorCode(int) stores errorCodeValue,
     * which this getter does not read.
     */
    public String getErrorCode() {
        long _start = System.currentTimeMillis();
        String _result = errorCode;
        long _end = System.currentTimeMillis();
        if (_end - _start > 1713753684272L) {
            System.out.println(_end - _start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

	/**
	 * Same target as setWeight. getWeight2 reads weight2, which neither setter writes.
	 */
	public void setWeight2(double weight) {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		this.weight = weight;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684272L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		
	}

	/**
	 * Reads crowdLabel, the value setSummary writes and getCrowdLabel returns.
	 */
	public String getSummary4() {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		String value = this.crowdLabel;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684271L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		return value;
		
	}

	/**
	 * Stores adPosRuleRatio2; getRatio reads ratio, a separate value.
	 */
	public void setRatio2(double ratio) {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		this.adPosRuleRatio2 = ratio;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684272L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		
	}

	/**
	 * Returns startTime, written by setStartTime or setStartTime2. getDuration4 and
	 * getRemainingMillis2 base their spans on it.
	 */
	public long getStartTime() {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		long value = startTime;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684271L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		return value;
		
	}

	/**
	 * Overrides the value captured at construction, though isReady still requires AdConfigManager
	 * to report enabled.
	 */
	public void setReady(boolean ready) {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		this.ready = ready;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684272L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		
	}

	/**
	 * Writes adPosTypeName, so a later call replaces what fromBean copied through
	 * setAdPositionTypeName. tag itself is untouched.
	 */
	public void setTag2(String adPosTypeName) {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		this.adPosTypeName = adPosTypeName;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684271L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		
	}

	/**
	 * Stores the argument in attempts2, replacing its -1 start.
	 */
	public void setSlot(int attempts) {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		this.attempts2 = attempts;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684272L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		
	}

	/**
	 * Writes code, which getCode and toString read.
	 */
	public void setCode2(String code) {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		this.code = code;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684271L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		
	}

	/**
	 * Returns avatar, which toString prints.
	 */
	public String getAvatar() {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		String value = this.avatar;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684272L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		return value;
		
	}

	/**
	 * Reads adPosName, the same value getAdPosName returns.
	 */
	public String getName4() {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		String value = this.adPosName;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684272L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		return value;
		
	}

	/**
	 * Writes algStrategyName, which getAlgStrategyName and getCategory both return.
	 */
	public void setCategory2(String algStrategyName) {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		this.algStrategyName = algStrategyName;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684272L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		
	}

	/**
	 * Reads alias3, which setPrefix2 writes.
	 */
	public String getAlias2() {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		String value = this.alias3;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684272L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		return value;
		
	}

	/**
	 * Writes brand2. getBrand reads brand, which setNickname writes, so this call does not change
	 * getBrand, hashCode or toString.
	 */
	public void setBrand(String brand) {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		this.brand2 = brand;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684272L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		
	}

	/**
	 * Writes crowdLabel, so it changes getCrowdLabel, getSummary4, hashCode and toString.
	 * getSummary is unaffected.
	 */
	public void setSummary(String crowdLabel) {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		this.crowdLabel = crowdLabel;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684271L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		
	}

	/**
	 * Primitive overload: setScore(0.5) lands in cachedRatio, while setScore(Double.valueOf(0.5))
	 * or setScore(null) selects the Double overload and writes score.
	 */
	public void setScore(double score) {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		this.cachedRatio = score;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684271L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		
	}

	/**
	 * Writes key, which getKey returns. getUrl reads url, so it is unaffected.
	 */
	public void setUrl(String url) {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		this.key = url;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684272L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		
	}

	/**
	 * Returns expiresAt, the end mark that getDuration, getDuration4 and getRemaining subtract
	 * against.
	 */
	public long getExpiry() {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		long value = expiresAt;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684271L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		return value;
		
	}

	/**
	 * Returns quantity, 0 for a new instance.
	 */
	public int getQuantity() {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		int value = this.quantity;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684272L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		return value;
		
	}

	/**
	 * Both setWeight and setWeight2 feed this value, and hashCode uses its truncated int form.
	 */
	public double getWeight() {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		double value = weight;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684272L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		return value;
		
	}

	/**
	 * Stores adPosNameDisplay.
	 */
	public void setZone(String adPosNameDisplay) {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		this.adPosNameDisplay = adPosNameDisplay;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684272L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		
	}

	/**
	 * Both getOffset and getPriority3 return this value.
	 */
	public void setOffset(int offset) {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		this.offset = offset;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684271L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		
	}

	public long getRemaining() {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		// Here the expiry mark, not the start, decides the early exit.
		if (expiresAt <= 0L)
		{
			elapsedTime_ = System.currentTimeMillis() - startTime_;
			if (elapsedTime_ > 1713753684271L) {
				System.out.println(elapsedTime_
						+ StringDecoder.decode(new byte[] {},
								new byte[] {}));
			}
			return 0L;
		}
		// The subtraction is start minus expiry. startedAt 5000 and expiresAt 3000 give 2000.
		// startedAt 1000 and expiresAt 4000 give a negative difference that clamps to 0.
		long value = Math.max(0L, startedAt - expiresAt);
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684271L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		return value;
		
	}

	/**
	 * Stores channel2, which getSignature2 returns.
	 */
	public void setChannel2(String channel) {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		this.channel2 = channel;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684272L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		
	}

	public boolean isReady() {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		// The manager is asked again on every call, so a stored true still yields false while it
		// reports disabled. The result is true only when both the manager and ready agree.
		if (AdConfigManager.isEnabled())
		{
			boolean value = ready;
			elapsedTime_ = System.currentTimeMillis() - startTime_;
			if (elapsedTime_ > 1713753684272L) {
				System.out.println(elapsedTime_
						+ StringDecoder.decode(new byte[] {},
								new byte[] {}));
			}
			return value;
		}
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684272L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		return false;
		
	}

	/**
	 * int overload: it writes count4, which getIndex3 returns. getLevel is unaffected.
	 */
	public void setLevel(int count) {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		this.count4 = count;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684271L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		
	}

	/**
	 * Returns description from setDescription; hashCode and toString include it.
	 */
	public String getDescription() {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		String value = this.description;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684271L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		return value;
		
	}

	/**
	 * Writes title, which getTitle and getTitle2 return and hashCode and toString include.
	 */
	public void setTitle2(String title) {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		this.title = title;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684272L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		
	}

	/**
	 * Reads active3 from setEnabled(boolean); hashCode and toString call this method.
	 */
	public boolean isEnabled() {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		boolean value = active3;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684272L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		return value;
		
	}

	/**
	 * Returns adPositionType, the same value getAdPosType reads.
	 */
	public int getPriority2() {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		int value = adPositionType;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684272L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		return value;
		
	}

	/**
	 * Writes color2. The region values are not touched.
	 */
	public void setRegion2(String region) {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		this.color2 = region;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684271L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		
	}

	/**
	 * Stores description, which getDescription, hashCode and toString read.
	 */
	public void setDescription(String description) {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		this.description = description;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684271L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		
	}

	/**
	 * Returns moduleKey, the same value getModuleKey gives. version and version2 are separate.
	 */
	public String getVersion() {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		String value = moduleKey;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684272L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		return value;
		
	}

	/**
	 * Returns hint, which setHint writes; the signature value is separate.
	 */
	public String getSignature() {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		String value = hint;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684272L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		return value;
		
	}

	/**
	 * Java chooses this overload for true or false. A Boolean object or null goes to
	 * setEnabled(Boolean), which writes enabled and leaves isEnabled unchanged.
	 */
	public void setEnabled(boolean enabled) {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		this.active3 = enabled;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684272L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		
	}

	/**
	 * Returns algStrategyName. The category value written by setCategory and setPrefix3 is not
	 * read here.
	 */
	public String getCategory() {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		String value = algStrategyName;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684272L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		return value;
		
	}

	/**
	 * Builds autoStrategyName from the first int, a decoded separator, then the second int; size 2
	 * and angle 90 give 2, the separator, 90. Each call replaces the earlier text.
	 */
	public void composeKey(int size,
			int angle) {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		autoStrategyName = size
				+ StringDecoder.decode(new byte[] {},
						new byte[] {})
				+ angle;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684272L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		
	}

	/**
	 * Returns limit, which setWidth writes. setLimit writes limit2 instead.
	 */
	public int getLimit() {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		int value = limit;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684272L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		return value;
		
	}

	/**
	 * Follows the same pattern as getDuration but keys on startTime instead of startedAt.
	 * startTime 200 and expiresAt 950 give 750, and a non-positive startTime gives 0.
	 */
	public long getDuration4() {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		long start = startTime;
		if (start <= 0L)
		{
			elapsedTime_ = System.currentTimeMillis() - startTime_;
			if (elapsedTime_ > 1713753684271L) {
				System.out.println(elapsedTime_
						+ StringDecoder.decode(new byte[] {},
								new byte[] {}));
			}
			return 0L;
		}
		long remaining = Math.max(0L, expiresAt - start);
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684271L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		return remaining;
		
	}

	/**
	 * Returns adPosLabel, the same value getAdPosLabel gives. The status value is separate.
	 */
	public String getStatus() {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		String value = adPosLabel;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684271L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		return value;
		
	}

	/**
	 * Writes region2 despite taking a source argument. getSource is unaffected.
	 */
	public void setSource2(String source) {

		long startTime_ = System.currentTimeMillis();
		long elapsedTime_;
		this.region2 = source;
		elapsedTime_ = System.currentTimeMillis() - startTime_;
		if (elapsedTime_ > 1713753684272L) {
			System.out.println(elapsedTime_
					+ StringDecoder.decode(new byte[] {},
							new byte[] {}));
		}
		
	}

    /**
     * The try/finally form runs the timing check even if the body threw. For a plain assignment
     * the effect matches the other setters.
     */
    public void setActive(boolean active) {
        long startTs = System.currentTimeMillis();
        try {
            this.activeFlag = active;
        } finally {
            long cost = System.currentTimeMillis() - startTs;
            if (cost > 1713753684272L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stores message.
     */
    public void setMessage(String message) {
        long startTs = System.currentTimeMillis();
        try {
            this.message = message;
        } finally {
            long cost = System.currentTimeMillis() - startTs;
            if (cost > 1713753684272L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Time from the request mark to the load mark, or 0 while either mark is unset.
     */
    public long getRemainingMillis() {
        long startTs = System.currentTimeMillis();
        try {
            // The null check comes first so that && short-circuits before requestUptime is
            // unboxed. Without it a null value would throw NullPointerException. With
            // requestUptime 1200 and loadUptime 1950 the delta is 750.
            if (requestUptime != null && requestUptime > 0L && loadUptime > 0L) {
                long delta = Math.max(0L, loadUptime - requestUptime.longValue());
                // Logs the two marks and the delta through LogHelper.logWarn, passing null as its
                // first argument, each time a delta is computed.
                LogHelper.logWarn(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + requestUptime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadUptime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + delta
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The finally block still runs after this return, once the value to return has
                // already been computed.
                return delta;
            }
            return 0L;
        } finally {
            long cost = System.currentTimeMillis() - startTs;
            if (cost > 1713753684271L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Writes the startTime value that getStartTime, getDuration4 and getRemainingMillis2 read.
     */
    public void setStartTime(long startTime) {
        long startTs = System.currentTimeMillis();
        try {
            this.startTime = startTime;
        } finally {
            long cost = System.currentTimeMillis() - startTs;
            if (cost > 1713753684271L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stores errorCodeValue. getErrorCode returns the text errorCode, which this leaves alone.
     */
    public void setErrorCode(int error) {
        long startTs = System.currentTimeMillis();
        try {
            this.errorCodeValue = error;
        } finally {
            long cost = System.currentTimeMillis() - startTs;
            if (cost > 1713753684272L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * setMaxRetries writes the same index2. getIndex2 reads attempts, so it does not reflect this
     * call.
     */
    public void setIndex2(int index) {
        long startTs = System.currentTimeMillis();
        try {
            this.index2 = index;
        } finally {
            long cost = System.currentTimeMillis() - startTs;
            if (cost > 1713753684272L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Because the return sits inside try, the timing in finally runs after the value is fetched
     * but before the caller receives it.
     */
    public String getUrl2() {
        long startTs = System.currentTimeMillis();
        try {
            return url2;
        } finally {
            long cost = System.currentTimeMillis() - startTs;
            if (cost > 1713753684272L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Uptime elapsed since loadUptime, clamped at 0. loadUptime 3000 with uptime 3500 gives 500,
     * and a mark of 0 or less gives 0.
     */
    public long getElapsedMillis2() {
        long startTs = System.currentTimeMillis();
        try {
            if (loadUptime <= 0L) {
                return 0L;
            }
            return Math.max(0L, SystemClock.uptimeMillis() - loadUptime);
        } finally {
            long cost = System.currentTimeMillis() - startTs;
            if (cost > 1713753684271L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns content, which toString prints.
     */
    public String getContent() {
        long startTs = System.currentTimeMillis();
        try {
            return content;
        } finally {
            long cost = System.currentTimeMillis() - startTs;
            if (cost > 1713753684271L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the text that buildSummary last produced, null before its first call.
     */
    public String getSummary2() {
        long startTs = System.currentTimeMillis();
        try {
            return summary2;
        } finally {
            long cost = System.currentTimeMillis() - startTs;
            if (cost > 1713753684272L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns version2, separate from getVersion, which reads moduleKey.
     */
    public String getVersion2() {
        long startTs = System.currentTimeMillis();
        try {
            return version2;
        } finally {
            long cost = System.currentTimeMillis() - startTs;
            if (cost > 1713753684272L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the nullable Double stored by setScore2.
     */
    public Double getScore2() {
        long startTs = System.currentTimeMillis();
        try {
            return score2;
        } finally {
            long cost = System.currentTimeMillis() - startTs;
            if (cost > 1713753684272L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stores label3 for getLabel3.
     */
    public void setLabel3(String label) {
        long startTs = System.currentTimeMillis();
        try {
            this.label3 = label;
        } finally {
            long cost = System.currentTimeMillis() - startTs;
            if (cost > 1713753684272L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * getAttempts, getIndex2 and toString all read the stored attempts.
     */
    public void setAttempts(int attempts) {
        long startTs = System.currentTimeMillis();
        try {
            this.attempts = attempts;
        } finally {
            long cost = System.currentTimeMillis() - startTs;
            if (cost > 1713753684272L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Replaces the -1 starting value of maxSize.
     */
    public void setMaxSize(int maxSize) {
        long startTs = System.currentTimeMillis();
        try {
            this.maxSize = maxSize;
        } finally {
            long cost = System.currentTimeMillis() - startTs;
            if (cost > 1713753684272L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the flag captured from DebugFlags when the instance was built.
     */
    public boolean isVerbose() {
        long startTs = System.currentTimeMillis();
        try {
            return verbose;
        } finally {
            long cost = System.currentTimeMillis() - startTs;
            if (cost > 1713753684272L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns path3.
     */
    public String getPath3() {
        long startTs = System.currentTimeMillis();
        try {
            return path3;
        } finally {
            long cost = System.currentTimeMillis() - startTs;
            if (cost > 1713753684271L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns -1.0 until rate is written.
     */
    public double getRate() {
        long startTs = System.currentTimeMillis();
        try {
            return rate;
        } finally {
            long cost = System.currentTimeMillis() - startTs;
            if (cost > 1713753684271L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns label3 from setLabel3.
     */
    public String getLabel3() {
        long startTs = System.currentTimeMillis();
        try {
            return label3;
        } finally {
            long cost = System.currentTimeMillis() - startTs;
            if (cost > 1713753684272L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns category2, the same value getPath2 reads.
     */
    public String getCategory2() {
        long startTs = System.currentTimeMillis();
        try {
            return category2;
        } finally {
            long cost = System.currentTimeMillis() - startTs;
            if (cost > 1713753684272L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Rebuilds summary2 from scratch on each call. For each entry it appends the key, a decoded
     * separator, the value, then a second decoded piece, so the last entry is followed by that
     * piece too. A null map leaves summary2 as an empty string.
     */
    public void buildSummary(Map<String, Double> ecpmStrategy) {
        long startTs = System.currentTimeMillis();
        try {
            StringBuilder sb = new StringBuilder();
            if (ecpmStrategy != null) {
                // Entries come out in the map's own iteration order: insertion order for a
                // LinkedHashMap, no fixed order for a HashMap. A null key or value appends the
                // text null.
                for (Map.Entry<String, Double> e : ecpmStrategy.entrySet()) {
                    sb.append(e.getKey());
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb.append(e.getValue());
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            summary2 = sb.toString();
        } finally {
            long cost = System.currentTimeMillis() - startTs;
            if (cost > 1713753684272L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns source from setSource; toString prints it.
     */
    public String getSource() {
        long startTs = System.currentTimeMillis();
        try {
            return source;
        } finally {
            long cost = System.currentTimeMillis() - startTs;
            if (cost > 1713753684271L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns -1 until lineNumber is written.
     */
    public int getLineNumber() {
        long startTs = System.currentTimeMillis();
        try {
            return lineNumber;
        } finally {
            long cost = System.currentTimeMillis() - startTs;
            if (cost > 1713753684272L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * getDetail, getName3 and toString all read this value.
     */
    public void setDetail(String detail) {
        long startTs = System.currentTimeMillis();
        try {
            this.detail = detail;
        } finally {
            long cost = System.currentTimeMillis() - startTs;
            if (cost > 1713753684272L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns -1.0 until latency is written.
     */
    public double getLatency() {
        long startTs = System.currentTimeMillis();
        try {
            return latency;
        } finally {
            long cost = System.currentTimeMillis() - startTs;
            if (cost > 1713753684271L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stores url2, which getUrl2 returns; getUrl reads url.
     */
    public void setUrl2(String url) {
        long startTs = System.currentTimeMillis();
        try {
            this.url2 = url;
        } finally {
            long cost = System.currentTimeMillis() - startTs;
            if (cost > 1713753684272L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns key2, separate from key.
     */
    public String getKey2() {
        long startTs = System.currentTimeMillis();
        try {
            return key2;
        } finally {
            long cost = System.currentTimeMillis() - startTs;
            if (cost > 1713753684272L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stores ratio3; getRatio reads ratio.
     */
    public void setRatio3(double ratio) {
        long startTs = System.currentTimeMillis();
        try {
            this.ratio3 = ratio;
        } finally {
            long cost = System.currentTimeMillis() - startTs;
            if (cost > 1713753684272L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reads lastUpdate. setLastUpdate writes createdAt, so a value passed there comes back through
     * getCreatedAt instead.
     */
    public long getLastUpdate() {
        long startTs = System.currentTimeMillis();
        try {
            return lastUpdate;
        } finally {
            long cost = System.currentTimeMillis() - startTs;
            if (cost > 1713753684272L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stores level2, leaving level unchanged.
     */
    public void setLevel2(int level) {
        long startTs = System.currentTimeMillis();
        try {
            this.level2 = level;
        } finally {
            long cost = System.currentTimeMillis() - startTs;
            if (cost > 1713753684272L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stores the nullable Double that getScore2 returns.
     */
    public void setScore2(Double score) {
        long startTs = System.currentTimeMillis();
        try {
            this.score2 = score;
        } finally {
            long cost = System.currentTimeMillis() - startTs;
            if (cost > 1713753684272L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the raw request mark, a nullable Long, not a span. A caller unboxing it into long
     * must check for null first.
     */
    public Long getDuration2() {
        long startTs = System.currentTimeMillis();
        try {
            return requestUptime;
        } finally {
            long cost = System.currentTimeMillis() - startTs;
            if (cost > 1713753684271L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns name2, separate from name.
     */
    public String getName2() {
        long startTs = System.currentTimeMillis();
        try {
            return name2;
        } finally {
            long cost = System.currentTimeMillis() - startTs;
            if (cost > 1713753684272L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Changes getRetryCount, hashCode and toString.
     */
    public void setRetryCount(int retryCount) {
        long startTs = System.currentTimeMillis();
        try {
            this.retryCount = retryCount;
        } finally {
            long cost = System.currentTimeMillis() - startTs;
            if (cost > 1713753684271L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Writes brand, so getBrand, getNickname, hashCode and toString all see the new value.
     * setBrand writes brand2 instead.
     */
    public void setNickname(String value) {
        // The local startTime shadows the stored startTime inside this method, so the stored mark
        // is untouched here.
        long startTime = System.currentTimeMillis();
        this.brand = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns content2.
     */
    public String getContent2() {
        long startTime = System.currentTimeMillis();
        String result = content2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Returns position from setPosition; toString prints it.
     */
    public int getPosition() {
        long startTime = System.currentTimeMillis();
        int result = position;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Returns offset, the same value getOffset gives.
     */
    public int getPriority3() {
        long startTime = System.currentTimeMillis();
        int result = offset;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Writes the value that getLegacyAdPosName returns.
     */
    @Deprecated
    public void setLegacyValue(String value) {
        long startTime = System.currentTimeMillis();
        this.legacyAdPosName = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns the same optional value as getOptional; hashCode uses this one.
     */
    public Boolean getOptionalFlag() {
        long startTime = System.currentTimeMillis();
        Boolean result = this.optional;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Returns count3, which setCount3 writes.
     */
    public int getCount2() {
        long startTime = System.currentTimeMillis();
        int result = count3;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Returns ratio; hashCode folds its bit pattern in.
     */
    public double getRatio() {
        long startTime = System.currentTimeMillis();
        double result = ratio;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Writes createdAt, so the value comes back through getCreatedAt, not getLastUpdate.
     */
    public void setLastUpdate(long value) {
        long startTime = System.currentTimeMillis();
        this.createdAt = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes cachedScale, which getCachedScale returns; the threshold value keeps its -1 start.
     */
    public void setThreshold(double value) {
        long startTime = System.currentTimeMillis();
        this.cachedScale = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes level, which getLevel and toString read.
     */
    public void setStatus(int status) {
        long startTime = System.currentTimeMillis();
        this.level = status;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Same computation as getElapsedMillis: a non-positive startedAt gives 0, otherwise uptime
     * minus startedAt clamped at 0.
     */
    public long getElapsedMillis3() {
        long startTime = System.currentTimeMillis();
        if (this.startedAt <= 0L) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684271L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return 0L;
        }
        long result = Math.max(0L, SystemClock.uptimeMillis() - this.startedAt);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Returns active2 from setActive2.
     */
    public boolean isActive2() {
        long startTime = System.currentTimeMillis();
        boolean result = active2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Writes cacheStamp, which getCacheStamp and toString read.
     */
    public void setInterval(long value) {
        long startTime = System.currentTimeMillis();
        this.cacheStamp = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes cacheExpire. getTimestamp returns the separate Long timestamp, which stays as it was.
     */
    public void setTimestamp(long value) {
        long startTime = System.currentTimeMillis();
        this.cacheExpire = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes adPosLevel, which getAdPosLevel returns.
     */
    public void setBatchSize(int value) {
        long startTime = System.currentTimeMillis();
        this.adPosLevel = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns title, the same value getTitle gives.
     */
    public String getTitle2() {
        long startTime = System.currentTimeMillis();
        String result = title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Returns depth, the same value getDepth gives.
     */
    public int getErrorCode6() {
        long startTime = System.currentTimeMillis();
        int result = depth;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Stores endpoint for getEndpoint and hashCode.
     */
    public void setEndpoint(String value) {
        long startTime = System.currentTimeMillis();
        this.endpoint = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns label4, which setLabel2 writes.
     */
    public String getLabel4() {
        long startTime = System.currentTimeMillis();
        String result = label4;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Returns brand, the same value getBrand gives, set by setNickname.
     */
    public String getNickname() {
        long startTime = System.currentTimeMillis();
        String result = brand;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Writes items2. getItems reads items, which setItems2 writes.
     */
    public void setItems(List<String> value) {
        long startTime = System.currentTimeMillis();
        this.items2 = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * The long is boxed into the Long deadline, so getDeadline returns null until this runs and
     * never returns null after it.
     */
    public void setDeadline(long value) {
        long startTime = System.currentTimeMillis();
        this.deadline = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Same effect as setStartTime. The local startTime shadows the stored one, which is why the
     * assignment uses this.startTime.
     */
    public void setStartTime2(long value) {
        long startTime = System.currentTimeMillis();
        this.startTime = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes adPosTag, which getUrl3 and getAdPosTag return. getToken reads encoding.
     */
    public void setToken(String value) {
        long startTime = System.currentTimeMillis();
        this.adPosTag = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Stores active2 for isActive2.
     */
    public void setActive2(boolean value) {
        long startTime = System.currentTimeMillis();
        this.active2 = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes index2, the same target as setIndex2.
     */
    public void setMaxRetries(int value) {
        long startTime = System.currentTimeMillis();
        this.index2 = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns extra, written by setExtra. The hostName value is separate.
     */
    public String getHostName() {
        long startTime = System.currentTimeMillis();
        String result = extra;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public long getRemainingMillis2() {
        long startTime = System.currentTimeMillis();
        // this. is needed because the local startTime, holding the clock reading, shadows the
        // stored start mark.
        long start = this.startTime;
        if (start <= 0L) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684271L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return 0L;
        }
        // startTime 400 and cacheTime 1400 give 1000. A cacheTime earlier than the start clamps to
        // 0.
        long result = Math.max(0L, cacheTime - start);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Returns Integer.MAX_VALUE until setLimit runs.
     */
    public int getLimit2() {
        long startTime = System.currentTimeMillis();
        int result = limit2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Returns autoStrategyFlag, set by setAutoStrategyFlag. setVisible does not affect it.
     */
    public boolean isVisible() {
        long startTime = System.currentTimeMillis();
        boolean result = autoStrategyFlag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Writes limit2, which getLimit2 returns. getLimit reads limit.
     */
    public void setLimit(int value) {
        long startTime = System.currentTimeMillis();
        this.limit2 = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes alias3, which getAlias2 returns.
     */
    public void setPrefix2(String value) {
        long startTime = System.currentTimeMillis();
        this.alias3 = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns the raw start mark used by the elapsed and duration readers.
     */
    public long getStartedAt() {
        long startTime = System.currentTimeMillis();
        long result = startedAt;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Returns crowdNameAlt, the same value getCrowdNameAlt gives.
     */
    public String getVersion3() {
        long startTime = System.currentTimeMillis();
        String result = crowdNameAlt;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Returns channel2 from setChannel2.
     */
    public String getSignature2() {
        long startTime = System.currentTimeMillis();
        String result = channel2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Reads weight2, separate from the weight that setWeight2 writes.
     */
    public double getWeight2() {
        long startTime = System.currentTimeMillis();
        double result = weight2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Returns attempts, the value setAttempts writes, not the index2 that setIndex2 stores.
     */
    public int getIndex2() {
        long startTime = System.currentTimeMillis();
        int result = attempts;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Returns autoStrategyOn, the same flag isAutoStrategyOn gives.
     */
    public boolean isEnabled2() {
        long startTime = System.currentTimeMillis();
        boolean result = autoStrategyOn;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * A third copy of the getElapsedMillis computation, with the same zero result for a
     * non-positive startedAt.
     */
    public long getElapsedTime() {
        long startTime = System.currentTimeMillis();
        if (this.startedAt <= 0L) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684271L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return 0L;
        }
        long result = Math.max(0L, SystemClock.uptimeMillis() - this.startedAt);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Returns cachedWeight, -1 until setDelay runs.
     */
    public double getDelay() {
        long t0 = System.currentTimeMillis();
        double value = this.cachedWeight;
        long t2 = System.currentTimeMillis();
        if (t2 - t0 > 1713753684272L) {
            System.out.println((t2 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns encoding, the same value getEncoding gives.
     */
    public String getToken() {
        long t5 = System.currentTimeMillis();
        String value = this.encoding;
        long t7 = System.currentTimeMillis();
        if (t7 - t5 > 1713753684272L) {
            System.out.println((t7 - t5) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns build, so hashCode, which calls this method, hashes build under the height slot.
     */
    public int getHeight() {
        long t8 = System.currentTimeMillis();
        int value = this.build;
        long t10 = System.currentTimeMillis();
        if (t10 - t8 > 1713753684271L) {
            System.out.println((t10 - t8) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns count4, which setLevel(int) writes.
     */
    public int getIndex3() {
        long t11 = System.currentTimeMillis();
        int t12 = this.count4;
        long t13 = System.currentTimeMillis();
        if (t13 - t11 > 1713753684271L) {
            System.out.println((t13 - t11) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t12;
    }

    /**
     * Writes category, the same target as setCategory. getCategory does not read it.
     */
    public void setPrefix3(String category) {
        long t14 = System.currentTimeMillis();
        this.category = category;
        long t15 = System.currentTimeMillis();
        if (t15 - t14 > 1713753684271L) {
            System.out.println((t15 - t14) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes color, which getColor returns. getKey is unaffected.
     */
    public void setKey(String color) {
        long t17 = System.currentTimeMillis();
        this.color = color;
        long t18 = System.currentTimeMillis();
        if (t18 - t17 > 1713753684271L) {
            System.out.println((t18 - t17) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes hint, which getSignature returns.
     */
    public void setHint(String hint) {
        long t20 = System.currentTimeMillis();
        this.hint = hint;
        long t21 = System.currentTimeMillis();
        if (t21 - t20 > 1713753684272L) {
            System.out.println((t21 - t20) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes items, which getItems and toString read.
     */
    public void setItems2(List<String> items) {
        long t23 = System.currentTimeMillis();
        this.items = items;
        long t24 = System.currentTimeMillis();
        if (t24 - t23 > 1713753684272L) {
            System.out.println((t24 - t23) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes optional, which getOptional and getOptionalFlag return.
     */
    public void setVisible2(Boolean optional) {
        long t26 = System.currentTimeMillis();
        this.optional = optional;
        long t27 = System.currentTimeMillis();
        if (t27 - t26 > 1713753684272L) {
            System.out.println((t27 - t26) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes adPosDesc, which getAdPosDesc, getAdPosDescription and hashCode read.
     */
    public void setOwner(String adPosDesc) {
        long t29 = System.currentTimeMillis();
        this.adPosDesc = adPosDesc;
        long t30 = System.currentTimeMillis();
        if (t30 - t29 > 1713753684272L) {
            System.out.println((t30 - t29) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns ecpmCeiling, not the scale value that starts at -1.0.
     */
    public double getScale() {
        long t35 = System.currentTimeMillis();
        double t36 = this.ecpmCeiling;
        long t37 = System.currentTimeMillis();
        if (t37 - t35 > 1713753684272L) {
            System.out.println((t37 - t35) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t36;
    }

    /**
     * Stores adPosFlag.
     */
    public void setQuery(String adPosFlag) {
        long t38 = System.currentTimeMillis();
        this.adPosFlag = adPosFlag;
        long t39 = System.currentTimeMillis();
        if (t39 - t38 > 1713753684272L) {
            System.out.println((t39 - t38) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes cachedWeight, which getDelay and getCachedWeight return.
     */
    public void setDelay(double delay) {
        long t41 = System.currentTimeMillis();
        this.cachedWeight = delay;
        long t42 = System.currentTimeMillis();
        if (t42 - t41 > 1713753684272L) {
            System.out.println((t42 - t41) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes label4, which getLabel4 returns.
     */
    public void setLabel2(String label4) {
        long t44 = System.currentTimeMillis();
        this.label4 = label4;
        long t45 = System.currentTimeMillis();
        if (t45 - t44 > 1713753684272L) {
            System.out.println((t45 - t44) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns crowdLabelAlt.
     */
    public String getCrowdLabelAltValue() {
        long t46 = System.currentTimeMillis();
        String t47 = this.crowdLabelAlt;
        long t48 = System.currentTimeMillis();
        if (t48 - t46 > 1713753684272L) {
            System.out.println((t48 - t46) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t47;
    }

    /**
     * Returns count2, while getCount2 returns count3.
     */
    public int getCount3() {
        long t49 = System.currentTimeMillis();
        int t50 = this.count2;
        long t51 = System.currentTimeMillis();
        if (t51 - t49 > 1713753684272L) {
            System.out.println((t51 - t49) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t50;
    }

    /**
     * Writes fingerprint, which getFingerprint and toString read.
     */
    public void setSuffix(String fingerprint) {
        long t52 = System.currentTimeMillis();
        this.fingerprint = fingerprint;
        long t53 = System.currentTimeMillis();
        if (t53 - t52 > 1713753684271L) {
            System.out.println((t53 - t52) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes algStrategy, the same flag setAlgStrategy and fromBean set.
     */
    public void setReady2(boolean algStrategy) {
        long t55 = System.currentTimeMillis();
        this.algStrategy = algStrategy;
        long t56 = System.currentTimeMillis();
        if (t56 - t55 > 1713753684272L) {
            System.out.println((t56 - t55) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the text errorCode, which getErrorCode and hashCode read.
     */
    public void setHost2(String errorCode) {
        long t58 = System.currentTimeMillis();
        this.errorCode = errorCode;
        long t59 = System.currentTimeMillis();
        if (t59 - t58 > 1713753684272L) {
            System.out.println((t59 - t58) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes count3, which getCount2 returns.
     */
    public void setCount3(int count3) {
        long t61 = System.currentTimeMillis();
        this.count3 = count3;
        long t62 = System.currentTimeMillis();
        if (t62 - t61 > 1713753684272L) {
            System.out.println((t62 - t61) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the nullable active Boolean, the same one getActive gives.
     */
    public Boolean getActive2() {
        long t64 = System.currentTimeMillis();
        Boolean t65 = this.active;
        long t66 = System.currentTimeMillis();
        if (t66 - t64 > 1713753684272L) {
            System.out.println((t66 - t64) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t65;
    }

    /**
     * Stores adPosSource for getAdPosSource and toString.
     */
    public void setAdPosSource(String adPosSource) {
        long t67 = System.currentTimeMillis();
        this.adPosSource = adPosSource;
        long t68 = System.currentTimeMillis();
        if (t68 - t67 > 1713753684271L) {
            System.out.println((t68 - t67) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Selected for a Boolean object or null. It writes enabled, which isEnabled and hashCode do
     * not read.
     */
    public void setEnabled(Boolean enabled) {
        long t73 = System.currentTimeMillis();
        this.enabled = enabled;
        long t74 = System.currentTimeMillis();
        if (t74 - t73 > 1713753684272L) {
            System.out.println((t74 - t73) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores adPosAlias for getAdPosAlias and toString.
     */
    public void setAdPosAlias(String alias) {
        long t76 = System.currentTimeMillis();
        this.adPosAlias = alias;
        long t77 = System.currentTimeMillis();
        if (t77 - t76 > 1713753684271L) {
            System.out.println((t77 - t76) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns detail, the same value getDetail gives.
     */
    public String getName3() {
        long t78 = System.currentTimeMillis();
        String t79 = this.detail;
        long t80 = System.currentTimeMillis();
        if (t80 - t78 > 1713753684271L) {
            System.out.println((t80 - t78) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t79;
    }

    /**
     * Writes limit, which getLimit returns. getWidth reads width and is unaffected.
     */
    public void setWidth(int limit) {
        long t81 = System.currentTimeMillis();
        this.limit = limit;
        long t82 = System.currentTimeMillis();
        if (t82 - t81 > 1713753684272L) {
            System.out.println((t82 - t81) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adPosTag, the same value getAdPosTag gives.
     */
    public String getUrl3() {
        long t84 = System.currentTimeMillis();
        String t85 = this.adPosTag;
        long t86 = System.currentTimeMillis();
        if (t86 - t84 > 1713753684272L) {
            System.out.println((t86 - t84) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t85;
    }

    /**
     * Stores alias2, which no getter shown here returns.
     */
    public void setAlias2(String alias2) {
        long t87 = System.currentTimeMillis();
        this.alias2 = alias2;
        long t88 = System.currentTimeMillis();
        if (t88 - t87 > 1713753684272L) {
            System.out.println((t88 - t87) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns category2, the same value getCategory2 gives.
     */
    public String getPath2() {
        long t89 = System.currentTimeMillis();
        String t90 = this.category2;
        long t91 = System.currentTimeMillis();
        if (t91 - t89 > 1713753684272L) {
            System.out.println((t91 - t89) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t90;
    }

    /**
     * Returns adPosLabel, the same value getStatus gives.
     */
    public String getAdPosLabel() {
        long t92 = System.currentTimeMillis();
        String t93 = this.adPosLabel;
        long t94 = System.currentTimeMillis();
        if (t94 - t92 > 1713753684271L) {
            System.out.println((t94 - t92) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t93;
    }

    /**
     * Builds one text from a decoded label before each value, over more than a hundred getter
     * calls in a fixed order, then a decoded closing piece. StringBuilder.append prints null
     * values as the text null.
     */
    @Override
    public String toString() {

        long startTm = System.currentTimeMillis();

        StringBuilder sb = new StringBuilder();

        // The timer started before the builder, so the cost of every getter call below is part of
        // the measurement.
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getName());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getIndex());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTitle());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getNickname());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getMode());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getType());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getWeight());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRatio());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getState());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getModuleName());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLimit());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDeadline());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isAutoStrategyOn());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getErrorCode());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getHostName());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isAlgStrategy());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getKey());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCount());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getModuleKey());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAdPosLabel());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRefreshIndex());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getEndpoint());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getStyle());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCachedScale());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCached());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getStatusCode());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPosition());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCategory());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAdPosTypeName());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRank());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRenderType());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPriorityLevel());
        // The JSONObject is appended through its toString, so its whole content lands inline.
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPayload());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getContent());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isAutoSwitch());
        // Here the label and the value are appended in two statements; the output matches the
        // chained form used elsewhere.
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(getLegacyAdPosName());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isVisible());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getUrl());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCacheStamp());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSortOrder());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getStatus());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAlias());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAvatar());
        // getBrand returns brand, written by setNickname, not the brand2 that setBrand stores.
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getBrand());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getStartedAt());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getExtra());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(getCreatedAt());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAttempts());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTag());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDisplayMode());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLayoutType());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getItems());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getExtraItems());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCrowdNameAlt());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSlotType());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRequestKey());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRequestName());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRequestTag());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLoadMode());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPriority());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRefreshMode());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getActive returns the nullable Boolean, so an unset value prints as null.
        sb.append(getActive());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getVersion());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getExpireTime());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCachedValue());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAdPosName());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCrowdName());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAdPosAlias());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPath());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isFeatureFlag());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCrowdAlias());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getStartTime());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAdPosCode());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCrowdLabel());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCacheExpire());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSortIndex());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getOffset());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAlgStrategyName());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getFingerprint());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getScore());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isEnabled());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDepth());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getFlags());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAdPosSource());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getNote());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCachedWeight());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCacheTime());
        // isReady asks AdConfigManager on every call, so two toString calls on an unchanged
        // instance can differ in this entry.
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isReady());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTagline());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getColor());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSignature());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAdPosTag());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTimestamp());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSummary());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLabel());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getChannel());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRegion());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRetryCount());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSource());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAdPosLevel());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getOptional());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLevel());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAdPosType());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getEncoding());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDetail());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCode());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDescription());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getBuild());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCachedRatio());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String result = sb.toString();
        // Reports the build time when it exceeds the threshold
        long dt = System.currentTimeMillis() - startTm;
        if (dt > 1713753684272L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Members that the pieces above and the callers use and no piece holds.
    private String advertiser;
    private double bidPrice;
    private long cacheDuration;
    private Boolean cacheable;
    private String carrier;
    private String city;
    private double clickRate;
    private long configVersion;
    private int countdownSeconds;
    private int displayCount;
    private double ecpm;
    private String errorMessage;
    private Double expectedEcpm;
    private double fillRate;
    private double floorPrice;
    private int groupIndex;
    private int hourlyLimit;
    private int loadMode;
    private long loadTimeout;
    private int maxShowCount;
    private int minInterval;
    private String model;
    private JSONObject moduleConfig;
    private String networkType;
    private int orientation;
    private String osVersion;
    private String page;
    private int posLevel;
    private double primaryPrice;
    private String province;
    private int renderType;
    private long showEndTime;
    private long showStartTime;
    private String slotKey;
    private int sourceType;
    private int style;
    private String styleConfig;
    private Double targetPrice;
    private int templateType;
    private String userGroup;
    private String userTag;
    private boolean clickable;
    private boolean muted;
    private boolean skippable;
    private int displayMode;
    private int layoutType;
    private int priorityLevel;
    private int refreshIndex;
    private int refreshMode;
    private String requestKey;
    private String requestName;
    private String requestTag;
    private int slotType;
    private int state;
    private int statusCode;
    private int type;
    private String posId;
    private String posName;
    private String cpAdPosId;
    private String vAdPosId;
    private String vadPosName;
    private String stgName;
    private int ecpmLimit;
    private int showLimit;
    private boolean configFromCache;
    private String useLocalStgReason;
    /**
     * Holds the map object setPredictEcpmMap received, with no copy taken.
     */
    private Map<String, Double> predictEcpmMap;
    private int autoStrategyType;
    /**
     * Set alongside autoStrategyType by fromBean from the same bean value.
     */
    private int initialAutoStrategyType;
    private boolean useLocalStgFlag;
    private long bidStartTime;
    private int stateBits;
    private String slotId;
    private String primaryExtra;
    private String secondaryExtra;
    private long requestTime;
    private long requestStartTime;
    private String placeId;
    private int overTime;
    private long loadEndTime;
    private long cacheEndTime;
    private String defaultKey;
    private String className;
    private String firstExtra;
    private String secondExtra;
    private String thirdExtra;
    private String fourthExtra;
    private String fifthExtra;
    private String cacheState;

    /**
     * Untimed, unlike most accessors above. It returns the Boolean written by setActive(Boolean),
     * and toString calls it.
     */
    public Boolean getActive() {
        return active;
    }

    public String getAdPosAlias() {
        return adPosAlias;
    }

    /**
     * Returns adPosCode, which hashCode and toString include.
     */
    public String getAdPosCode() {
        return adPosCode;
    }

    /**
     * Returns adPosDesc from setOwner or setAdPosDesc.
     */
    public String getAdPosDesc() {
        return adPosDesc;
    }

    /**
     * Returns adPosName, hashed and printed; fromBean fills it.
     */
    public String getAdPosName() {
        return adPosName;
    }

    public String getAdPosSource() {
        return adPosSource;
    }

    public String getAdPosTag() {
        return adPosTag;
    }

    /**
     * Returns adPositionType, not the adPosType value declared under the same-looking name.
     */
    public int getAdPosType() {
        return adPositionType;
    }

    public Double getAmount() {
        return amount;
    }

    /**
     * Returns attempts from setAttempts, the same value getIndex2 reads.
     */
    public int getAttempts() {
        return attempts;
    }

    public String getBatchId() {
        return batchId;
    }

    public Boolean getBiddingEnabled() {
        return biddingEnabled;
    }

    /**
     * Returns brand, written by setNickname.
     */
    public String getBrand() {
        return brand;
    }

    public int getBuild() {
        return build;
    }

    public String getButtonText() {
        return buttonText;
    }

    /**
     * Returns cacheExpire, which setTimestamp writes.
     */
    public long getCacheExpire() {
        return cacheExpire;
    }

    /**
     * Returns cacheStamp from setInterval, -1 before that.
     */
    public long getCacheStamp() {
        return cacheStamp;
    }

    /**
     * Returns cached, which setVisible writes.
     */
    public Boolean getCached() {
        return cached;
    }

    /**
     * Returns cachedRatio from setScore(double), -1 before that.
     */
    public double getCachedRatio() {
        return cachedRatio;
    }

    public double getCachedValue() {
        return cachedValue;
    }

    /**
     * Returns cachedWeight from setDelay, -1 before that.
     */
    public double getCachedWeight() {
        return cachedWeight;
    }

    public String getCallbackData() {
        return callbackData;
    }

    /**
     * Returns code from setCode2.
     */
    public String getCode() {
        return code;
    }

    public List<String> getConditionExprs() {
        return conditionExprs;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreativeId() {
        return creativeId;
    }

    /**
     * Returns crowdLabel, which setSummary writes.
     */
    public String getCrowdLabel() {
        return crowdLabel;
    }

    public String getCrowdName() {
        return crowdName;
    }

    public String getCrowdNameAlt() {
        return crowdNameAlt;
    }

    public int getDailyLimit() {
        return dailyLimit;
    }

    /**
     * Returns null until setDeadline boxes a value into it.
     */
    public Long getDeadline() {
        return deadline;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public int getDepth() {
        return depth;
    }

    public String getDetail() {
        return detail;
    }

    public String getEncoding() {
        return encoding;
    }

    public String getExperimentId() {
        return experimentId;
    }

    /**
     * Returns extra from setExtra, the same value getHostName gives.
     */
    public String getExtra() {
        return extra;
    }

    public List<String> getExtraItems() {
        return extraItems;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIntervalSeconds() {
        return intervalSeconds;
    }

    /**
     * Returns items, written by setItems2, not by setItems.
     */
    public List<String> getItems() {
        return items;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public Long getLastShowTime() {
        return lastShowTime;
    }

    public String getMaterialId() {
        return materialId;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Returns moduleKey from setModuleKey or fromBean.
     */
    public String getModuleKey() {
        return moduleKey;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getNote() {
        return note;
    }

    /**
     * Returns offset from setOffset.
     */
    public int getOffset() {
        return offset;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getPlanId() {
        return planId;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public String getScene() {
        return scene;
    }

    public String getSdkName() {
        return sdkName;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    /**
     * Returns -1 until sortIndex is written.
     */
    public int getSortIndex() {
        return sortIndex;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getTagline() {
        return tagline;
    }

    public String getTemplateId() {
        return templateId;
    }

    /**
     * Returns the Long timestamp; setTimestamp writes cacheExpire, so it does not change this
     * result.
     */
    public Long getTimestamp() {
        return timestamp;
    }

    /**
     * Returns title from setTitle2.
     */
    public String getTitle() {
        return title;
    }

    public String getTrackId() {
        return trackId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * Returns url; setUrl writes key, so it does not change this result.
     */
    public String getUrl() {
        return url;
    }

    public Boolean getVerified() {
        return verified;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Returns width, which setWidth does not write, since that setter stores limit.
     */
    public int getWidth() {
        return width;
    }

    public boolean isAutoRefresh() {
        return autoRefresh;
    }

    public boolean isAutoStrategyOn() {
        return autoStrategyOn;
    }

    /**
     * Returns the AppFlags reading captured at construction.
     */
    public boolean isEnvironmentFlag() {
        return environmentFlag;
    }

    /**
     * Returns the FeatureFlags reading captured at construction.
     */
    public boolean isFeatureFlag() {
        return featureFlag;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public boolean isPreload() {
        return preload;
    }

    /**
     * Returns the text algStrategyText, which is separate from the boolean algStrategy.
     */
    public String getAlgStrategy() {
        return algStrategyText;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public double getBidPrice() {
        return bidPrice;
    }

    public long getCacheDuration() {
        return cacheDuration;
    }

    public Boolean getCacheable() {
        return cacheable;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getCity() {
        return city;
    }

    public double getClickRate() {
        return clickRate;
    }

    public long getConfigVersion() {
        return configVersion;
    }

    public int getCountdownSeconds() {
        return countdownSeconds;
    }

    public int getDisplayCount() {
        return displayCount;
    }

    public double getEcpm() {
        return ecpm;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Double getExpectedEcpm() {
        return expectedEcpm;
    }

    public double getFillRate() {
        return fillRate;
    }

    public double getFloorPrice() {
        return floorPrice;
    }

    public int getGroupIndex() {
        return groupIndex;
    }

    public int getHourlyLimit() {
        return hourlyLimit;
    }

    public int getLoadMode() {
        return loadMode;
    }

    public long getLoadTimeout() {
        return loadTimeout;
    }

    public int getMaxShowCount() {
        return maxShowCount;
    }

    public int getMinInterval() {
        return minInterval;
    }

    public String getModel() {
        return model;
    }

    /**
     * Returns the module config object itself; hashCode hashes it by identity.
     */
    public JSONObject getModuleConfig() {
        return moduleConfig;
    }

    public String getNetworkType() {
        return networkType;
    }

    public int getOrientation() {
        return orientation;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getPage() {
        return page;
    }

    public int getPosLevel() {
        return posLevel;
    }

    public double getPrimaryPrice() {
        return primaryPrice;
    }

    public String getProvince() {
        return province;
    }

    public int getRenderType() {
        return renderType;
    }

    public long getShowEndTime() {
        return showEndTime;
    }

    public long getShowStartTime() {
        return showStartTime;
    }

    public String getSlotKey() {
        return slotKey;
    }

    public int getSourceType() {
        return sourceType;
    }

    public int getStyle() {
        return style;
    }

    public String getStyleConfig() {
        return styleConfig;
    }

    public Double getTargetPrice() {
        return targetPrice;
    }

    public int getTemplateType() {
        return templateType;
    }

    public String getUserGroup() {
        return userGroup;
    }

    public String getUserTag() {
        return userTag;
    }

    public boolean isClickable() {
        return clickable;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean isSkippable() {
        return skippable;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public int getPriorityLevel() {
        return priorityLevel;
    }

    public int getRefreshIndex() {
        return refreshIndex;
    }

    public int getRefreshMode() {
        return refreshMode;
    }

    public String getRequestKey() {
        return requestKey;
    }

    public String getRequestName() {
        return requestName;
    }

    public String getRequestTag() {
        return requestTag;
    }

    public int getSlotType() {
        return slotType;
    }

    public int getState() {
        return state;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getType() {
        return type;
    }

    public String getPosId() {
        return posId;
    }

    public String getPosName() {
        return posName;
    }

    /**
     * Untimed, unlike most setters above, and fromBean's first call.
     */
    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    /**
     * Read back by getAdPosType and getPriority2, and hashed through the former.
     */
    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    /**
     * Writes adPosTypeName, the same target as setTag2.
     */
    public void setAdPositionTypeName(String adPosTypeName) {
        this.adPosTypeName = adPosTypeName;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setEcpmLimit(int ecpmLimit) {
        this.ecpmLimit = ecpmLimit;
    }

    public void setShowLimit(int showLimit) {
        this.showLimit = showLimit;
    }

    public void setConfigFromCache(boolean configFromCache) {
        this.configFromCache = configFromCache;
    }

    public void setUsePresetCache(boolean usePresetCache) {
        this.usePresetCache = usePresetCache;
    }

    public void setUseLocalStgReason(String useLocalStgReason) {
        this.useLocalStgReason = useLocalStgReason;
    }

    /**
     * Same target as setReady2; isAlgStrategy reads it.
     */
    public void setAlgStrategy(boolean algStrategy) {
        this.algStrategy = algStrategy;
    }

    /**
     * Keeps the caller's map object rather than a copy, so later changes the caller makes to it
     * show through here.
     */
    public void setPredictEcpmMap(Map<String, Double> predictEcpmMap) {
        this.predictEcpmMap = predictEcpmMap;
    }

    public void setPredictId(String predictId) {
        this.predictId = predictId;
    }

    /**
     * fromBean passes the same bean value here and to setInitialAutoStrategyType.
     */
    public void setAutoStrategyType(int autoStrategyType) {
        this.autoStrategyType = autoStrategyType;
    }

    /**
     * Set once by fromBean to the same value as autoStrategyType, so it records where that value
     * started.
     */
    public void setInitialAutoStrategyType(int initialAutoStrategyType) {
        this.initialAutoStrategyType = initialAutoStrategyType;
    }

    public void setUseLocalStgFlag(boolean useLocalStgFlag) {
        this.useLocalStgFlag = useLocalStgFlag;
    }

    public void setBidStartTime(long bidStartTime) {
        this.bidStartTime = bidStartTime;
    }

    public void setStateBits(int stateBits) {
        this.stateBits = stateBits;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setPrimaryExtra(String primaryExtra) {
        this.primaryExtra = primaryExtra;
    }

    public void setSecondaryExtra(String secondaryExtra) {
        this.secondaryExtra = secondaryExtra;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public void setRequestStartTime(long requestStartTime) {
        this.requestStartTime = requestStartTime;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public void setOverTime(int overTime) {
        this.overTime = overTime;
    }

    public void setLoadEndTime(long loadEndTime) {
        this.loadEndTime = loadEndTime;
    }

    public void setCacheEndTime(long cacheEndTime) {
        this.cacheEndTime = cacheEndTime;
    }

    /**
     * Writes extra, which getExtra, getHostName, hashCode and toString read.
     */
    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setDefaultKey(String defaultKey) {
        this.defaultKey = defaultKey;
    }

    /**
     * Writes category, the same target as setPrefix3.
     */
    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Writes adPosDesc, the same target as setOwner.
     */
    public void setAdPosDesc(String adPosDesc) {
        this.adPosDesc = adPosDesc;
    }

    /**
     * Each report method stores one string in its own slot and replaces any earlier value, so only
     * the last call per slot is kept.
     */
    public void reportClassName(String value) {
        this.className = value;
    }

    public void reportFirst(String value) {
        this.firstExtra = value;
    }

    public void reportSecond(String value) {
        this.secondExtra = value;
    }

    public void reportThird(String value) {
        this.thirdExtra = value;
    }

    public void reportFourth(String value) {
        this.fourthExtra = value;
    }

    public void reportFifth(String value) {
        this.fifthExtra = value;
    }

    /**
     * Replaces cacheState with the latest value.
     */
    public void updateCacheState(String cacheState) {
        this.cacheState = cacheState;
    }

    // ---- what the source loaders learn of the loaded ad (its app, advertiser, texts, bid), for the reports
    private String appName;
    private String corporationName;
    private String adDescription;
    private String rewardExtra;
    private String desc;
    private String desc1;
    private String desc2;
    private String strategyId;
    private String bidRecord;

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCorporationName(String corporationName) {
        this.corporationName = corporationName;
    }

    /**
     * packageName reaches hashCode through getPackageName.
     */
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setAdDescription(String adDescription) {
        this.adDescription = adDescription;
    }

    public void setRewardExtra(String rewardExtra) {
        this.rewardExtra = rewardExtra;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDesc1(String desc1) {
        this.desc1 = desc1;
    }

    public void setDesc2(String desc2) {
        this.desc2 = desc2;
    }

    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }

    /**
     * creativeId reaches hashCode through getCreativeId.
     */
    public void setCreativeId(String creativeId) {
        this.creativeId = creativeId;
    }

    /** The bid parameters the request carried (price, token, placement, session). */
    public void reportBidRecord(String bidRecord) {
        // Only the latest record is kept; each call replaces the previous one.
        this.bidRecord = bidRecord;
    }
}
