/*
 * An ad controller that is marked ready as soon as it is built, loads nothing, always reports
 * itself valid and never expired, and returns a fixed unit id.
 */
package unnamed;

import android.content.Context;

public class CachePlugin extends AdController3 {

    public CachePlugin() {
        // Marking readiness here means no load step is needed before use.
        markReady();
    }

    @Override
    public void loadAdImpl(Context context, AdConfig4 config) {
        long startTime = System.currentTimeMillis();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713753684266L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isValid(int activatedCount) {
        long startTime = System.currentTimeMillis();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713753684266L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isExpired(int activatedCount) {
        long startTime = System.currentTimeMillis();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713753684266L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public String fetchUnitId() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1713753684266L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
