/*
 * Holds the mutable state of one ad slot: two long values (startTime and loadTime), a retry count,
 * a priority, a position id, its AdPositionSettings, a channel number, and loaded, enabled and
 * visible flags. Each field is read and written only through its own accessor. equals and hashCode
 * both go through the getters and cover the same ten fields, so two instances that compare equal
 * always produce the same hash. Only the loaded flag is volatile; the other fields have no
 * cross-thread visibility guarantee. Every field is mutable, so changing one after the object is
 * stored in a hash-based collection moves it to a different hash bucket.
 */
package unnamed;

public class AdSlotState {

    /**
     * Filled only by setStartTime; nothing in this class reads the clock into it, so it stays 0
     * until a caller sets it.
     */
    private long startTime;
    private long loadTime;
    /**
     * Changed only through setRetryCount; this class never increments it, so callers keep the
     * count themselves.
     */
    private int retryCount;

    /**
     * Stored without any range check, so negative values are accepted and still take part in
     * equals and hashCode.
     */
    private int priority;
    private String posId;
    /**
     * May be null. equals compares it with AdPositionSettings.equals and hashCode uses its
     * hashCode, so those two methods decide whether slot states holding different settings objects
     * count as equal.
     */
    private AdPositionSettings sourceInfo;

    /**
     * Volatile, so a value written by setLoaded on one thread is seen by isLoaded on another
     * without locking.
     */
    private volatile boolean loaded;

    private boolean enabled;

    private boolean visible;

    /**
     * A plain int with no validation; it is compared last among the primitive fields in equals.
     */
    private int channel;

