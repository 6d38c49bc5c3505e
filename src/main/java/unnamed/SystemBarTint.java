package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Colours the area under a translucent status bar (API 19-20): a view of the status bar's height on top of the window. */
public class SystemBarTint {

    private final View tintView;

    public SystemBarTint(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        tintView = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                StatusBarUtils3.getStatusBarHeight(activity.getResources()));
        params.gravity = Gravity.TOP;
        tintView.setVisibility(View.GONE);
        decor.addView(tintView, params);
    }

    public void setTintEnabled(boolean enabled) {
        tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setTintColor(int color) {
        tintView.setBackgroundColor(color);
    }
}
