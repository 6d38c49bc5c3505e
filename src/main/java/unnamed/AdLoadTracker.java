/*
 * Shares one token and one random track id among ad loaders whose source type equals a fixed
 * decoded string. bindLoader creates the token the first time it meets a matching loader, then
 * copies the token and the track id onto that loader. propagate walks a loader chain from its head
 * and stamps the current values on each matching loader. Until bindLoader has seen a matching
 * loader, the token is null, so propagate run before that hands out a null token.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdLoadTracker {
    /**
     * Stays null until the first matching loader passes through bindLoader. Nothing here clears it
     * afterwards.
     */
    private String token = null;
    /**
     * Fixed when the tracker is built, so every loader stamped by this instance gets the same id.
     */
    private int trackId = IdGenerator.randomNumber();

    /**
     * Only logs the given string together with the track id. The string is not kept.
     */
    public AdLoadTracker(String str) {
        LogHelper.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.trackId);
    }

    /**
     * A null loader returns with no change, and a loader whose source type does not match is left
     * untouched. The elapsed-time check at the end prints only when the measured time exceeds the
     * fixed threshold.
     */
    public void bindLoader(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713753684238L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Calling equals on the decoded constant means a null source type counts as no match
        // instead of throwing.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adLoader.getAdSource().getSourceType())) {
            // The first matching loader creates the token; later ones reuse it
            if (this.token == null) {
                this.token = adLoader.generateToken();
                LogHelper.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.trackId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.token);
            }
            // Every matching loader gets the values, including the one that produced the token.
            adLoader.sharedToken = this.token;
            adLoader.sharedTrackId = this.trackId;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1713753684238L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The string is used only in the log line. This method never creates a token, so it copies
     * whatever bindLoader has set, which may still be null.
     */
    public void propagate(AdLoaderChain adLoaderChain, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        LogHelper.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.trackId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.token);
        // A null chain starts the walk at null, so nothing is stamped. Otherwise it follows
        // getNextLoader until that returns null.
        for (AdLoader adLoader = adLoaderChain != null ? adLoaderChain.head : null; adLoader != null; adLoader = adLoader.getNextLoader()) {
            // A loader with no ad source is treated as having no source type, and it fails the
            // match below.
            String sourceType = adLoader.getAdSource() != null ? adLoader.getAdSource().getSourceType() : null;
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                adLoader.sharedToken = this.token;
                adLoader.sharedTrackId = this.trackId;
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713753684238L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