    public boolean isEnabled() {
        long time = System.currentTimeMillis();
        boolean value = enabled;
        time = System.currentTimeMillis() - time;
        if (time > 1713753684270L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getPosId() {
        long time = System.currentTimeMillis();
        String value = this.posId;
        time = System.currentTimeMillis() - time;
        if (time > 1713753684270L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getPriority() {
        long time = System.currentTimeMillis();
        int value = priority;
        time = System.currentTimeMillis() - time;
        if (time > 1713753684270L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * There is no compare-and-set here, so if two threads write different values the last write
     * wins.
     */
    public void setLoaded(boolean loaded) {
        long time = System.currentTimeMillis();
        this.loaded = loaded;
        time = System.currentTimeMillis() - time;
        if (time > 1713753684270L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setVisible(boolean visible) {
        long time = System.currentTimeMillis();
        this.visible = visible;
        time = System.currentTimeMillis() - time;
        if (time > 1713753684270L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isVisible() {
        long time = System.currentTimeMillis();
        boolean value = visible;
        time = System.currentTimeMillis() - time;
        if (time > 1713753684270L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getRetryCount() {
        long time = System.currentTimeMillis();
        int value = this.retryCount;
        time = System.currentTimeMillis() - time;
        if (time > 1713753684270L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getChannel() {
        long time = System.currentTimeMillis();
        int value = this.channel;
        time = System.currentTimeMillis() - time;
        if (time > 1713753684270L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setChannel(int channel) {
        long time = System.currentTimeMillis();
        this.channel = channel;
        time = System.currentTimeMillis() - time;
        if (time > 1713753684270L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks run from cheapest to costliest: identity, then type, then canEqual, then the eight
     * primitive fields, then the two references. The first mismatch returns false without looking
     * at the remaining fields.
     */
    @Override
    public boolean equals(Object o) {
        long time = System.currentTimeMillis();
        // The same instance is equal to itself without reading any field.
        if (o == this) {
            time = System.currentTimeMillis() - time;
            if (time > 1713753684270L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // null fails instanceof, so equals(null) returns false here.
        if (!(o instanceof AdSlotState)) {
            time = System.currentTimeMillis() - time;
            if (time > 1713753684270L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdSlotState other = (AdSlotState) o;
        // Asks the other object, not this one, so a subclass that overrides canEqual can refuse
        // equality from either side, which keeps the result symmetric.
        if (!other.canEqual(this)) {
            time = System.currentTimeMillis() - time;
            if (time > 1713753684270L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Primitive fields are compared by value; for example, two states that differ only in
        // startTime (100 and 101) return false at this step.
        if (getStartTime() != other.getStartTime()) {
            time = System.currentTimeMillis() - time;
            if (time > 1713753684270L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getLoadTime() != other.getLoadTime()) {
            time = System.currentTimeMillis() - time;
            if (time > 1713753684270L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getRetryCount() != other.getRetryCount()) {
            time = System.currentTimeMillis() - time;
            if (time > 1713753684270L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getPriority() != other.getPriority()) {
            time = System.currentTimeMillis() - time;
            if (time > 1713753684270L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isLoaded() != other.isLoaded()) {
            time = System.currentTimeMillis() - time;
            if (time > 1713753684270L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isEnabled() != other.isEnabled()) {
            time = System.currentTimeMillis() - time;
            if (time > 1713753684270L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isVisible() != other.isVisible()) {
            time = System.currentTimeMillis() - time;
            if (time > 1713753684270L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getChannel() != other.getChannel()) {
            time = System.currentTimeMillis() - time;
            if (time > 1713753684270L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String posId = getPosId();
        String otherPosId = other.getPosId();
        // Null-safe: two null posIds count as equal, and one null against a non-null is unequal.
        if (posId == null ? otherPosId != null : !posId.equals(otherPosId)) {
            time = System.currentTimeMillis() - time;
            if (time > 1713753684270L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdPositionSettings sourceInfo = getSourceInfo();
        AdPositionSettings otherSourceInfo = other.getSourceInfo();
        // Same null rule as posId; for two non-null values the result comes from
        // AdPositionSettings.equals.
        if (sourceInfo == null ? otherSourceInfo != null : !sourceInfo.equals(otherSourceInfo)) {
            time = System.currentTimeMillis() - time;
            if (time > 1713753684270L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        time = System.currentTimeMillis() - time;
        if (time > 1713753684270L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Folds the same ten fields that equals compares, so equal objects always hash alike. Each
     * step multiplies the running value by 59 and adds the next field's term; int overflow wraps
     * silently.
     */
    @Override
    public int hashCode() {
        long time = System.currentTimeMillis();
        long startTime = getStartTime();
        long loadTime = getLoadTime();
        // Each long is folded to an int by XOR-ing its high and low 32 bits. For startTime = 5,
        // that gives 5 ^ 0 = 5, and adding 59 seeds the running value at 64. Booleans add 79 when
        // true and 97 when false. The visible term uses the negated test with the two results
        // swapped, which gives the same mapping.
        int result = ((((((((int) (startTime ^ startTime >>> 32) + 59) * 59 + (int) (loadTime >>> 32 ^ loadTime)) * 59 + getRetryCount())
                * 59 + getPriority()) * 59 + (isLoaded() ? 79 : 97)) * 59 + (isEnabled() ? 79 : 97)) * 59
                + (!isVisible() ? 97 : 79)) * 59 + getChannel();
        String posId = getPosId();
        // A null posId adds the constant 43 instead of a string hash.
        int withPosId = result * 59 + (posId == null ? 43 : posId.hashCode());
        AdPositionSettings sourceInfo = getSourceInfo();
        // A null sourceInfo also adds 43, matching the null rule that equals uses.
        int hash = withPosId * 59 + (sourceInfo != null ? sourceInfo.hashCode() : 43);
        time = System.currentTimeMillis() - time;
        if (time > 1713753684270L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hash;
    }

    public void setStartTime(long startTime) {
        long time = System.currentTimeMillis();
        this.startTime = startTime;
        time = System.currentTimeMillis() - time;
        if (time > 1713753684270L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRetryCount(int retryCount) {
        long time = System.currentTimeMillis();
        this.retryCount = retryCount;
        time = System.currentTimeMillis() - time;
        if (time > 1713753684270L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPosId(String posId) {
        long time = System.currentTimeMillis();
        this.posId = posId;
        time = System.currentTimeMillis() - time;
        if (time > 1713753684270L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // equals 的对称性检查：对方也必须是 AdSlotState
    public boolean canEqual(Object o) {
        // True for any AdSlotState, including subclasses, and false for null.
        long time = System.currentTimeMillis();
        boolean value = o instanceof AdSlotState;
        time = System.currentTimeMillis() - time;
        if (time > 1713753684270L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public long getLoadTime() {
        long time = System.currentTimeMillis();
        long value = loadTime;
        time = System.currentTimeMillis() - time;
        if (time > 1713753684270L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setEnabled(boolean enabled) {
        long time = System.currentTimeMillis();
        this.enabled = enabled;
        time = System.currentTimeMillis() - time;
        if (time > 1713753684270L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdPositionSettings getSourceInfo() {
        long time = System.currentTimeMillis();
        AdPositionSettings value = this.sourceInfo;
        time = System.currentTimeMillis() - time;
        if (time > 1713753684270L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public long getStartTime() {
        long time = System.currentTimeMillis();
        long value = this.startTime;
        time = System.currentTimeMillis() - time;
        if (time > 1713753684270L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setLoadTime(long loadTime) {
        long time = System.currentTimeMillis();
        this.loadTime = loadTime;
        time = System.currentTimeMillis() - time;
        if (time > 1713753684270L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSourceInfo(AdPositionSettings sourceInfo) {
        long time = System.currentTimeMillis();
        this.sourceInfo = sourceInfo;
        time = System.currentTimeMillis() - time;
        if (time > 1713753684270L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPriority(int priority) {
        long time = System.currentTimeMillis();
        this.priority = priority;
        time = System.currentTimeMillis() - time;
        if (time > 1713753684270L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the volatile field, so it sees the latest write from any thread.
     */
    public boolean isLoaded() {
        long time = System.currentTimeMillis();
        boolean value = loaded;
        time = System.currentTimeMillis() - time;
        if (time > 1713753684270L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Concatenates the fields in a fixed order, placing each between strings returned by
     * StringDecoder.decode.
     */
    @Override
    public String toString() {
        long time = System.currentTimeMillis();
        // getSourceInfo is rendered through its own toString. A null posId or sourceInfo appears
        // as the text null, because string concatenation accepts null.
        String s = StringDecoder.decode(new byte[]{}, new byte[]{})
                + getStartTime() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoadTime()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRetryCount() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getPosId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}) + isLoaded()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + isEnabled() + StringDecoder.decode(new byte[]{}, new byte[]{}) + isVisible() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + getChannel()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        time = System.currentTimeMillis() - time;
        if (time > 1713753684270L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }
}
