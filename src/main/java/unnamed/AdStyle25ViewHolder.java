/*
 * Binds a news-feed style native ad layout to the overridden getters. getLayoutRes names the
 * layout, and the view getters look up children of the inherited container by id. The icon,
 * countdown text and title getters return null because this layout has no such parts.
 * getBottomButton hands back the container itself rather than a child. initIconHolder passes the
 * banner group from getBannerContainer, with a corner radius, to a BannerImageHelper and registers
 * it through setListener, so it needs container to already hold the laid-out views.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

//新闻信息流
public class AdStyle25ViewHolder extends NativeAdRenderer {

    /**
     * Passes both arguments to the superclass. The getters below read the inherited container
     * field, not adViewContainer.
     */
    public AdStyle25ViewHolder(Context context, ViewGroup adViewContainer) {
        super(context, adViewContainer);
    }

    /**
     * Looks up the iv_btn child on each call. findViewById returns null if the container has no
     * view with that id.
     */
    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View view = container.findViewById(R.id.iv_btn);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713753684379L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return view;
    }

    /**
     * Always null, since this layout has no icon view, so callers must cope with a missing icon.
     */
    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713753684379L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    /**
     * Returns the root container instead of a child, so callers get the whole ad card as the
     * bottom button. The result is non-null only while container is set.
     */
    @NonNull
    @Override
    public View getBottomButton() {
        long startTime = System.currentTimeMillis();
        ViewGroup adViewContainer = container;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713753684379L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adViewContainer;
    }

    /**
     * The ids looked up by the other getters are expected in this layout resource; an id missing
     * from it makes that lookup yield null.
     */
    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        int layoutRes = R.layout.yg_sdk_native_ad_style_25;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713753684379L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return layoutRes;
    }

    /**
     * The subtitle is the news_title view. The cast throws ClassCastException if that id belongs
     * to a non-TextView, while a missing view passes the cast as null.
     */
    @Override
    public TextView getSubTitle() {
        long startTime = System.currentTimeMillis();
        TextView textView =  (TextView) container.findViewById(R.id.news_title);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713753684379L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return  textView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup =  (ViewGroup) container.findViewById(R.id.news_single_img);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713753684379L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return viewGroup;
    }

    /**
     * This layout has no countdown text, so the result is always null.
     */
    @Override
    public TextView getCountdownText() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713753684379L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }


    /**
     * Always null, since this layout has no separate title view.
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713753684379L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = (ImageView) container.findViewById(R.id.ad_tag);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713753684379L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return imageView;
    }

    @Override
    public void initIconHolder() {
        long startTime = System.currentTimeMillis();
        // Calls getBannerContainer, so the helper receives null if news_single_img is absent. The
        // radius is the yg_sdk_ad_style_15_corner dimension, converted to whole pixels by
        // getDimensionPixelSize.
        setListener(new BannerImageHelper(getBannerContainer(), container.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713753684379L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

}
