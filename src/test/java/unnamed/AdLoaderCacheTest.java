/*
 * Drives the per-position ad cache directly, with no server. load stores a position config with
 * caching on and gives a controller for that position. loadedAd makes an AdLoader that is bound to
 * that controller and marked loaded. keep registers the loader in the cache under its loader key.
 * The tests read back through AdLoaderSelector and AdLoaderCache.getSpecBuilder to check which
 * position is served, expiry after 31 minutes, price order, ties, and removal on destroy.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * A loaded ad that the load of its position does not show is kept (AdLoadController2.registerLoader, as the
 * chain's storeLoader hands it on) in the position's cache, and the next load of that position takes it from there
 * (AdLoaderSelector, as the chain asks it) until it expires; the cache serves the best price first.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderCacheTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Utils, MMKV and the app config are set up before any controller or loader is built in a
        // test.
        Utils.init(app);
        MMKV.initialize(app);
        AppInitializer.init(app, AdConfig4.builder().appId("app-1").build());
    }

    /** A position whose config lets it cache its ads. */
    private AdLoadController2 load(String positionId) {
        PositionConfigBean config = new PositionConfigBean();
        config.setEnableCache(true);
        // Each call overwrites the stored config of this id with one that has caching on, and it
        // does so before the controller is made.
        PositionConfigCache.putPositionConfig(positionId, config);
        return new AdLoadController2(app, new AdConfig2(positionId), new PanelState());
    }

    private AdLoader loadedAd(AdLoadController2 load, String adId, double ecpm) {
        return loadedAd(load, adId, ecpm, 0);
    }

    private AdLoader loadedAd(AdLoadController2 load, String adId, double ecpm, int sourceType) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        item.setThirdEcpm(ecpm);
        item.setPriorityS(sourceType);
        // An empty anonymous subclass gives a loader with no platform SDK behind it; markLoaded
        // sets it as loaded without any SDK request.
        AdLoader loader = new AdLoader(app, null, item, null, new PanelState(), adId) {
        };
        loader.bindController(load, load.getPositionId());
        loader.markLoaded();
        return loader;
    }

    private void keep(AdLoadController2 load, AdLoader loader) {
        load.registerLoader(loader.getLoaderKey(), loader);
    }

    @Test
    public void anAdThatIsNotShownIsServedToTheNextLoadOfItsPosition() {
        AdLoadController2 first = load("pos-a");
        AdLoader ad = loadedAd(first, "ad-a", 12);
        keep(first, ad);

        // pos-b has nothing kept, while pos-a's ad is served to a new controller of pos-a, not to
        // the one that kept it.
        assertNull(AdLoaderSelector.selectLoader("pos-b", load("pos-b"), null, false));
        assertSame(ad, AdLoaderSelector.selectLoader("pos-a", load("pos-a"), null, false));
    }

    @Test
    public void anExpiredAdIsNotServed() {
        AdLoadController2 first = load("pos-c");
        keep(first, loadedAd(first, "ad-c", 12));

        // Once the shadow clock has moved 31 minutes, the kept ad is past its expiry and selection
        // returns null.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(31));

        assertNull(AdLoaderSelector.selectLoader("pos-c", load("pos-c"), null, false));
    }

    @Test
    public void theBestPriceIsServedFirst() {
        AdLoadController2 first = load("pos-d");
        AdLoader low = loadedAd(first, "ad-low", 5);
        AdLoader high = loadedAd(first, "ad-high", 30);
        AdLoader middle = loadedAd(first, "ad-mid", 12);
        keep(first, low);
        keep(first, high);
        keep(first, middle);

        // The ads are kept in the order 5, 30, 12; the array comes back as 30 then 12, and the ad
        // at 5 is not in it.
        assertArrayEquals(new AdLoader[]{high, middle},
                AdLoaderCache.getSpecBuilder().getLoaderArray("pos-d", null, false));
    }

    @Test
    public void ofTwoAdsOfTheSamePriceTheOtherIsServedAsTheNextBest() {
        AdLoadController2 first = load("pos-e");
        AdLoader one = loadedAd(first, "ad-one", 12);
        AdLoader other = loadedAd(first, "ad-other", 12);
        keep(first, one);
        keep(first, other);

        AdLoader[] top = AdLoaderSelector.selectTopLoaders("pos-e", load("pos-e"), null, false, true);
        // The sets are compared because the two ads of equal price may come back in either order;
        // the comparator's 0 shows that neither ranks above the other.
        assertEquals(new HashSet<>(Arrays.asList(one, other)), new HashSet<>(Arrays.asList(top)));
        assertEquals(0, new AdItemComparator().compare(new AdItem(one), new AdItem(other)));
    }

    /**
     * Of two ads of the same price (plain, or server-bidding ones kept at the same time), the one that is destroyed
     * leaves the cache, whichever was kept first.
     */
    @Test
    public void aDestroyedAdOfTwoOfTheSamePriceLeavesTheCache() {
        // Each pass uses its own position id, so the pass with priorityS 5 starts with an empty
        // cache.
        for (int sourceType : new int[]{0, 5}) {
            AdLoadController2 first = load("pos-f" + sourceType);
            AdLoader one = loadedAd(first, "ad-one", 12, sourceType);
            AdLoader other = loadedAd(first, "ad-other", 12, sourceType);
            keep(first, one);
            keep(first, other);

            // one was kept first; destroying it must remove it alone and leave other in the cache.
            one.destroy();

            Set<CachedAdItem> kept = AdLoaderCache.getSpecBuilder().getLoadersFiltered("pos-f" + sourceType, true);
            assertEquals(1, kept.size());
            assertSame(other, kept.iterator().next().loader);
        }
    }
}
