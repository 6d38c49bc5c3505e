/*
 * Binds a news-style banner ad template to the layout yg_sdk_interction_style_14 and hands
 * AbstractBannerAd the views it fills. Every getter looks its view up in rootView by id on each
 * call, with no caching. Getters return null for the icon, second title and subtitle slots, which
 * this layout does not supply. The view found under default_btn serves as both the title and the
 * bottom button. initIconHolder builds a BannerImageHelper on the news_single_img container with a
 * corner size read from resources and registers it through setListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NewsTemplateAdView extends AbstractBannerAd {

    public NewsTemplateAdView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }


    @Override
    public int getLayoutRes() {
        // Each method here wraps its work in the same start/elapsed timing, printing only when the
        // elapsed span exceeds the constant.
        long startTime = System.currentTimeMillis();
        int res = com.yao.guang.R.layout.yg_sdk_interction_style_14;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }
    /**
     *  初始化横幅图片辅助类
     */
    @Override
    public void initIconHolder() {
        long startTime = System.currentTimeMillis();
        // getDimensionPixelSize converts the dimen resource to whole pixels for the current screen
        // density.
        int corner = rootView.getResources().getDimensionPixelSize(com.yao.guang.R.dimen.yg_sdk_ad_style_15_corner);
        // The container comes from a fresh lookup in getBannerContainer; if news_single_img is
        // absent, the helper receives null. The corner size is passed as the second and third
        // arguments, and the last two are 0.
        BannerImageHelper bannerImageHelper = new BannerImageHelper(getBannerContainer(),
                corner,
                corner,
                0,
                0);
        bannerImageHelper.setImageStyle(1);
        // Registering the helper through setListener lets the base class call back into it.
        setListener(bannerImageHelper);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null because this layout supplies no view for this slot.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Both initIconHolder and the base class reach the banner image area through this lookup.
        ViewGroup viewGroup = rootView.findViewById(com.yao.guang.R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The title is the view with id default_btn, the same view getBottomButton returns.
        TextView title = rootView.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @NonNull
    @Override
    public View getBottomButton() {
        long startTime = System.currentTimeMillis();
        // The NonNull contract holds only while the layout contains default_btn, because the
        // result is the title view's lookup.
        TextView titleView = getTitleView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public TextView getTitleView2() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null because this template has no second title view.
        return null;
    }

    @Override
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null; subtitle text is bound through getSubTitle instead.
        return null;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // Looks up close_btn in rootView, which yields null if the inflated layout lacks it.
        View mCloseButton = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mCloseButton;
    }

    @Override
    public TextView getSubTitle() {
        long startTime = System.currentTimeMillis();
        // Subtitle text goes to the view with id news_info.
        TextView subTitle = rootView.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subTitle;
    }

    @Override
    public TextView getCountdownText() {
        long startTime = System.currentTimeMillis();
        // The countdown slot is bound to the view with id news_title.
        TextView countdownText = rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownText;
    }

    @Override
    public ImageView getAdIconView() {
        long startTime = System.currentTimeMillis();
        // The ad icon comes from iv_ad_icon; this is separate from getIconView, which returns
        // null.
        ImageView ivAdIcon = rootView.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ivAdIcon;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        // The ad tag image comes from the view with id ad_tag.
        ImageView mAdTag = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684371L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mAdTag;
    }
}
