/*
 * An AbstractAdManager variant that never fills a slot, never reports ready and shows nothing, so
 * its work lies in building the log prefix and registering loaders. The constructor takes tag text
 * from the first runtimeConfig mode that applies and joins it with the ad unit id, view label and
 * placement into super.prefix, which later logging uses. appendLoader keeps invalid loaders from
 * the base class, and attachLoader stores the loader under loaderTag, with extra steps when a
 * notifier is present, before passing it on.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class FallbackAdHandler extends AbstractAdManager {

    public FallbackAdHandler(ViewState viewState) {
        super(viewState);
        String tagPrefix = StringDecoder.decode(new byte[]{},
                new byte[]{});
        // The mode checks run in a fixed order, so if several modes are on only the first match
        // sets secondaryTag; the strict floor price mode alone also replaces tagPrefix, and with
        // no mode set the tag is empty.
        String secondaryTag;
        if (runtimeConfig.isDefaultLabelMode()) {
            secondaryTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (runtimeConfig.isFloorPriceMode()) {
            secondaryTag = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (runtimeConfig.isAlternateLabelMode()) {
            secondaryTag = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (runtimeConfig.isStrictFloorPriceMode()) {
            secondaryTag = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            tagPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            secondaryTag = "";
        }

        // prefix is built from inherited fields after super(viewState) has run, and appendLoader
        // and attachLoader log with it.
        super.prefix = tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adUnitId + StringDecoder.decode(new byte[]{},
                new byte[]{}) + viewState.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryTag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean fillSlot(AdLoader adLoader) {
        long elapsed = System.currentTimeMillis();
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1713753684230L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    @Override
    public boolean isReady() {
        long elapsed = System.currentTimeMillis();
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1713753684230L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    @Override
    public void showAd(Activity activity, int type) {
        long elapsed = System.currentTimeMillis();
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1713753684230L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void appendLoader(AdLoader adLoader) {
        long elapsed = System.currentTimeMillis();
        // loaders that are not valid are only logged and skipped
        if (!adLoader.isValid()) {
            LogHelper.logInfo(super.logTag, super.prefix + adLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            elapsed = System.currentTimeMillis() - elapsed;
            if (elapsed > 1713753684230L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            super.appendLoader(adLoader);
            elapsed = System.currentTimeMillis() - elapsed;
            if (elapsed > 1713753684230L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    @Override
    public void attachLoader(AdLoader adLoader) {
        long elapsed = System.currentTimeMillis();
        LogHelper.logInfoWithFile(logTag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}), fileLogging);
        // Without a notifier the loader is only put under loaderTag; with one, the step is noted
        // in logBuilder, then the loader is removed, put back under loaderTag and notified.
        if (notifier == null) {
            this.putLoader2(loaderTag, adLoader);
        } else {
            super.logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.removeLoader(adLoader, false);
            this.putLoader2(this.loaderTag, adLoader);
            // notifyLoader runs after putLoader2, so the loader is already stored under loaderTag
            // when the notifier is told about it.
            this.notifyLoader(adLoader);
        }

        // Both branches end here, so the base class sees every loader only after it has been
        // stored under loaderTag.
        super.attachLoader(adLoader);
        elapsed = System.currentTimeMillis() - elapsed;
        if (elapsed > 1713753684230L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

}
