/*
 * A plain mutable bean: each field has a getter and a setter that store and return the value as
 * given, with no checks, so fields never set read as null or 0. Two more accessors give derived
 * keys: getType returns the source type's name and getValue returns the ad unit id.
 */
package unnamed;

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

import java.io.Serializable;

/**
 * The framework's info of one ad (AdBaseController.getAdInfo): which position, platform and source, its price and
 * kind; for a reward, the reward record (user, event, trade id, amount) that RewardReporter posts and keeps.
 */
public class AdIdentifier implements Serializable {
    private String adUnitId;
    /**
     * Ints default to 0, so a 0 here can't be told apart from an id that was never set.
     */
    private int platformId;
    private String sourceId;
    /**
     * Kept as the double it is given; nothing here rounds or converts it.
     */
    private double ecpm;
    private int priority;
    private String appId;
    private String region;
    private String name;
    /**
     * Java serialization of an instance includes this field, so its type has to be serializable as
     * well.
     */
    private AInfoAdSourceType sourceType;
    private String userId;
    private String eventName;
    private String tradeId;
    private double amount;

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public int getPlatformId() {
        return platformId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public AInfoAdSourceType getSourceType() {
        return sourceType;
    }

    public void setSourceType(AInfoAdSourceType sourceType) {
        this.sourceType = sourceType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /** The key of the ad in the session store: its kind and position. */
    public String getType() {
        // Returns sourceType's name(), or null while none is set, so callers of getType must
        // handle a null key.
        return sourceType == null ? null : sourceType.name();
    }

    public String getValue() {
        // Returns the same value as getAdUnitId, under another name.
        return adUnitId;
    }
}
