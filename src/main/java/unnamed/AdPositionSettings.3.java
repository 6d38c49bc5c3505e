package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdPositionSettings extends ConfigHolder {

    public static final int LEVEL_HIGH = 4;
    public static final int LEVEL_HIGH2 = 4;
    public static final int LEVEL_MEDIUM = 3;
    public static final int LEVEL_LOW2 = 2;
    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_DOUBLE = 2;
    public static final int LEVEL_INFO = 1;
    public static final int LEVEL_DUAL = 2;
    public static final int LEVEL_HIGH3 = 4;
    public static final int LEVEL_MIN = 1;
    public static final int LEVEL_ZERO = 0;
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_FIVE = 3;
    public static final int LEVEL_UNSET = -1;
    public static final int DEFAULT_LEVEL = 2;

    public static final String SEPARATOR = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String AUTO_STRATEGY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private String adPosCode;
    private int adPosType;
    private String adPosName;
    private long lastUpdate;
    private Boolean biddingEnabled;
    private int count6;
    private String adPosTypeName;
    private String adPosDesc;
    private String moduleKey;
    private List<String> slotNames;
    private int adPosLevel;
    private String crowdLabel;
    private boolean active;
    private int offset;
    @Deprecated
    private String legacyAdPosName;
    private int code;
    private String crowdNameAlt;
    private boolean visible;
    private String crowdLabelAlt;
    private String crowdAlias;
    private int width;
    private long startedAt;
    private String algStrategy;
    private String message;
    private Double expectedPrice;
    private String headers;
    private Boolean verified;
    private String saasAlias;
    private int height;
    private int retryCount;
    private String saasName;
    private double score;
    private String appId;
    private int showCount;
    private String placementId;
    private boolean ready;
    private String sdkName;
    private String sdkVersion;
    private String channel;
    private String title;
    private String description;
    private boolean preload;
    private String iconUrl;
    private String imageUrl;
    private long cacheExpire;
    private int clickCount;
    private String videoUrl;
    private String endpoint;
    private String landingUrl;
    private int dailyLimit;
    private long expireTime;
    private String deeplink;
    private String packageName;
    private String buttonText;
    private int intervalSeconds;
    private String trackId;
    private String requestId;
    private int sortOrder;
    private String sessionId;
    private String extra;
    private Long lastShowTime;
    private String callbackData;
    private Boolean cached;
    private boolean autoRefresh;
    private long expiresAt;
    private boolean fullScreen;
    private String scene;
    private String pageName;
    private long createTime;
    private String groupName;
    private String batchId;
    private String planId;
    private List<String> conditionExprs;
    private long updateTime;
    private String errorCode;
    private String creativeId;
    private String materialId;
    private String templateId;
    private String region;
    private int status;
    private double auxWeight;
    private String experimentId;
    private long cacheStamp = -1L;
    private double cachedValue = -1.0D;
    private double cachedRatio = -1.0D;
    private double cachedWeight = -1.0D;
    private double cachedScale = -1.0D;
    private int attempts = 0;
    private int limit = Integer.MAX_VALUE;
    private int rank = -1;
    private Boolean optional = null;
    private boolean environmentFlag = AppFlags.isActive();

    @Override
    public int hashCode() {
        long _start = System.currentTimeMillis();
        final int PRIME = 59;
        int result = super.hashCode();
        result = result * PRIME + getPosLevel();
        long configVersion = getConfigVersion();
        result = result * PRIME + (int) (configVersion ^ configVersion >>> 32);
        result = result * PRIME + getAdPosType();
        result = result * PRIME + getDisplayCount();
        result = result * PRIME + getDailyLimit();
        result = result * PRIME + getHourlyLimit();
        result = result * PRIME + getIntervalSeconds();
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
        result = result * PRIME + getWeight();
        result = result * PRIME + getPriority();
        long expireTimeValue = getExpireTime();
        result = result * PRIME + (int) (expireTimeValue ^ expireTimeValue >>> 32);
        long ratio = Double.doubleToLongBits(getRatio());
        result = result * PRIME + (int) (ratio ^ ratio >>> 32);
        long scale = Double.doubleToLongBits(getScale());
        result = result * PRIME + (int) (scale ^ scale >>> 32);
        result = result * PRIME + getMaxShowCount();
        result = result * PRIME + getMinInterval();
        result = result * PRIME + (isEnabled() ? 79 : 97);
        result = result * PRIME + (isPreload() ? 79 : 97);
        result = result * PRIME + (isEnvironmentFlag() ? 79 : 97);
        result = result * PRIME + getWidth();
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
        if (_end - _start > 1713753684272L) {
            System.out.println(_end - _start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public Boolean getOptionalFlag() {
        long _start = System.currentTimeMillis();
        Boolean result = optional;
        long _end = System.currentTimeMillis();
        if (_end - _start > 1713753684272L) {
            System.out.println(_end - _start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public List<String> getSlotNames() {
        long _start = System.currentTimeMillis();
        List<String> _result = slotNames;
        long _end = System.currentTimeMillis();
        if (_end - _start > 1713753684272L) {
            System.out.println(_end - _start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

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

    public void setPosition(int index) {
        long _start = System.currentTimeMillis();
        this.count6 = index;
        long _end = System.currentTimeMillis();
        if (_end - _start > 1713753684272L) {
            System.out.println(_end - _start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setVisible(Boolean value) {
        long _start = System.currentTimeMillis();
        this.cached = value;
        long _end = System.currentTimeMillis();
        if (_end - _start > 1713753684272L) {
            System.out.println(_end - _start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getErrorCode() {
        long _start = System.currentTimeMillis();
        String _result = errorCode;
        long _end = System.currentTimeMillis();
        if (_end - _start > 1713753684272L) {
            System.out.println(_end - _start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }
}
