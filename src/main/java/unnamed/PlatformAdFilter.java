/*
 * A PositionFilter that checks a config item's ad platform against a boolean flag kept in an MMKV
 * store. accept returns true when that platform is switched off, and writes warning lines with the
 * platform and ad id. A null or empty platform is never treated as disabled.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

public class PlatformAdFilter implements PositionFilter {

    /**
     * Decoded once when the class loads and reused for every log line.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private boolean isPlatformDisabled(String platform) {
        long begin = System.currentTimeMillis();

        boolean r = false;

        if (TextUtils.isEmpty(platform)) {
            long end = System.currentTimeMillis();
            if ((end - begin) > 1713753684240L) System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        // The key is the upper-cased platform name, so "abc" and "ABC" share one flag; a missing
        // key defaults to true, so only a stored false disables a platform.
        boolean enablePlatform = MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).getBoolean(platform.toUpperCase(), true);
        boolean findInList = !enablePlatform;

        r = findInList;

        long end = System.currentTimeMillis();
        if ((end - begin) > 1713753684240L) System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return r;
    }

    @Override
    public boolean accept(PositionConfigBean.PositionConfigItem item) {
        long begin = System.currentTimeMillis();

        boolean r = false;

        String adPlatform = item.getAdPlatform();
        boolean disabled = isPlatformDisabled(adPlatform);
        // A true result here means the item's platform is disabled, not that the item may be used.
        r = disabled;
        if (disabled) {
            LogHelper.logWarn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logWarn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logWarn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId());
            LogHelper.logWarn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logWarn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long end = System.currentTimeMillis();
        if ((end - begin) > 1713753684240L) System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return r;
    }
}
