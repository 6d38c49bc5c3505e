/*
 * Drives each Kuaishou ad loader against the SDK classes on the test classpath. setUp starts
 * KsAdInitializer with app id 90010. Each test builds a loader from a position item, the shared
 * RecordingListener and a panel whose container is on screen. After load(), the test shows the ad,
 * taps and closes the view StandInAdViews finds for the position, and compares the listener's
 * events in order. Further tests cover a server bid answered over a local socket, a failing
 * position, an unstarted source and the web key read from AdSourceIdRegistry.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.StandInAdViews.close;
import static unnamed.StandInAdViews.tap;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;
import com.yao.guang.adcore.global.AdSourceType;
import com.yao.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;
import com.yao.guang.base.net.proto.bean.NetProtobuf;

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
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Kuaishou: the Kuaishou source (KsAdInitializer) starts the SDK, and each Kuaishou source loader,
 * made as DefaultAdLoaderCreator / AdLoaderFactory6 make it (their dispatch on the hidden platform name never matches
 * here), loads its ad on the SDK stand-in and shows it, with the events going to the caller's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class KsRewardBiddingAdTest {

    private Application app;
    private Activity activity;
    private KsAdInitializer source;
    private FrameLayout container;
    /**
     * RecordingListener appends every listener event here, and each test checks the whole
     * sequence, so order matters.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        MMKV.initialize(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        AppInitializer.init(app, AdConfig4.builder().appId("90010").build());
        source = new KsAdInitializer();
        // Starting the source here gives every loader a ready source;
        // theSourceStaysUnreadyWithoutAnAppId confirms that it is ready.
        source.loadAd(app, AppInitializer.getConfig(), null);
    }

    /**
     * A new panel for each loader, with the activity's content view as its container; splash, feed
     * and draw ads have to end up attached to it.
     */
    private PanelState panel() {
        PanelState panel = new PanelState();
        panel.setContainer(container);
        return panel;
    }

    /**
     * posId becomes the ad id the SDK loads and adType the kind of ad. The tests below use 1 for
     * reward video, 2 for full screen, 7 for splash, 9 for interstitial, 4 for feed, 5 for draw, 3
     * for native and 11 for interaction.
     */
    private static PositionConfigBean.PositionConfigItem item(String posId, int adType) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(posId);
        item.setAdType(adType);
        return item;
    }

    private final AdListener listener = new RecordingListener(events);

    /**
     * Idling the main looper runs the SDK callbacks that startLoad posted, and the loader has to
     * report loaded afterwards.
     */
    private void load(AdLoader loader) {
        loader.startLoad();
        ShadowLooper.idleMainLooper();
        assertTrue(loader.isLoaded());
    }

    private View adView(String posId) {
        // Finds the view shown in the activity for this position id.
        return StandInAdViews.adView(activity, posId);
    }

    @Test
    public void rewardVideoLoadsShowsAndRewards() {
        RewardVideoAdController loader = new RewardVideoAdController(app, source, item("1001", 1), listener, panel(), "s1");
        load(loader);

        loader.show(activity, 0);
        View ad = adView("1001");
        tap(ad);
        close(ad);
        // The reward video reports rewarded, completed and then started, all before closed, and
        // this test pins that order.
        assertEquals(List.of("exposed", "clicked", "rewarded", "completed", "started", "closed"), events);
    }

    @Test
    public void fullScreenVideoLoadsAndShows() {
        KsFullScreenVideoAdapter loader = new KsFullScreenVideoAdapter(app, source, item("1002", 2), listener, panel(), "s2");
        load(loader);

        loader.show(activity, 0);
        close(adView("1002"));
        // No tap here, so clicked is absent from the sequence.
        assertEquals(List.of("exposed", "rewarded", "started", "closed"), events);
    }

    @Test
    public void splashShowsInTheCallersContainerUntilSkipped() {
        SplashAd3 loader = new SplashAd3(app, source, item("1003", 7), listener, panel(), "s3");
        load(loader);

        loader.show(activity, 0);
        View ad = adView("1003");
        // The splash view is attached directly to the panel's container.
        assertEquals(container, ad.getParent());
        tap(ad);
        close(ad);
        assertEquals(List.of("exposed", "clicked", "closed"), events);
    }

    @Test
    public void interstitialLoadsAndShows() {
        InterstitialAdLoader loader = new InterstitialAdLoader(app, source, item("1004", 9), listener, panel(), "s4");
        load(loader);
        // The interstitial reports INTERACTION as its source type, and its events begin with shown
        // rather than exposed.
        assertEquals(AdSourceType.INTERACTION, loader.getAdSourceType());

        loader.show(activity, 0);
        View ad = adView("1004");
        tap(ad);
        close(ad);
        assertEquals(List.of("shown", "clicked", "closed"), events);
    }

    @Test
    public void feedAdGoesInTheCallersContainer() {
        KsFeedAdLoader loader = new KsFeedAdLoader(app, source, item("1005", 4), listener, panel(), "s5");
        load(loader);

        loader.show(activity, 0);
        View ad = adView("1005");
        assertEquals(container, ad.getParent());
        tap(ad);
        close(ad);
        assertEquals(List.of("exposed", "clicked", "closed"), events);
    }

    @Test
    public void drawAdGoesInTheCallersContainer() {
        KsDrawAdPresenter loader = new KsDrawAdPresenter(app, source, item("1006", 5), listener, panel(), "s6");
        load(loader);

        loader.show(activity, 0);
        View ad = adView("1006");
        assertEquals(container, ad.getParent());
        tap(ad);
        // The draw ad is never closed, so the sequence ends at clicked.
        assertEquals(List.of("shown", "clicked"), events);
    }

    @Test
    public void nativeAdIsDrawnByThePositionsTemplate() {
        KsNativeAdLoader loader = new KsNativeAdLoader(app, source, item("1007", 3), listener, panel(), "s7");
        load(loader);
        // adItem is a KuaishouNativeAd; showing it draws the position's template into the
        // container.
        assertTrue(loader.adItem instanceof KuaishouNativeAd);

        loader.show(activity, 0);
        // The template is added in posted work, so the looper is idled before the children are
        // counted.
        ShadowLooper.idleMainLooper();
        assertEquals(1, container.getChildCount());
        assertEquals(List.of("exposed"), events);
    }

    @Test
    public void interactionAdIsDrawnByAnInterstitialTemplate() {
        InteractionAd loader = new InteractionAd(app, source, item("1008", 11), listener, panel(), "s8");
        load(loader);
        assertEquals(AdSourceType.INTERACTION, loader.getAdSourceType());

        loader.show(activity, 0);
        ShadowLooper.idleMainLooper();
        // The interaction ad's template arrives as a ViewGroup, as the first child of the
        // container.
        assertTrue(container.getChildAt(0) instanceof ViewGroup);
        assertEquals(List.of("exposed"), events);
    }

    @Test
    public void aServerBidLoadsTheAdAtTheBidServersPrice() throws Exception {
        // The bid answer has result 1 and one ad bid at ecpm 1234; the loader's floor price reads
        // this as 12.34, that is 1234 / 100.
        KuaiShouS2SBiddingBean.Resp bid = KuaiShouS2SBiddingBean.Resp.newBuilder()
                .setKsOriginResponse(KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder().setResult(1)
                        .addAdBids(KuaiShouS2SBiddingBean.AdBids.newBuilder().setEcpm(1234).setBidEcpm(1234)))
                .build();
        List<KuaiShouS2SBiddingBean.Req> requests = new ArrayList<>();
        // A backlog of 1 on the loopback address: the one request expected comes from this
        // process.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // accept() blocks, so the server answers on its own thread while this thread drives
            // the load.
            Thread bidServer = new Thread(() -> answerOneRequest(server, bid, requests));
            bidServer.start();
            // Re-initialising with the socket's port points the server URL at the bid server, and
            // the registries and services are then set up as the app's start does.
            AppInitializer.init(app, AdConfig4.builder().appId("90010")
                    .serverUrl("http://127.0.0.1:" + server.getLocalPort()).build());
            ClassMappingRegistry.registerAll();
            ServiceRegistry.initAll(app);
            PositionConfigBean.PositionConfigItem item = item("1009", 1);
            // Unlike the plain reward item, this one carries priorityS 5, and its load reaches the
            // bid server below.
            item.setPriorityS(5);
            RewardVideoAdController loader = new RewardVideoAdController(app, source, item, listener, panel(), "s10");
            loader.startLoad();
            // Polls at most 200 times at 25 ms each, about five seconds, and idles the looper
            // every round so callbacks posted from the network thread get to run.
            for (int i = 0; i < 200 && !loader.isLoaded(); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(25);
            }
            assertTrue(loader.isLoaded());
            // The request the server parsed carries position 1009 as a number.
            assertEquals(1009, requests.get(0).getAdImpInfo(0).getPosId());
            assertEquals(12.34, loader.getFloorPrice(), 1e-9);
        }
    }

    /** The bid server: answers one request with the bid, in the protobuf envelope of the SDK's server. */
    private static void answerOneRequest(ServerSocket server, KuaiShouS2SBiddingBean.Resp bid,
                                         List<KuaiShouS2SBiddingBean.Req> requests) {
        // Reads header lines up to the blank line, keeping Content-Length, and then reads exactly
        // that many body bytes. A request without that header leaves the length at 0 and gives an
        // empty body.
        try (Socket socket = server.accept()) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            int length = 0;
            for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                if (line.toLowerCase(java.util.Locale.ROOT).startsWith("content-length:")) {
                    // "content-length:" is 15 characters long, so the rest of the line, trimmed,
                    // is the number.
                    length = Integer.parseInt(line.substring(15).trim());
                }
            }
            byte[] body = new byte[length];
            in.readFully(body);
            requests.add(KuaiShouS2SBiddingBean.Req.parseFrom(body));
            // The bid goes in as the data of a NetProtobuf.Response with code 0.
            byte[] answer = NetProtobuf.Response.newBuilder().setCode(0).setData(bid.toByteString()).build().toByteArray();
            OutputStream out = socket.getOutputStream();
            // An exact Content-Length plus Connection: close lets the client read the whole
            // answer, and the socket is then closed by the try block.
            out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + answer.length + "\r\nConnection: close\r\n\r\n")
                    .getBytes(StandardCharsets.US_ASCII));
            out.write(answer);
            out.flush();
        } catch (IOException e) {
            // An I/O failure ends the server thread with an unchecked exception; the test then
            // sees no load within its polling.
            throw new UncheckedIOException(e);
        }
    }

    @Test
    public void anUnusablePositionEndsTheLoadWithTheSdksError() {
        // At position 0 the SDK fails the load, and the error message begins with
        // StandInAdServer's bad-position code.
        RewardVideoAdController loader = new RewardVideoAdController(app, source, item("0", 1), listener, panel(), "s9");
        loader.startLoad();
        ShadowLooper.idleMainLooper();
        assertFalse(loader.isLoaded());
        assertTrue(loader.isFailed());
        assertTrue(loader.getErrorMessage().startsWith(String.valueOf(com.kwad.sdk.api.StandInAdServer.ERROR_BAD_POSITION)));
    }

    @Test
    public void theSourceStaysUnreadyWithoutAnAppId() {
        // The source started in setUp is ready, while a new one started with a config that has no
        // appId stays unready.
        assertTrue(source.isReady());
        KsAdInitializer unstarted = new KsAdInitializer();
        unstarted.loadAd(app, AdConfig4.builder().build(), null);
        assertFalse(unstarted.isReady());
    }

    @Test
    public void theSdksWebKeyIsTheSecretThatTheServerListsForTheSource() {
        AdSourceIDConfig ids = new AdSourceIDConfig();
        ids.appId = "90010";
        ids.appSecret = "web-key";
        AdSourceIdRegistry.getInstance().getConfigs();
        // under "", the name that the source's hidden platform name reads here
        AdSourceIdRegistry.getInstance().putAll(Collections.singletonMap("", ids));
        try {
            assertEquals("web-key", AppInitializer.getConfig().getSecretValue());
        } finally {
            // The reset in finally keeps the added entry out of later tests that share the
            // registry singleton.
            AdSourceIdRegistry.reset();
        }
    }
}
