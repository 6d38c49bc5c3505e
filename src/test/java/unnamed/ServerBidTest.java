package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import testsupport.StartedApp;

/**
 * From the app's start: a server-bidding source (out sort 5) asks the SDK's server (SdkServer at the
 * manifest's SERVER_URL) for its bid and loads at the bid's price. The GDT and Kuaishou source loaders are made as
 * AltAdLoaderCreator / DefaultAdLoaderCreator make them (their dispatch on the hidden platform names never matches),
 * on their platform's source started with the started app's config. Then the winner's win notice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = StartedApp.SANDBOX)
public class ServerBidTest {

    @Rule
    public final StartedApp app = new StartedApp();

    private static PositionConfigBean.PositionConfigItem serverBidding(String posId, int adType) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(posId);
        item.setAdType(adType);
        item.setPriorityS(5);
        return item;
    }

    private static PanelState panel(Activity activity) {
        PanelState panel = new PanelState();
        panel.setContainer(new FrameLayout(activity));
        return panel;
    }

    private static AdLoader loaded(AdLoader loader) throws InterruptedException {
        loader.startLoad();
        StartedApp.await(loader::isLoadSuccess);
        assertTrue(loader.isLoadSuccess());
        return loader;
    }

    private static AdLoader kuaishou(Activity activity, String posId) throws InterruptedException {
        KsAdInitializer source = new KsAdInitializer();
        source.loadAd(activity.getApplication(), AppInitializer.getConfig(), null);
        return loaded(new RewardVideoAdController(activity.getApplication(), source, serverBidding(posId, 1),
                new RecordingListener(new ArrayList<>()), panel(activity), "s" + posId));
    }

    private static AdLoader gdt(Activity activity, String posId) throws InterruptedException {
        GdtSdkInitializer source = new GdtSdkInitializer();
        source.loadAd(activity.getApplication(), AppInitializer.getConfig(), null);
        return loaded(new RewardVideoAdapter2(activity.getApplication(), source, serverBidding(posId, 6),
                new RecordingListener(new ArrayList<>()), panel(activity), "s" + posId));
    }

    @Test
    public void aKuaishouServerBidIsTheLoadersPrice() throws Exception {
        Activity activity = app.launch();
        app.server().putBid("2001", 43.21);

        assertEquals(43.21, kuaishou(activity, "2001").getPrice(), 1e-9);
    }

    /**
     * The notice GETs since the first {@code from} whose path holds these characters in order: a notice's macros
     * (hidden literals, so "") put their values between every two characters of its URL (README).
     */
    private long noticesTo(String path, int from) {
        return app.server().getGets().subList(from, app.server().getGets().size()).stream().filter(get -> {
            int at = 0;
            for (char c : path.toCharArray()) {
                at = get.indexOf(c, at) + 1;
                if (at == 0) {
                    return false;
                }
            }
            return true;
        }).count();
    }

    /** As the chain's pick (AdLoadController) sends them: the winner's win notice, the loser's loss notice. */
    private void assertNotices(AdLoader winner, String winnerId, AdLoader loser, String loserId) throws Exception {
        int notices = app.server().getGets().size();

        loser.notifyBidLoss(winner);
        winner.onBidWin(winner);
        StartedApp.await(() -> app.server().getGets().size() >= notices + 2);
        assertEquals(notices + 2, app.server().getGets().size());
        assertEquals(1, noticesTo("/win/" + winnerId, notices));
        assertEquals(1, noticesTo("/loss/" + loserId, notices));
    }

    @Test
    public void aGdtWinnerAndAKuaishouLoserSendTheirOwnNotices() throws Exception {
        Activity activity = app.launch();
        app.server().putBid("2002", 43.21);
        app.server().putBid("2003", 12.34);
        AdLoader winner = gdt(activity, "2002");
        assertEquals(43.21, winner.getPrice(), 1e-9);

        assertNotices(winner, "2002", kuaishou(activity, "2003"), "2003");
    }

    @Test
    public void aKuaishouWinnerAndAGdtLoserSendTheirOwnNotices() throws Exception {
        Activity activity = app.launch();
        app.server().putBid("2004", 43.21);
        app.server().putBid("2005", 12.34);

        assertNotices(kuaishou(activity, "2004"), "2004", gdt(activity, "2005"), "2005");
    }
}
