/*
 * Checks how the two protobuf strategy answers become a Catalog. AutoStrategyParser.parseResponse
 * puts inline flash configs, with their groups and metrics, in the secondary items. It puts
 * address entries in the primary items with their URL as subtitle and no groups.
 * AdAutoStrategyMapper.parseStrategyResponse puts version-one strategies in the secondary items
 * and version-two ones, with their tables mapped to groups, in the primary items.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The strategy answers of the server read into the strategy catalog. */
@RunWith(RobolectricTestRunner.class)
public class AutoStrategyParserTest {

    @Test
    public void inlineStrategiesAndFileAddressesGoToTheirOwnLists() {
        AdAutoStrategyFileProto.AdAutoStrategyFileResponse response =
                AdAutoStrategyFileProto.AdAutoStrategyFileResponse.newBuilder()
                        .addFlash(AdAutoStrategyFileProto.AdAutoStrategyConfig.newBuilder()
                                .setAutoStrategyId("f1").setAdPositionType(5)
                                .addAdAutoStrategyTables(AdAutoStrategyFileProto.AdAutoStrategyGroup.newBuilder()
                                        .setAbscissa(1).setBidPriceHigh(50.9).setBidPriceLow(10)
                                        .addAutoStrategyDetails(AdAutoStrategyFileProto.AdAutoStrategyItem.newBuilder()
                                                .setEcpmGapHigh(3.9).setEcpmGapLow(1.2).setOrdinate(2).setProbability(0.5))))
                        .addAddr(AdAutoStrategyFileProto.AutoStrategyAddress.newBuilder()
                                .setAutoStrategyId("s2").setAdPositionType(6).setUrl("http://127.0.0.1/files/s2"))
                        .build();

        Catalog catalog = AutoStrategyParser.parseResponse(response);

        Catalog.Section inline = catalog.getSecondaryItems().get(0);
        assertEquals("f1", inline.getTitle());
        // The ad position type 5 reads back as the section's count.
        assertEquals(5, inline.getCount());
        Catalog.Group group = inline.getGroups().get(0);
        // The bid prices are doubles: a high of 50.9 becomes a capacity of 50 and a low of 10
        // becomes an offset of 10, so the fraction is dropped.
        assertEquals(50, group.getCapacity());
        assertEquals(10, group.getOffset());
        Catalog.Metrics metrics = group.getMetrics().get(0);
        // An ecpm gap high of 3.9 reads back as level 3, a low of 1.2 as rows 1, and ordinate 2 as
        // cols 2, again with the decimals dropped.
        assertEquals(3, metrics.getLevel());
        assertEquals(1, metrics.getRows());
        assertEquals(2, metrics.getCols());
        Catalog.Section byFile = catalog.getPrimaryItems().get(0);
        assertEquals("s2", byFile.getTitle());
        assertEquals("http://127.0.0.1/files/s2", byFile.getSubtitle());
        // An address entry has its groups as null, not as an empty list.
        assertNull(byFile.getGroups());
    }

    @Test
    public void strategyAnswerMapsVersionOneAndTwoStrategies() {
        AdAutoStrategyProto.AdAutoStrategyResponse response = AdAutoStrategyProto.AdAutoStrategyResponse.newBuilder()
                .addAutoStrategies(AdAutoStrategyProto.AdAutoStrategy.newBuilder().setAutoStrategyId("v1"))
                .addAutoV2Strategies(AdAutoStrategyProto.AdAutoStrategy.newBuilder().setAutoStrategyId("v2")
                        .addAdAutoStrategyTables(AdAutoStrategyProto.AdAutoStrategyTable.newBuilder().setAbscissa(7)))
                .build();

        Catalog catalog = AdAutoStrategyMapper.parseStrategyResponse(response);

        assertEquals("v1", catalog.getSecondaryItems().get(0).getTitle());
        // This version-one strategy was built without tables, and its groups come back null.
        assertNull(catalog.getSecondaryItems().get(0).getGroups());
        // The version-two table's abscissa of 7 reads back as its group's priority.
        assertEquals(7, catalog.getPrimaryItems().get(0).getGroups().get(0).getPriority());
    }
}
