/*
 * Checks that a strategy file is downloaded from a local SdkServer and applied to the catalog that
 * PositionConfigCache holds. The test first saves a catalog whose only section has the strategy id
 * as its title and the file URL as its subtitle, and no groups yet. Then
 * AdStrategyManager.loadAndCache runs, and the test polls until the groups appear. The reloaded
 * section's fields show how the file's values map onto the catalog.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import stubserver.SdkServer;

/** A strategy file is downloaded from the SDK's server, parsed and applied to the cached strategy catalog. */
@RunWith(RobolectricTestRunner.class)
public class AdStrategyManagerTest {

    private SdkServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // as the app's start does
        Utils.init(app);
        MMKV.initialize(app);
        // Port 0 lets the server take any free port; getUrl then reports the real one.
        server = new SdkServer(0);
        server.start();
        // Points the SDK's requests at the local server, so the download goes there.
        AppInitializer.init(app, AdConfig4.builder().serverUrl(server.getUrl()).build());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls up to 100 times, 50 ms apart, for about 5 seconds, idling the main looper each time.
     * It returns quietly on timeout, so a stalled download fails at the assertions that follow.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    @Test
    public void downloadedStrategyFileFillsItsSectionOfTheCachedCatalog() throws Exception {
        server.putStrategy(AdAutoStrategyProto.AdAutoStrategy.newBuilder()
                .setAutoStrategyId("s1").setAdPositionType(2)
                .addAdAutoStrategyTables(AdAutoStrategyProto.AdAutoStrategyTable.newBuilder()
                        .setAbscissa(3).setBidPriceHigh(120.7).setBidPriceLow(40)
                        .addAdPlatforms("csj")
                        .addAutoStrategyDetails(AdAutoStrategyProto.AdAutoStrategyDetail.newBuilder()
                                .setEcpmGapHigh(9.5).setEcpmGapLow(1).setOrdinate(4).setProbability(0.25)))
                .build());
        // The file is fetched from the server's /files/ path under its strategy id.
        String url = server.getUrl() + "/files/s1";
        // the catalog as the strategy list saved it: the section of the file, not loaded yet
        Catalog catalog = new Catalog();
        Catalog.Section section = new Catalog.Section();
        section.setTitle("s1");
        section.setSubtitle(url);
        catalog.setPrimaryItems(new ArrayList<>(java.util.Collections.singletonList(section)));
        // Saves the catalog so loadAndCache can find the section titled "s1". Until the file is
        // applied, that section has no groups.
        PositionConfigCache.saveConfigCache(catalog);
        assertNull(section.getGroups());

        AdStrategyManager.getInstance().loadAndCache("s1", url);
        await(() -> section.getGroups() != null);

        Catalog.Section applied = PositionConfigCache.loadConfigCache().getPrimaryItems().get(0);
        assertNotNull(applied.getGroups());
        Catalog.Group group = applied.getGroups().get(0);
        assertEquals(3, group.getPriority());
        // The file's bidPriceHigh of 120.7 is stored as a capacity of 120: the fraction is
        // dropped.
        assertEquals(120, group.getCapacity());
        assertEquals(40, group.getOffset());
        assertEquals("csj", group.getLabels().get(0));
        Catalog.Metrics metrics = group.getMetrics().get(0);
        // Likewise, ecpmGapHigh 9.5 becomes level 9.
        assertEquals(9, metrics.getLevel());
        assertEquals(4, metrics.getCols());
        assertEquals(0.25, metrics.getWeight(), 1e-9);
    }
}
