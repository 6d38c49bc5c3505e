/*
 * Turns an ad unit id into a controller and then into an AdLoader, using the ServiceInfo that
 * AdConfigSource returns for that id. createLoader reflects serviceInfo.implType into an
 * AdController3. loadAd reads that controller's unit id back, looks up the same ServiceInfo and
 * reflects interfaceType into an AdLoaderProvider, which builds the loader. A controller from
 * createLoader is therefore the input loadAd expects. Each step returns null on failure instead of
 * throwing, and every method times itself and prints the elapsed time only past a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory {

    /**
     * Builds the instance through the class's no-argument constructor. A null class, or any
     * construction or cast failure, yields null, and only a non-null controller gets its unit id
     * logged.
     */
    private static AdController3 instantiateLoader(Class<?> clazz) {
        long startTime = System.currentTimeMillis();
        AdController3 controller = null;
        if (clazz != null) {
            try {
                controller = (AdController3) clazz.newInstance();
            } catch (Exception e) {
                controller = null;
            }
        }
        if (controller != null) {
            LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + controller.fetchUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + controller);
        }
        // report slow calls
        long elapsed = System.currentTimeMillis() - startTime;
        // The print runs only when elapsed exceeds this constant, and the same check closes each
        // method.
        if (elapsed > 1713753684217L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return controller;
    }

    /**
     * Returns null both when no ServiceInfo exists for the id and when instantiation fails, so
     * callers cannot tell the two cases apart.
     */
    public static AdController3 createLoader(String adUnitId) {
        long startTime = System.currentTimeMillis();
        ServiceInfo serviceInfo = AdConfigSource.getPlatformInfo(adUnitId);
        if (serviceInfo != null) {
            AdController3 controller = instantiateLoader(serviceInfo.implType);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684217L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return controller;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684217L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * A null loader leaves unitId as "", and the platform lookup still proceeds with that empty
     * id.
     */
    public static AdLoader loadAd(Context context, AdController3 loader, PositionConfigBean.PositionConfigItem configItem, AdListener listener, PanelState state, String logPrefix) {
        long startTime = System.currentTimeMillis();
        String loadInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
        String unitId = "";
        if (loader != null) {
            unitId = loader.fetchUnitId();
        }
        ServiceInfo serviceInfo = AdConfigSource.getPlatformInfo(unitId);
        AdLoaderProvider provider = null;
        if (serviceInfo != null) {
            provider = instantiateProvider(serviceInfo.interfaceType);
        }
        // With no provider, because of a missing ServiceInfo or failed instantiation, the method
        // logs a warning carrying the unit id and returns null. loadInfo, built from logPrefix, is
        // used only in that warning.
        if (provider != null) {
            AdLoader adLoader = provider.createLoader(context, loader, configItem, listener, state, logPrefix);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684216L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        }
        LogHelper.logWarn(loadInfo, StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684216L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Unlike instantiateLoader there is no null check here, but a null class throws
     * NullPointerException inside the try. That exception is caught like a ClassCastException and
     * also returns null.
     */
    private static AdLoaderProvider instantiateProvider(Class<?> clazz) {
        long startTime = System.currentTimeMillis();
        AdLoaderProvider provider;
        try {
            provider = (AdLoaderProvider) clazz.newInstance();
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684216L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684216L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return provider;
    }
}
