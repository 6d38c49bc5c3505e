/*
 * Wraps an ad loader with the time it entered the cache, so cached loaders can be ordered and
 * checked for expiry. Items are made through wrap or create, and the constructor copies the
 * creation time into the loader, which lets isExpired later rebuild an item from the loader alone.
 * compareTo delegates to comparePriority, which puts the preferred loader first by bidding kind,
 * ecpm, priority and weight. isTimedOut and getRemainingTime measure age against
 * SystemClock.elapsedRealtime, so every creation time passed in must come from that clock. Each
 * method also times itself and prints only when the duration exceeds a fixed threshold, which
 * never changes its result.
 */
package unnamed;

import android.os.SystemClock;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

public class CachedAdItem implements Comparable {
    public final AdLoader loader;
    /**
     * Milliseconds on the elapsedRealtime clock; it is compared against that clock for age and
     * serves as a tiebreak in comparePriority.
     */
    private final long createdTime;
    private final String logTag;
    /**
     * Starts false and is only written by setLoaded and read by getLoaded.
     */
    private boolean loaded;

    private CachedAdItem(AdLoader loader, long createdTime) {
        this.loader = loader;
        this.createdTime = createdTime;
        // Writing the creation time back into the loader is what lets isExpired reconstruct this
        // item from getCacheTime alone.
        loader.setCacheTime(createdTime);
        this.loaded = false;
        // The tag ends with the loader's position id and prefixes every debug line written by
        // isTimedOut.
        this.logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId();
    }

