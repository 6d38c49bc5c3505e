/*
 * Plain holder for two AdLoader references, exposed as public mutable fields.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class LoaderPair {
    public AdLoader first;
    public AdLoader second;
}
