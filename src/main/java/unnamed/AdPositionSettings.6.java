package unnamed;

import android.os.SystemClock;

import java.util.List;

/**
 * Holds the settings of one ad position.
 * Each accessor times itself and prints the elapsed time once it passes a fixed threshold.
 */
public class AdPositionSettings extends ConfigHolder {

    public static final int LEVEL_ZERO = 0;
    public static final int REFRESH_MEDIUM = 1;
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_THREE = 3;
    public static final int LEVEL_UNSET = -1;
    public static final int DEFAULT_FLAG = 0;
    private boolean ready = AdConfigManager.isEnabled();
    private boolean active4;
    private String content;
    private int level;
    @Deprecated
    private String legacyAdPosName;
    private String adPosAlias;
    private String brand;
    private String extra;
    private String channel2;
    private String endpoint;
    private long cacheStamp = -1L;
    private Long deadline;
    private long cacheTime;
    private long cacheExpire;
    private int adPosLevel;
    private long createdAt;
    private boolean autoStrategyOn;
    private boolean autoStrategyFlag;
    private boolean active2;
    private String title;
    private double ratio;
    private int index2;
    private List<String> items2;
    private long startTime;
    private String crowdNameAlt;
    private String label4;
    private String adPosNameLabel;
    private int offset;
    private String adPosTag;
    private String alias3;
    private String category2;
    private long startedAt;
    private double weight2;
    private int count3;
    private int depth;
    private String adPosNameDisplay;
    private Boolean cached;
    private int attempts = LEVEL_ZERO;
    private int limit2 = Integer.MAX_VALUE;
    private String content2;
    private int position;
    private Boolean optional;
    private double cachedScale = -1.0;
    private String extra2;

    public String getContent() {
        long startTime = System.currentTimeMillis();
        String result = content;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public void setNickname(String value) {
        long startTime = System.currentTimeMillis();
        this.brand = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getContent2() {
        long startTime = System.currentTimeMillis();
        String result = content2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public int getPosition() {
        long startTime = System.currentTimeMillis();
        int result = position;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public int getPriority3() {
        long startTime = System.currentTimeMillis();
        int result = offset;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Deprecated
    public void setLegacyValue(String value) {
        long startTime = System.currentTimeMillis();
        this.legacyAdPosName = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public Boolean getOptionalFlag() {
        long startTime = System.currentTimeMillis();
        Boolean result = this.optional;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public int getCount2() {
        long startTime = System.currentTimeMillis();
        int result = count3;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public double getRatio() {
        long startTime = System.currentTimeMillis();
        double result = ratio;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public void setLastUpdate(long value) {
        long startTime = System.currentTimeMillis();
        this.createdAt = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setThreshold(double value) {
        long startTime = System.currentTimeMillis();
        this.cachedScale = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setStatus(int status) {
        long startTime = System.currentTimeMillis();
        this.level = status;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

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

    public boolean isActive() {
        long startTime = System.currentTimeMillis();
        boolean result = active2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public void setInterval(long value) {
        long startTime = System.currentTimeMillis();
        this.cacheStamp = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setTimestamp(long value) {
        long startTime = System.currentTimeMillis();
        this.cacheExpire = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setBatchSize(int value) {
        long startTime = System.currentTimeMillis();
        this.adPosLevel = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getTitle2() {
        long startTime = System.currentTimeMillis();
        String result = title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public int getErrorCode() {
        long startTime = System.currentTimeMillis();
        int result = depth;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public void setEndpoint(String value) {
        long startTime = System.currentTimeMillis();
        this.endpoint = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getLabel4() {
        long startTime = System.currentTimeMillis();
        String result = label4;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String getNickname() {
        long startTime = System.currentTimeMillis();
        String result = brand;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public void setItems(List<String> value) {
        long startTime = System.currentTimeMillis();
        this.items2 = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setDeadline(long value) {
        long startTime = System.currentTimeMillis();
        this.deadline = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setStartTime2(long value) {
        long startTime = System.currentTimeMillis();
        this.startTime = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setToken(String value) {
        long startTime = System.currentTimeMillis();
        this.adPosTag = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setActive2(boolean value) {
        long startTime = System.currentTimeMillis();
        this.active2 = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setMaxRetries(int value) {
        long startTime = System.currentTimeMillis();
        this.index2 = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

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
        long start = this.startTime;
        if (start <= 0L) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684271L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return 0L;
        }
        long result = Math.max(0L, cacheTime - start);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public int getLimit2() {
        long startTime = System.currentTimeMillis();
        int result = limit2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public boolean isVisible() {
        long startTime = System.currentTimeMillis();
        boolean result = autoStrategyFlag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public void setLimit(int value) {
        long startTime = System.currentTimeMillis();
        this.limit2 = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setPrefix2(String value) {
        long startTime = System.currentTimeMillis();
        this.alias3 = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public long getStartedAt() {
        long startTime = System.currentTimeMillis();
        long result = startedAt;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String getVersion3() {
        long startTime = System.currentTimeMillis();
        String result = crowdNameAlt;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String getSignature2() {
        long startTime = System.currentTimeMillis();
        String result = channel2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public double getWeight2() {
        long startTime = System.currentTimeMillis();
        double result = weight2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684271L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public int getIndex2() {
        long startTime = System.currentTimeMillis();
        int result = attempts;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public boolean isEnabled2() {
        long startTime = System.currentTimeMillis();
        boolean result = autoStrategyOn;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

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
}
