package com.yao.guang.pack.bean;

/**
 * The last bid of one bidding source (by priority), kept by BidRecordCache in memory and in MMKV as JSON.
 */
public class BidRecordBean {
    public String sessionId;
    public String sourceSessionId;
    public String sourceId;
    public String sourceType;
    public int priority;
    public double ecpm;
    public String buyerId;
    public boolean isCacheHit;
    public long requestTime;
    public boolean isShowed;

    /** For JSON reading. */
    public BidRecordBean() {
    }

    public BidRecordBean(String sessionId, String sourceSessionId, String sourceId, String sourceType, int priority,
                         double ecpm, String buyerId, boolean isCacheHit, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.sourceId = sourceId;
        this.sourceType = sourceType;
        this.priority = priority;
        this.ecpm = ecpm;
        this.buyerId = buyerId;
        this.isCacheHit = isCacheHit;
        this.requestTime = requestTime;
    }
}
