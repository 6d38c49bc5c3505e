/*
 * Checks a source's daily show limit through AdLoadBuilder.evaluateItem. A source priced above the
 * position's eCPM limit of 10 has each show counted under its record key and is refused a loader
 * once the count reaches its max show count. The count is read back from PositionConfigCache, and
 * a cheaper source is shown freely and never counted. evaluate builds a fresh request on each
 * call, so only the stored counts carry over between calls.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testsupport.StartedApp;

/**
 * A source whose price reaches the position's eCPM limit counts its shows (AdLoader.show), the count is
 * stored (MMKV, PositionConfigCache) for the next start of the program, and once it reaches the source's daily
 * show limit AdLoadBuilder no longer makes a loader of that source.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = StartedApp.SANDBOX)
public class AdLoadCounter2Test {

    @Rule
    public final StartedApp started = new StartedApp();
    private Application app;

    @Before
    public void setUp() throws Exception {
        started.launch();
        app = RuntimeEnvironment.getApplication();
    }

    private AdLoadBuilder.LoadResult evaluate(PositionConfigBean.PositionConfigItem item) {
        PositionConfigBean config = new PositionConfigBean();
        // The limit that decides counting: the source at 20 is above it, the one at 5 below it.
        config.setEcpmLimit(10);
        AdLoadBuilder.LoadRequest request = new AdLoadBuilder.LoadRequest();
        request.placeId = "pos-limit";
        request.context = app;
        request.positionConfig = config;
        request.session = new AdLoadController2(app, new AdConfig2("pos-limit"), new PanelState());
        request.listener = new AdConfig2("pos-limit");
        // A null loader in the result means the source was refused; reason then says why, and the
        // asserts print it as their message.
        return AdLoadBuilder.evaluateItem(request, item, new AdConfig3.PositionAdType(), null);
    }

    private static PositionConfigBean.PositionConfigItem source(String adId, double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        item.setAdPositionID("pos-limit");
        item.setAdPlatform(new TtAdSdkManager().fetchUnitId());
        item.setAdType(2);
        item.setThirdEcpm(ecpm);
        // Two shows are allowed, so after two shows a further evaluate of this source is refused.
        item.setMaxShowCount(2);
        return item;
    }

    @Test
    public void showsAreCountedStoredAndLimitedAsTheConfigSays() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PositionConfigBean.PositionConfigItem item = source("ad-limited", 20);
        // Each pass still gets a loader, and each show raises the count from 0 to 1, then to 2.
        for (int i = 0; i < 2; i++) {
            AdLoadBuilder.LoadResult result = evaluate(item);
            assertNotNull(result.reason, result.loader);
            result.loader.show(activity, 0);
        }
        assertEquals(2, AdLoadCounter2.getInstance().getStringCount(item.getRecordShowCountKey()));
        // A count of 2 equals the max show count of 2, so no loader is made.
        assertNull(evaluate(item).loader);

        // what the next start of the program reads
        AdStrategyManagerTest.await(() -> PositionConfigCache.loadPositionShowStats()
                .adPositionCurrentShowCounts.containsKey(item.getRecordShowCountKey()));
        // The stats were awaited above because the stored count may appear only some time after
        // the show calls.
        assertEquals(Integer.valueOf(2), PositionConfigCache.loadPositionShowStats()
                .adPositionCurrentShowCounts.get(item.getRecordShowCountKey()));

        // a source below the eCPM limit is neither counted nor limited
        PositionConfigBean.PositionConfigItem cheap = source("ad-cheap", 5);
        for (int i = 0; i < 3; i++) {
            AdLoadBuilder.LoadResult result = evaluate(cheap);
            assertNotNull(result.reason, result.loader);
            result.loader.show(activity, 0);
        }
        // Three shows at eCPM 5, under the limit of 10, leave the count at 0 even though the max
        // show count is 2.
        assertEquals(0, AdLoadCounter2.getInstance().getStringCount(cheap.getRecordShowCountKey()));
    }
}
