package unnamed;

import android.os.SystemClock;
import java.util.Map;

public class AdPositionSettings extends ConfigHolder {

    public static final int KIND_SECOND = 2;
    public static final int KIND_FOURTH = 4;
    public static final int KIND_THIRD = 3;
    public static final int KIND_FIRST = 1;
    public static final String SEPARATOR = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private int errorCode;
    private String label3;
    private String source;
    private String tag;
    private Double score2;
    private String message;
    private String name2;
    private int level2;
    private String category2;
    private String version2;
    private String summary2;
    private int retryCount;
    private String description2;
    private double ratio3;
    private String detail;
    private int weight;
    private String note;
    private long startTime;
    private String url2;
    private String remark;
    private String status;
    private int index2;
    private String alias;
    private double factor;
    private String info;
    private int mode;
    private boolean autoSwitch;
    private Long requestUptime;
    private long lastUpdate;
    private boolean active;
    private long loadUptime;
    private String path3;
    private String key2;
    private int priority;
    private String content;
    private long timestamp = -1L;
    private double latency = -1.0;
    private double rate = -1.0;
    private double threshold = -1.0;
    private int attempts = 0;
    private int maxSize = -1;
    private int lineNumber = -1;
    private boolean verbose = DebugConfig.isEnabled();

    public String getTag() {
        long startTs = System.currentTimeMillis();
        try {
            return tag;
        } finally {
            long cost = System.currentTimeMillis() - startTs;
            if (cost > 1713753684272L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setActive(boolean active) {
        long startTs = System.currentTimeMillis();
        try {
            this.active = active;
        } finally {
            long cost = System.currentTimeMillis() - startTs;
            if (cost > 1713753684272L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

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
            if (requestUptime != null && requestUptime > 0L && loadUptime > 0L) {
                long delta = Math.max(0L, loadUptime - requestUptime.longValue());
                DebugLogger.w(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + requestUptime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadUptime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + delta
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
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

    public void setErrorCode(int error) {
        long startTs = System.currentTimeMillis();
        try {
            this.errorCode = error;
        } finally {
            long cost = System.currentTimeMillis() - startTs;
            if (cost > 1713753684272L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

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

    public void setLabel3(String summary) {
        long startTs = System.currentTimeMillis();
        try {
            this.label3 = summary;
        } finally {
            long cost = System.currentTimeMillis() - startTs;
            if (cost > 1713753684272L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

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


    public void setPriority(int priority) {
        long startTs = System.currentTimeMillis();
        try {
            this.priority = priority;
        } finally {
            long cost = System.currentTimeMillis() - startTs;
            if (cost > 1713753684271L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void buildSummary(Map<String, Double> ecpmStrategy) {
        long startTs = System.currentTimeMillis();
        try {
            StringBuilder sb = new StringBuilder();
            if (ecpmStrategy != null) {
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

    public void setDescription2(String description) {
        long startTs = System.currentTimeMillis();
        try {
            this.description2 = description;
        } finally {
            long cost = System.currentTimeMillis() - startTs;
            if (cost > 1713753684272L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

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

}
