/*
 * Holds the settings of one ad slot in private fields behind getter and setter pairs, with no
 * validation and no links between fields, so setting one never changes another. Each accessor does
 * the same three steps: read System.currentTimeMillis, touch its one field, then read the clock
 * again and subtract. Only when that difference exceeds the fixed constant does it write anything,
 * printing the difference followed by text from StringDecoder.decode to standard output. No field
 * is volatile or guarded by a lock, so sharing one instance across threads needs outside
 * synchronization.
 */
package unnamed;

import com.yao.guang.adcore.global.AdSourceType;

/**
 * Every accessor times itself and prints the elapsed time if it passes a threshold.
 */
public class AdConfig5 {
    /**
     * Boxed Boolean rather than boolean, so it starts as null and getEnabled returns null until
     * setEnabled is called; unboxing that result into a boolean would throw NullPointerException.
     */
    private Boolean enabled;
    private String adUnitId;
    private String adSource;
    private String title;
    /**
     * Starts at 0.0 and keeps any double given to setPrice, including negative values or NaN,
     * since nothing checks it.
     */
    private double price;
    private String requestId;
    /**
     * Starts at 0; setPriority accepts any int, negative included.
     */
    private int priority;
    private String subtitle;
    /**
     * Null until setSourceType is called.
     */
    private AdSourceType sourceType;
    private int loadCount = 0;
    /**
     * The only field whose start value differs from the Java default, so isVisible returns true on
     * a fresh instance.
     */
    private boolean visible = true;

    public String getTitle() {
        // Millisecond wall-clock reading taken before the field access; the difference is usually
        // 0 and can be negative if the system clock is set back between the two readings.
        long start = System.currentTimeMillis();
        String value = this.title;
        long elapsed = System.currentTimeMillis() - start;
        // The print runs only when the difference is strictly greater than this constant; a
        // difference of 0, or any smaller value, skips it and the method simply returns.
        if (elapsed > 1713753684111L) {
            // Concatenation turns the long into decimal digits before the decoded text is
            // appended; output goes to System.out, not to a logger.
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The field was read before the second clock reading, so the returned value is what the
        // field held when timing started.
        return value;
    }

    public void setTitle(String title) {
        long start = System.currentTimeMillis();
        // Plain assignment with no null check, so null may be stored and is later returned as is
        // by getTitle.
        this.title = title;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684111L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSubtitle() {
        long start = System.currentTimeMillis();
        String value = this.subtitle;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684111L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setSubtitle(String subtitle) {
        long start = System.currentTimeMillis();
        this.subtitle = subtitle;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684111L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true unless setVisible(false) has been called, because the field starts as true.
     */
    public boolean isVisible() {
        long start = System.currentTimeMillis();
        boolean value = this.visible;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684111L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setVisible(boolean visible) {
        long start = System.currentTimeMillis();
        this.visible = visible;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684111L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getRequestId() {
        long start = System.currentTimeMillis();
        String value = this.requestId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684111L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setRequestId(String requestId) {
        long start = System.currentTimeMillis();
        this.requestId = requestId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684111L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdSourceType getSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType value = this.sourceType;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684111L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setSourceType(AdSourceType sourceType) {
        long start = System.currentTimeMillis();
        this.sourceType = sourceType;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684111L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getPrice() {
        long start = System.currentTimeMillis();
        double value = this.price;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684111L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setPrice(double price) {
        long start = System.currentTimeMillis();
        this.price = price;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684111L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Boolean getEnabled() {
        long start = System.currentTimeMillis();
        Boolean value = this.enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684111L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setEnabled(Boolean enabled) {
        long start = System.currentTimeMillis();
        this.enabled = enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684111L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdUnitId() {
        long start = System.currentTimeMillis();
        String value = this.adUnitId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684111L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setAdUnitId(String adUnitId) {
        long start = System.currentTimeMillis();
        this.adUnitId = adUnitId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684111L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getPriority() {
        long start = System.currentTimeMillis();
        int value = this.priority;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684111L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setPriority(int priority) {
        long start = System.currentTimeMillis();
        this.priority = priority;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684111L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdSource() {
        long start = System.currentTimeMillis();
        String value = this.adSource;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684111L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores the source as free text; it is separate from sourceType, and setting one does not
     * update the other.
     */
    public void setAdSource(String adSource) {
        long start = System.currentTimeMillis();
        this.adSource = adSource;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684111L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Status codes as int constants, implicitly public static final because they are interface
     * fields; no method of this class reads them.
     */
    public interface AdStatus {
        /**
         * Success is positive, idle is zero and failure is negative, so the three codes differ in
         * sign.
         */
        int STATUS_SUCCESS = 1;
        int STATUS_IDLE = 0;
        int STATUS_FAILED = -1;
    }
}
