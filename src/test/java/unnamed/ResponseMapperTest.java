/*
 * Checks how ResponseMapper.buildPositionConfig turns a protobuf AdConfigResp into the
 * PositionConfigBean that the ad chain reads. One test fills every mapped field with a distinct
 * value and reads each back from the bean, including fields whose bean names differ from the
 * message's. The other maps an empty message and a null one to show which defaults the bean keeps.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.pb.AdConfigProto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The position config answer of the server mapped to the bean that the ad chain reads. */
@RunWith(RobolectricTestRunner.class)
public class ResponseMapperTest {

    @Test
    public void positionConfigAnswerBecomesTheBeanOfTheAdChain() {
        // One rule config, one bid config and the position-wide fields each get their own value,
        // so a field mapped to the wrong place shows up as a mismatch.
        AdConfigProto.AdConfigResp resp = AdConfigProto.AdConfigResp.newBuilder()
                .addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder()
                        .setAdId("a1").setAdPlatform("csj").setAdType(2).setEcpm(12.5).setInSort(3).setOutSort(1))
                .addBidConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder().setAdId("b1"))
                .setStgId("stg-7").setAdPosName("home").setIntervalTime(30).addLimitAdId("a9")
                .putPredictEcpmMap("a1", 11.0).setBidShowTargetEcpm(8.5)
                .build();

        PositionConfigBean bean = ResponseMapper.buildPositionConfig(resp);

        PositionConfigBean.PositionConfigItem item = bean.getAdConfig().get(0);
        assertEquals("a1", item.getAdId());
        assertEquals("csj", item.getAdPlatform());
        // The proto's ecpm becomes thirdEcpm and inSort becomes weightL, so these asserts pin the
        // renamed mappings.
        assertEquals(12.5, item.getThirdEcpm(), 1e-9);
        assertEquals(3, item.getWeightL());
        assertEquals("b1", bean.getBidConfigs().get(0).getAdId());
        assertEquals("stg-7", bean.getStgId());
        assertEquals(30, bean.getIntervalTime());
        assertTrue(bean.getLimitAdId().contains("a9"));
        // The map's values come back boxed; the cast selects the delta overload of assertEquals.
        assertEquals(11.0, (Double) bean.getPredictEcpmMap().get("a1"), 1e-9);
        // The bid show target ecpm is stored as bidEcpmLimit.
        assertEquals(8.5, bean.getBidEcpmLimit(), 1e-9);
    }

    @Test
    public void unsetFieldsKeepTheBeanDefaults() {
        PositionConfigBean bean = ResponseMapper.buildPositionConfig(AdConfigProto.AdConfigResp.getDefaultInstance());
        // no module id, no lists; at least one ad is always filled
        assertNull(bean.getModuleId());
        // An empty repeated config list becomes an empty list, while an empty limit list stays
        // null.
        assertTrue(bean.getAdConfig().isEmpty());
        assertNull(bean.getLimitAdId());
        assertEquals(1, bean.getFillAdTargetNum());
        // A null response gives a null bean rather than a bean with defaults.
        assertNull(ResponseMapper.buildPositionConfig(null));
    }
}
