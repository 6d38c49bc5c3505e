/*
 * Holds a cache record keyed by a string, with a retry count, a name and an expiry time in epoch
 * milliseconds. isValid compares that time with the clock, so clearExpireTime makes the entry
 * invalid at once.
 */
package unnamed;

public class CacheEntry {
    public String key;
    public int retryCount;
    public String name;
    public long expireTime;

    public CacheEntry(String key) {
        this.key = key;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    /**
     * The comparison is strict, so an entry whose expiry equals the current millisecond already
     * counts as expired, and the default expireTime of 0 is never valid.
     */
    public boolean isValid() {
        boolean result = expireTime > System.currentTimeMillis();
        return result;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void clearExpireTime() {
        expireTime = 0;
    }
}
