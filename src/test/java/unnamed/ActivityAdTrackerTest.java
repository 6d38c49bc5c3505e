package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.yao.guang.adcore.ad.loader.manager.ProxyAdFrameLayout;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The ad pages that a reward ad opens: a page whose name matches the keywords of a position is recorded and its
 * content framed, once the SDK is started; a page of another name is left alone.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityAdTrackerTest {

    @Test
    public void aMatchingAdPageIsRecordedAndFramed() {
        AppInitializer.init(RuntimeEnvironment.getApplication(), AdConfig4.builder().build());
        ActivityAdTracker tracker = ActivityAdTracker.getInstance();
        tracker.putKeywords("position-1", new ArrayList<>(Collections.singletonList("AdPage")));

        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(framed(other));
        assertFalse(tracker.releaseKey("position-1"));

        Activity page = Robolectric.buildActivity(AdPageActivity.class).setup().get();
        assertTrue(framed(page));
        assertTrue(tracker.releaseKey("position-1"));
        assertFalse(tracker.releaseKey("position-1"));

        // an item seen twice under one key is a repeat
        assertFalse(tracker.addSeenItem("position-1", "item"));
        assertTrue(tracker.addSeenItem("position-1", "item"));
    }

    private static boolean framed(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        return decor.getChildCount() == 1 && decor.getChildAt(0) instanceof ProxyAdFrameLayout;
    }

    public static class AdPageActivity extends Activity {
    }
}
