/*
 * Shows three dialogs on a started activity and checks that each is showing with its content.
 * LayoutDialog and CustomAdDialog both inflate the notification_custom layout by its id. An
 * anonymous NavBarColor000000Dialog with the customDialog style is checked for a black navigation
 * bar.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import com.syvetor.basis.R;
import com.syvetor.hongbao.base.NavBarColor000000Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's dialogs: a layout shown in the custom dialog style, and the dialog with a black navigation bar. */
@RunWith(RobolectricTestRunner.class)
public class LayoutDialogTest {

    @Test
    public void dialogsShowTheirContent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutDialog dialog = new LayoutDialog(activity, R.layout.notification_custom);
        dialog.show();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.tv_title) instanceof TextView);
        // tv_title sits two levels below the view that getContentView returns: first its parent
        // group, then that content view.
        assertEquals(dialog.getContentView(), dialog.findViewById(R.id.tv_title).getParent().getParent());

        CustomAdDialog custom = new CustomAdDialog(activity, R.layout.notification_custom);
        custom.show();
        assertTrue(custom.isShowing());
        assertTrue(custom.getContentView().findViewById(R.id.tv_content) instanceof TextView);

        // Created as an anonymous subclass with no overrides.
        NavBarColor000000Dialog black = new NavBarColor000000Dialog(activity, R.style.customDialog) {
        };
        black.setContentView(new TextView(activity));
        black.show();
        assertTrue(black.isShowing());
        // Color.BLACK is opaque black, 0xFF000000, read from the window after show.
        assertEquals(Color.BLACK, black.getWindow().getNavigationBarColor());
    }
}
