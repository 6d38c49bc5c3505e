package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;
import com.yao.guang.R;
import com.yao.guang.pack.activity.LogoutTipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The privacy policy at the start: the dialog, a refusal, the consent, and a start after consent, asked
 * for as MainActivity does through the app's ConsentProvider (HBMainBusinessService.getConsentProvider). Whether a
 * first start shows the dialog rests on the user's state that requestPolicyThen reads under hidden keys, which all
 * read "": the dialog is opened here as requestPolicyThen opens it (checkPolicy).
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyManagerTest {

    private final List<String> heard = new ArrayList<>();
    private final LoadStateListener listener = new LoadStateListener() {
        @Override
        public void onLoadStart() {
            heard.add("start");
        }

        @Override
        public void onStateChanged(int state) {
            heard.add("state " + state);
        }
    };

    /** The dialog as requestPolicyThen opens it when the user's state asks for it (checkPolicy). */
    private AlertDialog answer(Activity activity, int button) {
        PrivacyPolicyManager.checkPolicy(PrivacyPolicyManager.getInstance(), activity, listener);
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(heard.toString(), dialog != null && dialog.isShowing());
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    /** The SDK as the app's start sets it up once the agreement is accepted (HBServices.Ad.init). */
    private static Application startSdk() {
        Application app = RuntimeEnvironment.getApplication();
        AppRuntime.getInstance().getState().setApplication(app);
        Utils.init(app);
        MMKV.initialize(app);
        AppInitializer.init(app, AdConfig4.builder().serverUrl("http://127.0.0.1:9").build());
        return app;
    }

    /** A new process: the manager reads the user's consent again from its store (the JVM keeps the singleton). */
    private static void newProcess() throws Exception {
        Field instance = PrivacyPolicyManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void onlyConsentLetsTheStartGoOnAndItIsRemembered() {
        startSdk();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        answer(activity, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("[state 0, state 2]", heard.toString());
        assertFalse(PrivacyPolicyManager.getInstance().isRevoked());

        heard.clear();
        answer(activity, DialogInterface.BUTTON_POSITIVE);
        assertEquals("[state 0, state 1, start]", heard.toString());
        assertTrue(PrivacyPolicyManager.getInstance().isRevoked());

        heard.clear();
        ConsentConfig.getInstance().requestConsent(activity, listener);
        assertEquals("consent is remembered: no dialog", "[start]", heard.toString());
    }

    /**
     * Logout: the host's "withdraw consent" (showRevokePolicy), confirmed, logs the user out: the app says
     * so and closes its screens (then the process exits), and the next start no longer holds the consent.
     */
    @Test
    public void withdrawingTheConsentLogsOutAndTheNextStartHasNoConsent() throws Exception {
        Application app = startSdk();
        newProcess();
        PrivacyPolicyManager.applyRevoke(PrivacyPolicyManager.getInstance());
        newProcess();
        assertTrue("the consent is kept", PrivacyPolicyManager.getInstance().isRevoked());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        PrivacyPolicyManager.getInstance().showRevokePolicy(activity);
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(app.getString(R.string.logout_operating), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        newProcess();
        assertFalse(PrivacyPolicyManager.getInstance().isRevoked());
        newProcess();
    }

    /**
     * The server's notice that the account is signed off: the start waits behind the sign-off tip, and goes on when
     * the user closes the tip with the back key as with its button.
     */
    @Test
    public void theStartGoesOnWhenTheSignOffTipIsClosedWithTheBackKey() throws Exception {
        Application app = startSdk();
        newProcess();
        PrivacyPolicyManager.applyRevoke(PrivacyPolicyManager.getInstance());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdInfo3 notice = new AdInfo3();
        notice.statusCode = 200;
        notice.hidden = true;
        notice.clickable = true;
        NoticeManager.getInstance().handleResponse(notice);
        try {
            PrivacyPolicyManager.checkPolicy(PrivacyPolicyManager.getInstance(), activity, listener);
            Intent tip = shadowOf(app).getNextStartedActivity();
            assertEquals(LogoutTipActivity.class.getName(), tip.getComponent().getClassName());
            assertEquals("the start waits behind the tip", "[]", heard.toString());

            Activity tipScreen = Robolectric.buildActivity(LogoutTipActivity.class, tip).setup().get();
            tipScreen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            tipScreen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            ShadowLooper.idleMainLooper();

            assertTrue(tipScreen.isFinishing());
            assertEquals("[start]", heard.toString());
        } finally {
            notice.hidden = false;
            notice.clickable = false;
            NoticeManager.getInstance().handleResponse(notice);
            newProcess();
        }
    }
}
