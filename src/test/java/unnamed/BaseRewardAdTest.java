/*
 * Builds each GDT loader class directly, choosing it by ad type in loader(), and checks the
 * listener's event order after load, show, tap and close on StandInAdViews. Further tests cover
 * three more things: a native template taking the place of a caller's already placed layout, and
 * an empty position id failing with the SDK's error code. They also cover a server bid fetched
 * from a loopback HTTP server and the win and loss prices a reward loader computes. setUp starts
 * GdtSdkInitializer with an app id before any loader is built, and tearDown clears
 * StandInAdServer.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.StandInAdViews.close;
import static unnamed.StandInAdViews.isIn;
import static unnamed.StandInAdViews.tap;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.Utils;
import com.qq.e.ads.StandInAdServer;
import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;
import com.yao.guang.base.net.proto.bean.NetProtobuf;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * GDT: each GDT source loader, made as AltAdLoaderCreator / AdLoaderFactory5 make it (their dispatch on the
 * hash of the hidden platform name never matches here), loads its ad on the SDK stand-in and shows it, with the
 * events going to the caller's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseRewardAdTest {

    private Application app;
    private Activity activity;
    private GdtSdkInitializer source;
    private FrameLayout container;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        MMKV.initialize(app);
        AppInitializer.init(app, AdConfig4.builder().appId("1101152570").build());
        source = new GdtSdkInitializer();
        // Loaders are built around this started source, so it has to be loaded before any test
        // makes a loader.
        source.loadAd(app, AppInitializer.getConfig(), null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    @After
    public void tearDown() {
        // Drops the positions and notices recorded through StandInAdServer's static calls so tests
        // don't see each other's ads.
        StandInAdServer.clear();
    }

    private PositionConfigBean.PositionConfigItem item(String posId, int adType) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(posId);
        item.setAdType(adType);
        return item;
    }

    private PanelState panel() {
        PanelState panel = new PanelState();
        // Each loader gets a new panel, but all panels point at the one container set as the
        // activity's content.
        panel.setContainer(container);
        return panel;
    }

    /** The loader that AdLoaderFactory5 makes for this ad type (its dispatch on the hidden platform name never matches here). */
    private AdLoader loader(String posId, int adType) {
        // A new RecordingListener per loader, all writing into the same events list; in a test
        // with more than one loader their events interleave in order of arrival.
        AdListener listener = new RecordingListener(events);
        // The tag is "s" followed by the position id, e.g. "s3006".
        String tag = "s" + posId;
        // Any ad type not listed falls to SplashAd2, a different class from the SplashAdAdapter2
        // used for type 8.
        switch (adType) {
            case 3: return new NativeExpressAdLoader(app, source, item(posId, adType), listener, panel(), tag);
            case 6: return new RewardVideoAdapter2(app, source, item(posId, adType), listener, panel(), tag);
            case 7: return new NativeAdAdapter(app, source, item(posId, adType), listener, panel(), tag);
            case 8: return new SplashAdAdapter2(app, source, item(posId, adType), listener, panel(), tag);
            case 9: return new InterstitialAdAdapter(app, source, item(posId, adType), listener, panel(), tag);
            case 10: return new BannerAd(app, source, item(posId, adType), listener, panel(), tag);
            case 11: return new NativeAdLoader2(app, source, item(posId, adType), listener, panel(), tag);
            case 12: return new GdtInterstitialAdapter(app, source, item(posId, adType), listener, panel(), tag);
            case 13: return new RewardVideoAd2(app, source, item(posId, adType), listener, panel(), tag);
            default: return new SplashAd2(app, source, item(posId, adType), listener, panel(), tag);
        }
    }

    private AdLoader loaded(String codeId, int adType) {
        AdLoader loader = loader(codeId, adType);
        loader.startLoad();
        // Idles the main looper so queued load callbacks run before isLoadSuccess is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(loader.isLoadSuccess());
        return loader;
    }

    private View adView(String codeId) {
        return StandInAdViews.adView(activity, codeId);
    }

    /**
     * Returns the shared events list, so it holds everything recorded since setUp; calling this
     * twice in one test would mix both ads' events.
     */
    private List<String> showTapClose(String posId, int adType) {
        loaded(posId, adType).show(activity, 0);
        View ad = adView(posId);
        tap(ad);
        close(ad);
        return events;
    }

    @Test
    public void rewardVideoLoadsShowsAndRewards() {
        // Reward video order: exposure, click, reward, completion, start, close.
        assertEquals(List.of("exposed", "clicked", "rewarded", "completed", "started", "closed"), showTapClose("3006", 6));
    }

    @Test
    public void fullScreenVideoShowsOverTheActivity() {
        // Type 12 rewards before "started" but reports no completion.
        assertEquals(List.of("exposed", "clicked", "rewarded", "started", "closed"), showTapClose("3012", 12));
    }

    @Test
    public void splashShowsInTheCallersContainerUntilClosed() {
        loaded("3008", 8).show(activity, 0);
        View ad = adView("3008");
        assertEquals(container, ad.getParent());
        tap(ad);
        close(ad);
        assertEquals(List.of("exposed", "clicked", "closed"), events);
    }

    @Test
    public void interstitialShowsOverTheActivity() {
        assertEquals(List.of("shown", "clicked", "closed"), showTapClose("3009", 9));
    }

    @Test
    public void expressFeedAdGoesInTheCallersContainer() {
        loaded("3003", 3).show(activity, 0);
        // isIn accepts the ad view nested anywhere inside the container, while the splash test
        // requires it as a direct child.
        assertTrue(isIn(adView("3003"), container));
        tap(adView("3003"));
        close(adView("3003"));
        assertEquals(List.of("exposed", "clicked", "closed"), events);
    }

    @Test
    public void bannerGoesInTheCallersContainer() {
        loaded("3010", 10).show(activity, 0);
        assertTrue(isIn(adView("3010"), container));
        tap(adView("3010"));
        close(adView("3010"));
        assertEquals(List.of("exposed", "clicked", "closed"), events);
    }

    @Test
    public void nativeAdIsDrawnByThePositionsTemplateAndShownOnce() {
        loaded("3007", 7).show(activity, 0);
        ShadowLooper.idleMainLooper();
        // The native template adds exactly one child to the container and reports exposure only,
        // with no click or close.
        assertEquals(1, container.getChildCount());
        assertEquals(List.of("exposed"), events);
    }

    /**
     * The caller's own layout, already placed among other views: the SDK's ad container takes the layout's place in
     * its parent, with its size, and the layout fills it.
     */
    @Test
    public void aPlacedLayoutKeepsItsPlaceInItsParentWhenDrawnIn() {
        AdLoader loader = loaded("3007", 7);
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        NativeAdLayout layout = AdStyleFactory.createLegacyStyle(1, activity, page, new NativeAdSample(), false);
        // The layout's container gets height 0 with weight 1 between two 100-pixel views, so in an
        // 800-pixel page it takes 800 − 100 − 100 = 600.
        LinearLayout.LayoutParams size = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f);
        page.addView(new View(activity), LinearLayout.LayoutParams.MATCH_PARENT, 100);
        page.addView(layout.getContainer(), size);
        page.addView(new View(activity), LinearLayout.LayoutParams.MATCH_PARENT, 100);

        // renderView puts its own container in the layout's slot, so the page still has three
        // children.
        NativeAdLayout drawn = loader.renderView(layout);

        assertEquals(3, page.getChildCount());
        assertSame(drawn.getContainer(), page.getChildAt(1));
        // The same LayoutParams object moves to the new container, carrying the weight and size
        // over.
        assertSame(size, page.getChildAt(1).getLayoutParams());
        page.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 480, 800);
        assertEquals(600, drawn.getContainer().getHeight());
        // The original layout's container fills the drawn one, so it measures 600 too.
        assertEquals(600, layout.getContainer().getHeight());
    }

    @Test
    public void anEmptyPositionIdEndsTheLoadWithTheSdksError() {
        AdLoader loader = loader("", 9);
        loader.startLoad();
        ShadowLooper.idleMainLooper();
        assertFalse(loader.isLoadSuccess());
        // The loader's error message begins with the SDK's bad-position code.
        assertTrue(loader.getErrorMessage().startsWith(String.valueOf(StandInAdServer.ERROR_BAD_POSITION)));
    }

    /**
     * A server-bidding source asks the SDK's server for its bid (GdtBiddingSource) and loads at the bid's
     * price.
     */
    @Test
    public void aServerBidLoadsAtTheBidsPrice() throws Exception {
        // One seat with one bid priced 1234, plus token "t1" and win and loss URLs; the loader
        // turns 1234 into an ecpm of 12.34.
        GDTS2SBiddingBean.Resp bid = GDTS2SBiddingBean.Resp.newBuilder().setToken("t1")
                .addSeatbid(GDTS2SBiddingBean.SeatBid.newBuilder()
                        .addBid(GDTS2SBiddingBean.Bid.newBuilder().setPrice(1234).setNurl("/win").setLurl("/loss")))
                .build();
        // The server thread adds bodies while the test thread reads them; CopyOnWriteArrayList
        // gives safe concurrent access without locks.
        List<byte[]> bodies = new CopyOnWriteArrayList<>();
        // Port 0 picks a free loopback port; closing the socket at the end of the try makes accept
        // throw, which stops the server thread.
        try (ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            new Thread(() -> serve(server, NetProtobuf.Response.newBuilder().setData(bid.toByteString()).build(), bodies)).start();
            // Re-initialising with serverUrl sends the app's requests to the local server; the
            // registries are set up after this config is in place.
            AppInitializer.init(app, AdConfig4.builder().appId("1101152570")
                    .serverUrl("http://127.0.0.1:" + server.getLocalPort()).build());
            ClassMappingRegistry.registerAll();
            ServiceRegistry.initAll(app);
            PositionConfigBean.PositionConfigItem item = item("3013", 6);
            // setPriorityS(5) makes this loader ask the server for a bid before it loads.
            item.setPriorityS(5);
            AdLoader loader = new RewardVideoAdapter2(app, source, item, new RecordingListener(events), panel(), "s13");
            loader.startLoad();
            // The bid arrives over a real socket on another thread, so idling the looper is not
            // enough; await polls until the load succeeds.
            AdController4Test.await(loader::isLoadSuccess);
            assertTrue(loader.isLoadSuccess());
            // the app's own requests to that address come there too: one body is GDT's bid request for this position
            assertEquals(1, bodies.stream().filter(body -> {
                try {
                    return GDTS2SBiddingBean.Req.parseFrom(body).getImp(0).getTagid().equals("3013");
                } catch (Exception notABidRequest) {
                    return false;
                }
            }).count());
            // The bid's 1234, read as cents, gives 12.34.
            assertEquals(12.34, loader.getEcpm(), 1e-9);
        }
    }

    /**
     * updateEcpm sets the price without any load, so the bid arithmetic can be tested on its own.
     */
    private BaseRewardAd priced(String posId, double ecpm) {
        BaseRewardAd loader = (BaseRewardAd) loader(posId, 6);
        loader.updateEcpm(ecpm);
        return loader;
    }

    /** The winner takes its own price in cents for its win notice, its fraction kept. */
    @Test
    public void theWinnersPriceIsTakenInCentsWithItsFraction() {
        BaseRewardAd[] winners = {priced("3021", 12.34), priced("3022", 12.99), priced("3023", 13.00)};
        for (BaseRewardAd winner : winners) {
            // Each loader wins against itself, so its win price comes from its own price.
            winner.onBidWin(winner);
        }
        // 12.34 → 1234 and 12.99 → 1299 differ by 65, and 13.00 → 1300 is one more; dropping the
        // fraction would make the first difference 0.
        assertEquals(winners[0].winPriceCents + 65, winners[1].winPriceCents);
        assertEquals(winners[1].winPriceCents + 1, winners[2].winPriceCents);
    }

    /** A loser bids for its loss notice a few cents under its own price, and never below zero. */
    @Test
    public void theLosersBidIsJustUnderItsOwnPriceAndNeverNegative() {
        BaseRewardAd loser = priced("3024", 10.00);
        loser.onBidLoss(priced("3025", 20.00));
        // From 10.00, i.e. 1000 cents, the loss bid lands 1 to 5 cents under: 995 to 999.
        assertTrue(loser.biddingPrice >= 995 && loser.biddingPrice <= 999);

        BaseRewardAd cheapest = priced("3026", 0.01);
        cheapest.onBidLoss(priced("3027", 0));
        // At 0.01, i.e. 1 cent, taking a few cents off would go below zero, so the bid is held at
        // 0.
        assertEquals(0, cheapest.biddingPrice);
    }

    /** The SDK's server: keeps each request's body and answers the first (the bid) with the given answer. */
    private static void serve(ServerSocket server, NetProtobuf.Response bidAnswer, List<byte[]> bodies) {
        // Each accepted connection carries one request; the loop runs until the server socket
        // closes.
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                int length = 0;
                // Reads header lines up to the blank line, keeping only Content-Length;
                // DataInputStream.readLine splits on CR or LF, which suits ASCII headers.
                for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                    if (line.toLowerCase(java.util.Locale.ROOT).startsWith("content-length:")) {
                        // 15 is the length of "content-length:", so what follows is the number.
                        length = Integer.parseInt(line.substring(15).trim());
                    }
                }
                // With no Content-Length header the length stays 0 and readFully reads nothing.
                byte[] body = new byte[length];
                in.readFully(body);
                bodies.add(body);
                // Only the first body gets the bid answer and later ones get an empty body, so the
                // test depends on the bid request being the first to arrive.
                byte[] answer = bodies.size() == 1 ? bidAnswer.toByteArray() : new byte[0];
                OutputStream out = socket.getOutputStream();
                // An exact Content-Length with Connection: close lets the client stop reading at
                // the answer's last byte.
                out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + answer.length + "\r\nConnection: close\r\n\r\n")
                        .getBytes(StandardCharsets.US_ASCII));
                out.write(answer);
                out.flush();
            } catch (IOException e) {
                return;
            }
        }
    }
}
