package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

/**
 * Job 33: when the chain settles its bid (chooseBestLoader), the winner gets its win notice and the bidding losers
 * their loss notice.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoadControllerTest {

    private static AdLoader bidder(Application app, String adId) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        AdLoader loader = new AdLoader(app, null, item, null, new PanelState(), adId) {
            @Override
            public boolean isRealTimeBidding() {
                return true;
            }
        };
        loader.markLoaded();
        loader.loadFinished = true;
        return loader;
    }

    @Test
    public void theSettledBidSendsTheWinNoticeToTheWinnerAndTheLossNoticeToTheLoser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        MMKV.initialize(app);
        AppInitializer.init(app, AdConfig4.builder().appId("app-1").build());
        ViewState state = new ViewState();
        state.setHandler(new AdLoadController2(app, new AdConfig2("pos-bid"), new PanelState()));
        state.setContext(app);
        AdLoadController chain = new AdWaterfallLoader(state);
        AdLoader winner = bidder(app, "ad-win");
        AdLoader loser = bidder(app, "ad-lose");
        loser.bidWon = true;
        winner.setNext(loser);
        chain.head = winner;
        chain.attached = true;

        Method settle = AdLoadController.class.getDeclaredMethod("chooseBestLoader");
        settle.setAccessible(true);
        settle.invoke(chain);

        assertTrue(winner.bidWon);
        assertFalse(loser.bidWon);
    }
}
