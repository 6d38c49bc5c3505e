/*
 * Checks three load-more footers, LoadMoreFooter, SimpleLoadMoreView2 and SimpleLoadMoreView, with
 * the same steps. Each one inflates its own layout into the screen, is given the fail and end
 * texts, and is converted through a BaseViewHolder once for each status. Under STATUS_FAIL the
 * fail view is visible, the loading view is gone and the prompt shows its text. Under STATUS_END
 * the end view is visible with the no-more text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.syvetor.basis.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The footer of a list that loads more: its failed and no-more views, with the texts the list sets. */
@RunWith(RobolectricTestRunner.class)
public class LoadMoreFooterTest {

    @Test
    public void theFooterShowsTheViewOfItsStatusWithItsText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout screen = new FrameLayout(activity);
        activity.setContentView(screen);
        // All three are used through the LoadMoreFooter type, so the subclasses have to keep the
        // same view ids and text setters.
        for (LoadMoreFooter footer : new LoadMoreFooter[]{new LoadMoreFooter(), new SimpleLoadMoreView2(), new SimpleLoadMoreView()}) {
            // Inflating with attachToRoot false and then calling addView takes the layout params
            // from screen and attaches the view only once.
            View view = LayoutInflater.from(activity).inflate(footer.getLayoutId(), screen, false);
            screen.addView(view);
            BaseViewHolder holder = new BaseViewHolder(view);
            // The texts are set before convert, which puts them into the views of the current
            // status.
            footer.setFailPrompt("failed");
            footer.setNoMoreText("the end");

            footer.setLoadMoreStatus(LoadMoreView.STATUS_FAIL);
            footer.convert(holder);
            assertEquals(View.VISIBLE, view.findViewById(R.id.load_more_load_fail_view).getVisibility());
            assertEquals(View.GONE, view.findViewById(R.id.load_more_loading_view).getVisibility());
            assertEquals("failed", ((TextView) view.findViewById(R.id.tv_fail_prompt)).getText().toString());

            footer.setLoadMoreStatus(LoadMoreView.STATUS_END);
            footer.convert(holder);
            assertEquals(View.VISIBLE, view.findViewById(R.id.load_more_load_end_view).getVisibility());
            assertEquals("the end", ((TextView) view.findViewById(R.id.tv_no_more_data)).getText().toString());
        }
    }
}
