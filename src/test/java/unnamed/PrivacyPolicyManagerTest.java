package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The privacy policy at the start (job 51): the dialog, a refusal, the consent, and a start after consent, asked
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

    @Test
    public void onlyConsentLetsTheStartGoOnAndItIsRemembered() {
        Application app = RuntimeEnvironment.getApplication();
        AppRuntime.getInstance().getState().setApplication(app);
        Utils.init(app);
        MMKV.initialize(app);
        AppInitializer.init(app, AdConfig4.builder().serverUrl("http://127.0.0.1:9").build());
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
}
