package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.syvetor.basis.widget.FeedAdContainerView;
import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.pb.AdConfigProto;
import com.yao.guang.adcore.ad.loader.AdLoader;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import testsupport.StartedApp;

/**
 * Each ad that the program shows goes to the price and show recorders (AdManager), which report to the SDK's
 * server: its price (BiddingAdapter for a server-bidding source, BaiduPriceLoader for a feed) and the counts of shown
 * ads (AdLoadCounter, CounterStore). The reports' keys are hidden literals: each report stands under "" with its value.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = StartedApp.SANDBOX)
public class AdManagerTest {

    @Rule
    public final StartedApp app = new StartedApp();

    /** A feed position whose one source bids on the server (out sort 5) at the config's price. */
    private static AdConfigProto.AdConfigResp feed(String codeId, double price) {
        return AdConfigProto.AdConfigResp.newBuilder().setAdPositionType(4)
                .addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder().setAdId(codeId)
                        .setAdPlatform(new TtAdSdkManager().fetchUnitId()).setAdType(4).setOutSort(5).setEcpm(price))
                .build();
    }

    /** The started app, with two feed positions on the server. */
    private Activity launchWithTwoFeeds() throws Exception {
        app.server().putPosition("f34a", feed("c34a", 12.34));
        app.server().putPosition("f34b", feed("c34b", 56.78));
        return app.launch();
    }

    private List<String> reports() {
        return app.server().getJsonBodies().stream().map(body -> body.opt("")).filter(JSONObject.class::isInstance)
                .map(report -> ((JSONObject) report).optString("")).collect(Collectors.toList());
    }

    /** Two feed ads that the started app shows; returns how many reports the server had before them. */
    private int showTwoAds(Activity activity) throws Exception {
        FeedAdContainerView page = new FeedAdContainerView(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(page);
        FeedAdManager manager = new FeedAdManager(page, activity);
        int before = reports().size();

        for (String id : new String[]{"f34a", "f34b"}) {
            JSONObject ad = new JSONObject().put("", id);
            List<String> heard = new CopyOnWriteArrayList<>();
            manager.loadAd(ad, heard::add);
            StartedApp.await(() -> heard.contains("{\"\":3}"));
            manager.onComponentShown(ad);
        }
        return before;
    }

    @Test
    public void twoShownAdsAreCountedAndPriced() throws Exception {
        int before = showTwoAds(launchWithTwoFeeds());
        // the start's own reports may still come in after them: wait for what the two ads send
        StartedApp.await(() -> {
            List<String> sent = reports().subList(before, reports().size());
            return Collections.frequency(sent, "12.34") >= 2 && Collections.frequency(sent, "56.78") >= 2
                    && sent.stream().filter(report -> report.matches("[0-9]+")).count() >= 4;
        });

        List<String> shown = reports().subList(before, reports().size());
        assertEquals(shown.toString(), 2, Collections.frequency(shown, "12.34"));
        assertEquals(shown.toString(), 2, Collections.frequency(shown, "56.78"));
        // the counts of shown ads (AdLoadCounter) and of ads today (CounterStore), one of each per ad
        assertEquals(shown.toString(), 4, shown.stream().filter(report -> report.matches("[0-9]+")).count());
    }

    /**
     * The records that shown ads leave (the revenue trackers' price record, the show counts) stand under the hidden
     * key of the bid records' store: a Baidu load, whose request starts the bid records (BidRecordCache), still loads
     * once one of them is there (the shown ads' background writes under that key take turns with a plain count, which
     * reads as nothing). The Baidu reward video loader is made as the Baidu provider (AdLoaderFactory2) makes it, on
     * the Baidu source started with the started app's config.
     */
    @Test
    public void aBaiduLoadAfterTwoShownAdsLoads() throws Exception {
        Activity activity = launchWithTwoFeeds();
        AdSdkInitializer source = new AdSdkInitializer();
        source.loadAd(activity.getApplication(), AppInitializer.getConfig(), null);
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("b34");
        item.setAdType(6);
        PanelState panel = new PanelState();
        panel.setContainer(new FrameLayout(activity));
        AdLoader loader = new AdLoaderFactory2().createLoader(activity.getApplication(), source, item,
                new RecordingListener(new ArrayList<>()), panel, "s34");

        showTwoAds(activity);
        // the load starts as soon as one of their records is under the key (their writes go on in the background)
        MMKV store = MmkvStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        for (long end = System.currentTimeMillis() + 5000; store.decodeString(key, "").isEmpty()
                && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
        }

        loader.startLoad();
        StartedApp.await(loader::isLoaded);
        assertTrue(loader.isLoaded());
    }
}
