package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/** The ad source tests' hands on the SDK stand-ins' ad views: find one by its code id, tap it, close it. */
final class StandInAdViews {

    private StandInAdViews() {
    }

    /** The stand-in's ad view of this code id, wherever it was put. */
    static View adView(Activity activity, String codeId) {
        ShadowLooper.idleMainLooper();
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, "ad " + codeId, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, found.size());
        return found.get(0);
    }

    static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static void close(View adView) {
        tap(adView.findViewWithTag("close"));
    }

    static boolean isIn(View view, View ancestor) {
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p == ancestor) {
                return true;
            }
        }
        return false;
    }
}
