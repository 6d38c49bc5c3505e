/*
 * Opens the debug panel in two ways and checks what it shows by walking the dialog's whole view
 * tree. The first test adds two debug models through the ad manager, then checks that one text
 * shows the package name and that the panel's switch follows the stored JYDebug value both before
 * and after a click. The second opens the panel through DebugPanelLauncher and looks for the
 * package and SDK lines. Both tests expect the manager to hold two models at the end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.syvetor.hongbao.debug.JYDebug;
import com.syvetor.main.debug.InformationDisplay;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The debug panel: the models that the app adds, listed with their texts and items. */
@RunWith(RobolectricTestRunner.class)
public class DebugModelManagerTest {
    private Activity activity;

    @Before
    public void setUp() {
        // The application is set only when none is set yet, so a value put there earlier is kept.
        if (AppHelper.getApplication() == null) {
            AppRuntime.getInstance().getState().setApplication(RuntimeEnvironment.getApplication());
        }
        // blankj's own provider does this in an app; the AAR manifests are not merged here
        Utils.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Depth-first walk that puts the view itself first and then each child in index order, so the
     * list holds every view under the root.
     */
    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void thePanelListsTheModelsAndTheirItemsWork() {
        // The chain adds the two models and then calls reset; from then on the test expects the
        // latest dialog to be the panel and to be showing.
        AdManagerProvider.getAdManager(activity.getApplication())
                .addModel(InformationDisplay.createDebugModel(activity))
                .addModel(JYDebug.buildDebugModel())
                .reset();

        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(panel.isShowing());
        List<View> views = new ArrayList<>();
        collect(panel.getWindow().getDecorView(), views);
        boolean info = false;
        Switch jySwitch = null;
        // When the tree holds more than one Switch, the loop keeps the last one it met; any
        // TextView whose text contains the package name sets the info flag.
        for (View v : views) {
            if (v instanceof Switch) {
                jySwitch = (Switch) v;
            } else if (v instanceof TextView && String.valueOf(((TextView) v).getText()).contains(activity.getPackageName())) {
                info = true;
            }
        }
        assertTrue(info);
        // The switch starts out matching the stored value, and the click must write its new state
        // back, so the stored value and the switch agree again afterwards.
        assertEquals(JYDebug.loadSwitchValue(), jySwitch.isChecked());
        jySwitch.performClick();
        assertEquals(jySwitch.isChecked(), JYDebug.loadSwitchValue());
        assertEquals(2, DebugModelManager.getInstance(activity).getModels().size());
    }

    @Test
    public void theDebugPanelOpensWithTheAppAndSdkInformation() {
        DebugPanelLauncher.showDebugPanel(activity);
        // Runs the work queued on the main looper, so the dialog exists and is showing before it
        // is looked up.
        ShadowLooper.idleMainLooper();

        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(panel.isShowing());
        List<View> views = new ArrayList<>();
        collect(panel.getWindow().getDecorView(), views);
        // Every TextView's text is joined, one per line, so a single indexOf can find a line
        // anywhere in the panel, and the failure message shows all of them.
        StringBuilder texts = new StringBuilder();
        for (View v : views) {
            if (v instanceof TextView) {
                texts.append(((TextView) v).getText()).append('\n');
            }
        }
        assertTrue(texts.toString(), texts.indexOf("package: " + activity.getPackageName()) >= 0);
        assertTrue(texts.toString(), texts.indexOf("CSJ: ") >= 0);
        assertEquals(2, DebugModelManager.getInstance(activity).getModels().size());
    }
}
