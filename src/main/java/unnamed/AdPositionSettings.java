package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class AdPositionSettings extends ConfigHolder {
    public static final int LEVEL_HIGH = 4;
    public static final int LEVEL_LOW = 1;
    public static final int LEVEL_HIGH2 = 4;
    public static final int LEVEL_MEDIUM = 3;
    public static final int LEVEL_LOW2 = 2;
    public static final int LEVEL_TRIPLE = 3;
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
    public static final int REFRESH_MEDIUM = 1;
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_FIVE = 3;
    public static final int LEVEL_UNSET = -1;
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_LEVEL = 2;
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
    private String title;
    private int adPositionType;
    private String adPosName;
    private long startTime;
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
    private long expireTime;
    private String errorCode;
    private int count3;
    private String key;
    private Double score;
    private String alias;
    private Boolean optional;
    private String algStrategyName;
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
    private int rank;
    private double factor;
    private String suffix;
    private long cacheStamp = -1;
    private double cachedValue = -1;
    private double cachedRatio = -1;
    private double cachedWeight = -1;
    private double cachedScale = -1;
    private int attempts = 0;
    private int maxCount = Integer.MAX_VALUE;
    private int priorityFloor = -1;
    private int attempts2 = -1;
    private Boolean enabled = null;
    private boolean ready = RuntimeFlags.isEnabled();

    public void setAdPosNameNew(String adPosNameNew) {
        long start = System.currentTimeMillis();
        this.adPosNameNew = adPosNameNew;
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - start)) > 1713753684271L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setDescription2(String description2) {
        long start = System.currentTimeMillis();
        this.description2 = description2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684271L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setAutoSwitch(boolean autoSwitch) {
        long start = System.currentTimeMillis();
        this.autoSwitch = autoSwitch;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684272L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isAutoSwitch() {
        long start = System.currentTimeMillis();
        boolean value = this.autoSwitch;
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - start)) > 1713753684272L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public String getAdPosNameOrig() {
        long start = System.currentTimeMillis();
        String value = this.adPosNameOrig;
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - start)) > 1713753684272L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setCpAdPosName(String cpAdPosName) {
        long start = System.currentTimeMillis();
        this.cpAdPosName = cpAdPosName;
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - start)) > 1713753684271L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Deprecated
    public String getLegacyAdPosName() {
        long start = System.currentTimeMillis();
        String value = this.legacyAdPosName;
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - start)) > 1713753684272L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public String getRemark() {
        long start = System.currentTimeMillis();
        String value = this.remark;
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - start)) > 1713753684271L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public double getCachedScale() {
        long start = System.currentTimeMillis();
        double value = this.cachedScale;
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - start)) > 1713753684272L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setAutoStrategyOn(boolean autoStrategyOn) {
        long start = System.currentTimeMillis();
        this.autoStrategyOn = autoStrategyOn;
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - start)) > 1713753684272L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setAdPosName(String adPosName) {
        long start = System.currentTimeMillis();
        this.adPosName = adPosName;
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - start)) > 1713753684272L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setReference(String reference) {
        long start = System.currentTimeMillis();
        this.reference = reference;
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - start)) > 1713753684272L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setAutoStrategyFlag(boolean autoStrategyFlag) {
        long start = System.currentTimeMillis();
        this.autoStrategyFlag = autoStrategyFlag;
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - start)) > 1713753684272L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getSummary() {
        long start = System.currentTimeMillis();
        String value = this.summary;
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - start)) > 1713753684272L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public String getAlias() {
        long start = System.currentTimeMillis();
        String value = this.alias;
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - start)) > 1713753684272L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setFlags(int flags) {
        long start = System.currentTimeMillis();
        this.flags = flags;
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - start)) > 1713753684271L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setStgId(String stgId) {
        long start = System.currentTimeMillis();
        this.stgId = stgId;
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - start)) > 1713753684271L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setExpireTime(long expireTime) {
        long start = System.currentTimeMillis();
        this.expireTime = expireTime;
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - start)) > 1713753684272L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getFlags() {
        long start = System.currentTimeMillis();
        int value = this.flags;
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - start)) > 1713753684271L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public String getCpAdPosName() {
        long start = System.currentTimeMillis();
        String value = this.cpAdPosName;
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - start)) > 1713753684271L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setActive(Boolean active) {
        long start = System.currentTimeMillis();
        this.active = active;
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - start)) > 1713753684272L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getLevel() {
        long start = System.currentTimeMillis();
        int value = this.level;
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - start) > 1713753684272L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setGroup(String group) {
        long start = System.currentTimeMillis();
        this.group = group;
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - start)) > 1713753684271L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getAdPosTypeName() {
        long start = System.currentTimeMillis();
        String value = this.adPosTypeName;
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - start)) > 1713753684271L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setIndex(int index) {
        long start = System.currentTimeMillis();
        this.index = index;
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - start)) > 1713753684272L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setModuleKey(String moduleKey) {
        long start = System.currentTimeMillis();
        this.moduleKey = moduleKey;
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - start)) > 1713753684272L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getAdPosNameNew() {
        long start = System.currentTimeMillis();
        String value = this.adPosNameNew;
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - start)) > 1713753684271L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setPriority(int priority) {
        long start = System.currentTimeMillis();
        this.priority = priority;
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - start)) > 1713753684271L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getCacheTime() {
        long start = System.currentTimeMillis();
        long value = this.cacheTime;
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - start)) > 1713753684272L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public static AdPositionSettings fromBean(PositionConfigBean bean) {
        long start = System.currentTimeMillis();
        AdPositionSettings settings = new AdPositionSettings();
        settings.setCpAdPosId(bean.getCpAdPosId());
        settings.setVAdPosId(bean.getVAdPosId());
        settings.setVadPosName(bean.getVadPosName());
        settings.setAdPositionName(bean.getAdPosName());
        settings.setAdPositionType(bean.getAdPositionType());
        settings.setAdPositionTypeName(bean.getAdPositionTypeName());
        settings.setStgId(bean.getStgId());
        settings.setStgName(bean.getStgName());
        settings.setCrowdId(bean.getCrowdId());
        settings.setModuleKey(bean.getModuleId());
        settings.setModuleName(bean.getModuleName());
        settings.setEcpmLimit(bean.getEcpmLimit());
        settings.setShowLimit(bean.getShowLimit());
        settings.setConfigFromCache(bean.isConfigFromCache());
        settings.setUsePresetCache(bean.isUsePresetCache());
        settings.setUseLocalStgReason(bean.getUseLocalStgReason());
        settings.setAlgStrategy(bean.isAlgStrategy());
        settings.setPredictEcpmMap(bean.getPredictEcpmMap());
        settings.setPredictId(bean.getPredictId());
        settings.setAutoStrategyType(bean.getAutoStrategyType());
        settings.setInitialAutoStrategyType(bean.getAutoStrategyType());
        // Elapsed-time report; the threshold lies far beyond any real duration.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684271L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return settings;
    }
}
