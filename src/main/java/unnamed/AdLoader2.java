/*
 * Base for loaders that fetch an UpdateInfo for given keywords and may throw.
 */
package unnamed;

public abstract class AdLoader2 {

    public abstract UpdateInfo fetchAd(String keywords) throws Exception;
}
