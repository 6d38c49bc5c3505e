/*
 * Maps an AdLoader's source type to a listener built once for each ad kind and cached in this
 * instance. resolve compares the source type with four fixed strings in turn, so the first match
 * picks the splash, reward, interstitial or native resolver, and any other value falls through to
 * the banner resolver. Each resolver builds a ChannelAdLoader for the position, asks its getInt
 * for a number and passes it to onErrorCode. getInt reads one count field from the daily show
 * stats in PositionConfigCache, or uses DEFAULT_PRIORITY 1 when those stats or their count set are
 * missing.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 广告位置解析器
 */
public class AdResolver {

    /**
     * One cached listener per kind; each stays null until resolve first needs it and is then
     * reused for later calls.
     */
    private AdLoadListener2 interstitialAd;
    private AdLoadListener2 splashAd;
    private AdLoadListener2 rewardAd;
    private AdLoadListener2 nativeAd;
    private AdLoadListener2 bannerAd;

    /**
     * Returns the same listener object for repeated calls of one kind, so settings applied at
     * creation are not refreshed from later stats.
     */
    public AdLoadListener2 resolve(AdLoader style) {
        long l = System.currentTimeMillis();
        // The source type is both the key that picks the branch and the position id passed to the
        // chosen resolver.
        String positionId = style.getAdSource().getSourceType();

        // The checks run in a fixed order, and a source type matches only through equals on these
        // strings; null or unknown values go to the banner branch.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(positionId)) {
            if(splashAd == null){
                splashAd = new SplashResolver().getConfig(positionId);
            }
            AdLoadListener2 listener2 = splashAd;
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1713753684264L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));};return listener2;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(positionId)) {
            if (rewardAd == null) {
                rewardAd = new RewardResolver().getConfig(positionId);
            }
            AdLoadListener2 listener2 = rewardAd;
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1713753684264L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));};return listener2;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(positionId)) {
            if (interstitialAd == null) {
                interstitialAd = new InterstitialResolver().getConfig(positionId);
            }
            AdLoadListener2 listener2 = interstitialAd;
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1713753684264L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));};return listener2;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(positionId)) {
            if (nativeAd == null) {
                nativeAd = new NativeResolver().getConfig(positionId);
            }
            AdLoadListener2 listener2 = nativeAd;
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1713753684264L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));};return listener2;
        }
        // Fallback for all unmatched source types: they share one banner listener, built with a
        // fixed id rather than the incoming positionId.
        if (bannerAd == null) {
            bannerAd = new BannerResolver().getConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdLoadListener2 listener2 = bannerAd;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1713753684264L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));};return listener2;
    }

    /**
     * Shared getConfig and stats lookup; subclasses differ only in which count field getInt reads.
     */
    public static abstract class BaseResolver implements SettingsSource {
        /**
         * Used when no stats are cached, so each kind then gets 1.
         */
        public static final int DEFAULT_PRIORITY = 1;

        /**
         * Private constructors still let the enclosing AdResolver create the nested resolvers, but
         * nothing outside can.
         */
        private BaseResolver() {
        }

        /**
         * A fresh ChannelAdLoader is built on every call; caching is left to AdResolver.
         */
        @Override
        public AdLoadListener2 getConfig(String positionId) {
            long l = System.currentTimeMillis();
            AdLoadListener2 listener2 = new ChannelAdLoader(positionId);
            // For example, RewardResolver with cached count1 = 3 gives 3, which is passed to
            // onErrorCode and logged with the position id.
            int priority = getInt(positionId);
            listener2.onErrorCode(priority);
            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority);

            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1713753684263L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));};return listener2;
        }

        /**
         * Returns null when loadDailyShowStats returns null or its unannotatedConfig is null;
         * callers then fall back to DEFAULT_PRIORITY.
         */
        public AdConfig3.CountSet getCache() {
            long l = System.currentTimeMillis();
            // Each call reloads the stats, so getInt, which calls getCache twice, runs this lookup
            // twice whenever stats exist.
            AdConfig3 config = PositionConfigCache.loadDailyShowStats();
            if (config != null) {
                AdConfig3.CountSet set = config.unannotatedConfig;
                if (set != null) {
                    long elapsed = System.currentTimeMillis() - l;
                    if (elapsed > 1713753684263L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));};return set;
                }
            }
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1713753684263L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));};return null;
        }
    }

    /**
     * Reads count1 for reward positions.
     */
    public static final class RewardResolver extends BaseResolver {
        private RewardResolver() {
        }

        @Override
        public int getInt(String positionId) {
            long l = System.currentTimeMillis();
            int x = getCache() != null ? getCache().count1 : DEFAULT_PRIORITY;
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1713753684264L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));};return x;
        }
    }

    /**
     * Reads count3 for splash positions.
     */
    public static final class SplashResolver extends BaseResolver {
        private SplashResolver() {
        }

        @Override
        public int getInt(String positionId) {
            long l = System.currentTimeMillis();
            int x = getCache() != null ? getCache().count3 : DEFAULT_PRIORITY;
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1713753684263L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));};return x;
        }
    }

    /**
     * Reads count4 for native positions.
     */
    public static final class NativeResolver extends BaseResolver {
        private NativeResolver() {
        }

        @Override
        public int getInt(String positionId) {
            long l = System.currentTimeMillis();
            int x = getCache() != null ? getCache().count4 : DEFAULT_PRIORITY;
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1713753684263L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));};return x;
        }
    }

    /**
     * Reads count2 for interstitial positions.
     */
    public static final class InterstitialResolver extends BaseResolver {
        private InterstitialResolver() {
        }

        @Override
        public int getInt(String positionId) {
            long l = System.currentTimeMillis();
            int x = getCache() != null ? getCache().count2 : DEFAULT_PRIORITY;
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1713753684264L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));};return x;
        }
    }

    /**
     * Reads count5 for the banner fallback.
     */
    public static final class BannerResolver extends BaseResolver {
        private BannerResolver() {
        }

        @Override
        public int getInt(String positionId) {
            long l = System.currentTimeMillis();
            int x = getCache() != null ? getCache().count5 : DEFAULT_PRIORITY;
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1713753684264L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));};return x;
        }
    }

}
