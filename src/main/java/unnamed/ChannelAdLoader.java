/*
 * Presents the queue behaviour of AbstractAdLoaderQueue under a channel name fixed at
 * construction. Load-finished, error-code, availability and priority calls go straight to the
 * superclass. Each override times its body with System.currentTimeMillis and prints the elapsed
 * milliseconds only when they exceed a fixed constant. Results and side effects are therefore
 * exactly those of the superclass, except that getChannelName returns the stored name.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class ChannelAdLoader extends AbstractAdLoaderQueue {

    /**
     * Set once from the constructor argument and returned unchanged by getChannelName; nothing
     * checks it, so a null name is returned as null.
     */
    private final String regionCode;

    public ChannelAdLoader(String channelName) {
        this.regionCode = channelName;
    }

    @Override
    public void onLoadFinished(AdLoader loader, boolean flag) {
        long startTime = System.currentTimeMillis();
        super.onLoadFinished(loader, flag);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684264L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onErrorCode(int code) {
        long startTime = System.currentTimeMillis();
        super.onErrorCode(code);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684264L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getChannelName() {
        long startTime = System.currentTimeMillis();
        // The channel name comes from the stored constructor argument rather than from the
        // superclass.
        String channelName = regionCode;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684264L) System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return channelName;
    }

    @Override
    public boolean isAvailable(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Whether the given loader is available is decided entirely by the superclass.
        boolean available = super.isAvailable(loader);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684264L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return available;
    }

    @Override
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int priority = super.getPriority();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684264L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return priority;
    }
}
