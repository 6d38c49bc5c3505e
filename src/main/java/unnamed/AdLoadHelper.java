/*
 * Static helpers that link an AdLoader to the loader it should hand off to. loadAd picks a
 * fallback, preferring secondaryLoader over defaultLoader, and sets it as the next loader only
 * when the given loader has already loaded. bindTargetLoader sets a target loader, defaulting to
 * the loader itself, and also only once the loader has loaded. Both return early on a null loader,
 * log each outcome under logTag, and time themselves, printing the time only when it passes a
 * fixed threshold; no state is kept between calls.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdLoadHelper {

    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String secondaryTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * A null adLoader is logged and nothing is chained. For example, with both defaultLoader and
     * secondaryLoader non-null, secondaryLoader becomes the next loader; with secondaryLoader
     * null, defaultLoader is passed on as given, even if it is itself null.
     */
    public static void loadAd(AdLoader adLoader, AdLoader defaultLoader, AdLoader secondaryLoader) {
        long startTime = System.currentTimeMillis();
        LogHelper.logInfo(logTag, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (adLoader == null) {
            LogHelper.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684237L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            // the secondary loader, when given, takes precedence over the default one
            if (secondaryLoader != null) {
                defaultLoader = secondaryLoader;
            }

            // The chain is set only for a loaded loader; an unloaded one is left unchanged and
            // just logged with its source name, position id and priority.
            if (adLoader.isLoaded()) {
                adLoader.setNextLoader(defaultLoader);
                LogHelper.logInfo(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader.getSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogHelper.logInfo(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader.getSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // startTime is reused from here on to hold the elapsed milliseconds rather than the
            // start instant.
            startTime = System.currentTimeMillis() - startTime;
            if (startTime > 1713753684237L) {
                System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * A null adLoader returns after timing and touches nothing; otherwise the target is set only
     * if the loader is loaded.
     */
    public static void bindTargetLoader(AdLoader adLoader, AdLoader targetLoader) {
        long startTime = System.currentTimeMillis();
        LogHelper.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean check = adLoader == null;
        if (check) {
            startTime = System.currentTimeMillis() - startTime;
            if (startTime > 1713753684237L) {
                System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // without an explicit target the loader is bound to itself
            if (targetLoader == null) {
                targetLoader = adLoader;
            }

            check = adLoader.isLoaded();
            // bound records whether setTargetLoader ran, so the log line below reports which
            // branch was taken.
            boolean bound = false;
            if (check) {
                bound = true;
                adLoader.setTargetLoader(targetLoader);
            }

            if (bound) {
                LogHelper.logInfo(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else {
                LogHelper.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            startTime = System.currentTimeMillis() - startTime;
            if (startTime > 1713753684237L) {
                System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }
}
