/*
 * Load-more footer that supplies its own layout and view ids and shows custom no-more-data and
 * failure texts.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.syhsdk.R;

public class SimpleLoadMoreView extends LoadMoreFooter {

    /**
     * Copies of the texts passed to the setters, kept so convert can write them into the bound
     * views.
     */
    private String noMoreDataPrompt;
    private String failPrompt2;

    //终点视图：加载已完成，没有更多数据
    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    //正在加载视图
    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    //加载失败视图
    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.syh_content_cpu_view_simple_load_more2;
    }

    @Override
    public void setNoMoreText(String noMoreText) {
        noMoreDataPrompt = noMoreText;
        super.setNoMoreText(noMoreText);
    }

    @Override
    public void setFailPrompt(String failPrompt) {
        failPrompt2 = failPrompt;
        super.setFailPrompt(failPrompt);
    }

    @Override
    public void convert(BaseViewHolder helper) {
        // Empty or unset texts are skipped, leaving those views to the layout and base class. The
        // local texts are written before the base class's convert runs.
        if(!TextUtils.isEmpty(noMoreDataPrompt)){
            helper.setText(R.id.tv_no_more_data, noMoreDataPrompt);
        }
        if(!TextUtils.isEmpty(failPrompt2)){
            // The failure text gets a decoded suffix appended.
            helper.setText(R.id.tv_fail_prompt, failPrompt2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        super.convert(helper);
    }
}
