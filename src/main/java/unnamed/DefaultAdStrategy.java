/*
 * Controller subclass whose overrides do no ad work: each one only times its own empty body and
 * returns a fixed answer.
 */
package unnamed;

import android.content.Context;

/**
 * 空实现的广告加载器，各方法不做实际工作。
 */
public class DefaultAdStrategy extends AdController3 {

    /**
     * Always false, whatever value is passed.
     */
    @Override
    public boolean isValid(int unused) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Always true, even though loadAdImpl never loads anything.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public String fetchUnitId() {
        long startTime = System.currentTimeMillis();
        // A fixed string built from the same empty byte arrays on every call.
        String unitId = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unitId;
    }

    /**
     * Nothing is loaded and no callback is made, so any result must come from other code.
     */
    @Override
    public void loadAdImpl(Context context, AdConfig4 adConfig) {
        // 啥事都不做
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always false for any index.
     */
    @Override
    public boolean isExpired(int index) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