    /**
     * Stamps the loader with the current elapsedRealtime, so a freshly wrapped item has an age of
     * zero.
     */
    public static CachedAdItem wrap(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        CachedAdItem result = create(adLoader, SystemClock.elapsedRealtime());
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1713753684253L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Takes a creation time that is already known, as isExpired does; it must be an
     * elapsedRealtime value, or ages are not measured on the same clock.
     */
    public static CachedAdItem create(AdLoader adLoader, long createTime) {
        long startTime = System.currentTimeMillis();
        CachedAdItem result = new CachedAdItem(adLoader, createTime);
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1713753684253L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean isExpired(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // A null loader or a cache time of 0 counts as never cached and is reported as not
        // expired.
        if (adLoader == null || adLoader.getCacheTime() == 0L) {
            long currentTime = System.currentTimeMillis() - startTime;
            if (currentTime > 1713753684253L) {
                System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Builds a temporary item from the stored cache time; its constructor writes that same
        // value back, so the loader's cache time is unchanged.
        boolean result = create(adLoader, adLoader.getCacheTime()).isTimedOut();
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1713753684253L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private boolean isUsable(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // True only for a non-null loader whose priority is exactly 0; any other priority,
        // negatives included, gives false.
        boolean result = adLoader != null && adLoader.getPriority() == 0;
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1713753684253L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean getLoaded() {
        long startTime = System.currentTimeMillis();
        boolean result = this.loaded;
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1713753684253L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A negative result means this item sorts before the other, so a sorted collection puts the
     * preferred loader first.
     */
    public int comparePriority(CachedAdItem cachedAdItem) {
        long startTime = System.currentTimeMillis();
        // The loaders are compared by identity, not equals, for the early 0.
        if (this.loader == cachedAdItem.loader) {
            long currentTime = System.currentTimeMillis() - startTime;
            if (currentTime > 1713753684253L) {
                System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // loaders of the same kind are ordered by ecpm, then by creation time
        if (this.loader.isBidding() && cachedAdItem.loader.isBidding() || this.loader.isServerBidding() && cachedAdItem.loader.isServerBidding() || this.loader.isPriceBidding() && cachedAdItem.loader.isPriceBidding()) {
            // Higher ecpm sorts first: an ecpm of 5 against 3 returns -1.
            if (this.loader.getEcpm() > cachedAdItem.loader.getEcpm()) {
                long currentTime = System.currentTimeMillis() - startTime;
                if (currentTime > 1713753684253L) {
                    System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            } else if (this.loader.getEcpm() < cachedAdItem.loader.getEcpm()) {
                long currentTime = System.currentTimeMillis() - startTime;
                if (currentTime > 1713753684253L) {
                    System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            } else {
                // With equal ecpm the older item sorts first; equal creation times fall back to
                // loader hash codes, which still gives 0 for distinct loaders that share a hash
                // code.
                int result = this.createdTime != cachedAdItem.getCreatedTime() ? (this.createdTime < cachedAdItem.getCreatedTime() ? -1 : 1) : Integer.compare(this.loader.hashCode(), cachedAdItem.loader.hashCode());
                long currentTime = System.currentTimeMillis() - startTime;
                if (currentTime > 1713753684253L) {
                    System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        } else if (!isUsable(this.loader) && !isUsable(cachedAdItem.loader)) {
            if (this.loader.getPriority() < cachedAdItem.loader.getPriority()) {
                long currentTime = System.currentTimeMillis() - startTime;
                if (currentTime > 1713753684253L) {
                    System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            } else if (this.loader.getPriority() > cachedAdItem.loader.getPriority()) {
                long currentTime = System.currentTimeMillis() - startTime;
                if (currentTime > 1713753684253L) {
                    System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            } else if (this.loader.getWeight() < cachedAdItem.loader.getWeight()) {
                long currentTime = System.currentTimeMillis() - startTime;
                if (currentTime > 1713753684253L) {
                    System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            } else if (this.loader.getWeight() > cachedAdItem.loader.getWeight()) {
                long currentTime = System.currentTimeMillis() - startTime;
                if (currentTime > 1713753684253L) {
                    System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            } else {
                int result = Integer.compare(this.loader.hashCode(), cachedAdItem.loader.hashCode());
                long currentTime = System.currentTimeMillis() - startTime;
                if (currentTime > 1713753684253L) {
                    System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        } else {
            // At least one loader has priority 0 here; higher ecpm sorts first, and hash codes
            // break ties.
            int result = this.loader.getEcpm() != cachedAdItem.loader.getEcpm() ? (this.loader.getEcpm() < cachedAdItem.loader.getEcpm() ? 1 : -1) : Integer.compare(this.loader.hashCode(), cachedAdItem.loader.hashCode());
            long currentTime = System.currentTimeMillis() - startTime;
            if (currentTime > 1713753684253L) {
                System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public long getRemainingTime() {
        long startTime = System.currentTimeMillis();
        // The cache window minus the age, floored at 0: with 30 cache minutes and an age of 10
        // minutes this gives 1,200,000 ms, and any age past 30 minutes gives 0.
        long elapsedTime = (SystemClock.elapsedRealtime() - this.createdTime) - ((this.loader.getCacheMinutes() * 60L) * 1000L);
        long result = Math.max(0L, -elapsedTime);
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1713753684253L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int compareTo(Object other) {
        long startTime = System.currentTimeMillis();
        // The cast is unchecked, so comparing with anything that is not a CachedAdItem throws
        // ClassCastException.
        int result = comparePriority((CachedAdItem) other);
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1713753684253L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isTimedOut() {
        long startTime = System.currentTimeMillis();
        boolean usable = isUsable(this.loader);
        // usable loaders may use the globally configured cache timeout instead of their own
        int timeoutMinutes = usable && AdConfigManager.getInstance().isRequestAllowed() ? (PositionConfigCache.loadDailyShowStats() != null ? PositionConfigCache.loadDailyShowStats().bidCacheTime : this.loader.getCacheMinutes()) : this.loader.getCacheMinutes();
        long timeElapsed = SystemClock.elapsedRealtime() - this.createdTime;
        long timeout = TimeUnit.MINUTES.toMillis(timeoutMinutes);
        // An age exactly equal to the timeout already counts as timed out.
        boolean isTimedOut = timeElapsed >= timeout;
        LogHelper.logDebug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(hashCode()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + usable + StringDecoder.decode(new byte[]{}, new byte[]{}) + (timeElapsed / 1000) + StringDecoder.decode(new byte[]{}, new byte[]{}) + timeoutMinutes + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoadController2 adLoadController = this.loader.getLoadController();
        // without a controller, or with one in any of these states, only the parent controller is asked
        boolean adControlManager2 = adLoadController == null || (adLoadController.isLoading() || adLoadController.isWaiting() || adLoadController.isFilling() || adLoadController.isRefreshing() || adLoadController.isFinished() || adLoadController.isDestroyed());
        // A timed-out usable loader that its controller still accepts is checked again against its
        // own cache minutes: with a global 5 minutes, an own 30 minutes and an age of 10 minutes,
        // it is first timed out and then not.
        if (isTimedOut && usable) {
            // Otherwise the parent controller is preferred and the load controller is the
            // fallback; with neither present, validation fails and the timeout stands.
            boolean validated = adControlManager2 ? (this.loader.getParentController() != null && this.loader.getParentController().isValidLoader(this.loader)) : ((this.loader.getParentController() != null ? this.loader.getParentController() : this.loader.getLoadController()) != null && (this.loader.getParentController() != null ? this.loader.getParentController() : this.loader.getLoadController()).isValidLoader(this.loader));
            LogHelper.logDebug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + validated);
            if (validated) {
                int cacheMinutes = this.loader.getCacheMinutes();
                long timeout2 = TimeUnit.MINUTES.toMillis(cacheMinutes);
                isTimedOut = timeElapsed >= timeout2;
                LogHelper.logDebug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheMinutes + StringDecoder.decode(new byte[]{}, new byte[]{}) + isTimedOut);
            } else {
                LogHelper.logDebug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + timeoutMinutes + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (isTimedOut) {
            LogHelper.logDebug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + timeoutMinutes + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1713753684253L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isTimedOut;
    }

    public long getCreatedTime() {
        long startTime = System.currentTimeMillis();
        long result = this.createdTime;
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1713753684253L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setLoaded(boolean loaded) {
        long startTime = System.currentTimeMillis();
        this.loaded = loaded;
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1713753684253L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // The session id comes from the load controller and is left empty when the loader has
        // none.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + '}' + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getLoadController() == null ? "" : loader.getLoadController().getSessionId()) + StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1713753684253L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
