package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import com.syvetor.basis.widget.FeedAdContainerView;
import com.yao.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import testsupport.StartedApp;

/**
 * Job 34: each ad that the program shows goes to the price and show recorders (AdManager), which report to the SDK's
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

    private List<String> reports() {
        return app.server().getJsonBodies().stream().map(body -> body.opt("")).filter(JSONObject.class::isInstance)
                .map(report -> ((JSONObject) report).optString("")).collect(Collectors.toList());
    }

    @Test
    public void twoShownAdsAreCountedAndPriced() throws Exception {
        app.server().putPosition("f34a", feed("c34a", 12.34));
        app.server().putPosition("f34b", feed("c34b", 56.78));
        Activity activity = app.launch();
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
}
