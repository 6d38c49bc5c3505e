/*
 * Binds the yg_sdk_native_ad_style_28 layout to the overridden getters, each view getter looking
 * up one child of the inherited container by id, except getIconView, which returns null. The
 * constructor finds the adMarqueeView child once, styles it and keeps it in marqueeView, and
 * setTagVisible later shows it. Some slots share views: getTitleView and getBottomButton both
 * return tv_ad_btn. initIconHolder sets up no banner helper for this layout.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;
import com.yao.guang.pack.view.AdMarqueeView;

public class MarqueeAdViewHolder extends NativeAdRenderer {
    /**
     * Found once at construction. It is null when the layout has no adMarqueeView, and then
     * styling is skipped.
     */
    private final View marqueeView;

    public MarqueeAdViewHolder(Context context, ViewGroup adViewContainer) {
        super(context, adViewContainer);
        // container is read right after super returns, so the superclass constructor must leave it
        // holding the layout's views. Otherwise marqueeView ends up null, or the lookup throws if
        // container is null.
        marqueeView = container.findViewById(R.id.adMarqueeView);
        // The cast to AdMarqueeView runs only for a found view and throws ClassCastException for
        // any other type. It then sets style 3 and two arrays of three colors each.
        if (marqueeView != null) {
            ((AdMarqueeView) marqueeView).setAdMarqueeViewStyle(3);
            ((AdMarqueeView) marqueeView).setMultiColors(new int[]{-12919553, -569857, -11927743}, new int[]{-42663, -786638, -11796484});
        }
    }
    /**
     * The close button is the close_btn child, or null if it is absent.
     */
    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View view = container.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713753684379L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return view;
    }

    /**
     * Always null; this layout's icon is exposed through getAdIconView instead.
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
     * After the superclass applies isVisible, marqueeView goes to ViewUtils2.show on every call,
     * for true and false alike.
     */
    @Override
    public void setTagVisible(boolean isVisible) {
        long startTime = System.currentTimeMillis();
        super.setTagVisible(isVisible);
        ViewUtils2.show(marqueeView);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713753684379L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns tv_ad_btn, the same view getTitleView returns, so both slots share one view.
     */
    @NonNull
    @Override
    public View getBottomButton() {
        long startTime = System.currentTimeMillis();
        View view =  container.findViewById(R.id.tv_ad_btn);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713753684379L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return view;
    }

    /**
     * The getters look up ids in this layout resource; an id absent from it makes that lookup
     * yield null.
     */
    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        int layoutRes = R.layout.yg_sdk_native_ad_style_28;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713753684379L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return layoutRes;
    }

    @Override
    public TextView getSubTitle() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) container.findViewById(R.id.tv_ad_desc);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713753684379L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return  textView;
    }

    /**
     * The banner slot is the fl_ad_img group, or null if it is absent.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup =  (ViewGroup) container.findViewById(R.id.fl_ad_img);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713753684379L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return viewGroup;
    }

    /**
     * Returns the tv_ad_title view as the countdown text.
     */
    @Override
    public TextView getCountdownText() {
        long startTime = System.currentTimeMillis();
        TextView textView =(TextView) container.findViewById(R.id.tv_ad_title);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713753684379L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return textView;
    }


    /**
     * The title slot reuses tv_ad_btn, and the cast requires that view to be a TextView.
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView textView =(TextView) container.findViewById(R.id.tv_ad_btn);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713753684379L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return textView;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = (ImageView) container.findViewById(R.id.iv_tag);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713753684379L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return imageView;
    }

    /**
     * This layout's icon image is the tv_ad_icon child, cast to ImageView.
     */
    @Override
    public ImageView getAdIconView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView =(ImageView) container.findViewById(R.id.tv_ad_icon);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713753684379L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return imageView;
    }

    /**
     * Unlike AdStyle25ViewHolder, this sets no listener or banner helper.
     */
    @Override
    public void initIconHolder() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713753684379L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
