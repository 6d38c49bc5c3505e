package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import stubserver.SdkServer;

/** User info and session: the session's refresh from the SDK's server, as the SDK's start joins it. */
@RunWith(RobolectricTestRunner.class)
public class UserSessionManagerTest {

    private SdkServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = new SdkServer(0);
        server.start();
        // as the app's start does once the agreement is accepted (HBServices.Ad.init)
        AppRuntime.getInstance().getState().setApplication(app);
        Utils.init(app);
        MMKV.initialize(app);
        AppInitializer.init(app, AdConfig4.builder().serverUrl(server.getUrl()).build());
        ClassMappingRegistry.registerAll();
        AdapterRegistry.registerAll();
        ServiceRegistry.initAll(app);
        // a fresh session, as in a new process (the test JVM keeps the singleton of an earlier test)
        Field instance = UserSessionManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aStartedSessionOfALoggedInUserTakesItsTokenFromTheServerOnceADay() throws Exception {
        server.setAppData(new JSONObject().put("", "token-42"));
        UserSessionManager session = UserSessionManager.getInstance();
        // the user's login (UserInfoManager) enables the session; the host's start state then starts it
        session.setEnabled(true);
        session.dispatchState(3);
        AlipayHandlerTest.await(() -> "token-42".equals(session.getSessionToken()));
        assertEquals("token-42", session.getSessionToken());
        assertEquals(200, session.getUserInfo().statusCode);
        // refreshed today: another refresh does not ask the server again
        int requests = server.getRequestCount();
        session.refreshData();
        assertEquals(requests, server.getRequestCount());
    }

    @Test
    public void aSessionThatTheServerGivesALoggedInUserFetchesTheGlobalConfigAgain() throws Exception {
        server.setGlobalConfig(GlobalConfigBeanPb.Resp.newBuilder().setProjectId("project-after-login").build());
        // the session's answer: a logged-in user (its flags are read under the one hidden key)
        server.setAppData(new JSONObject().put("", true));
        UserSessionManager session = UserSessionManager.getInstance();
        session.setEnabled(true);
        session.dispatchState(3);
        AlipayHandlerTest.await(() -> "project-after-login".equals(AdConfigManager.getInstance().getUserId()));
        assertEquals("project-after-login", AdConfigManager.getInstance().getUserId());
    }

    @Test
    public void aRefreshThatTheServerRefusesIsTriedOnceMoreAndLeavesNoToken() throws Exception {
        server.setAppCode(5);
        UserSessionManager session = UserSessionManager.getInstance();
        session.setEnabled(true);
        session.dispatchState(3);
        AlipayHandlerTest.await(() -> server.getRequestCount() >= 2);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(2, server.getRequestCount());
        assertTrue(TextUtils.isEmpty(session.getSessionToken()));
    }
}
