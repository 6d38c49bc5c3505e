/*
 * Fills the view slots of NativeAdRenderer for one ad layout by finding views by id inside
 * container, the view group held by the parent class. Slots this layout has no view for return
 * null, so the parent must tolerate missing icon, countdown, title and ad-tag views. The
 * bottom-button slot is the whole container. initIconHolder binds a BannerImageHelper to the
 * banner container through setListener, so it depends on getBannerContainer finding its view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeAdHolder2 extends NativeAdRenderer {

    public NativeAdHolder2(Context ctx, ViewGroup container) {
        // The context and container go straight to the parent, which owns the container used by
        // every lookup below.
        super(ctx, container);
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null if the close_btn id is not present under container.
        View closeButton = container.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        // The duration is printed only when it exceeds this constant; every method here repeats
        // this check.
        if (elapsed > 1713753684378L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return closeButton;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684378L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // No icon view exists for this layout, so callers receive null.
        return null;
    }

    @NonNull
    @Override
    public View getBottomButton() {
        long startTime = System.currentTimeMillis();
        ViewGroup root = container;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684378L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The whole container is returned, so the entire ad area serves as the bottom button;
        // @NonNull holds only while container is non-null.
        return root;
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        // The layout id that the parent class pairs with the view ids looked up in this class.
        int layoutRes = R.layout.yg_sdk_native_ad_style_23;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684378L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return layoutRes;
    }

    @Override
    public TextView getSubTitle() {
        long startTime = System.currentTimeMillis();
        // The subtitle slot is filled by the news_title view, while getTitleView returns null.
        TextView titleView = container.findViewById(R.id.news_title);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684378L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return titleView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Also used by initIconHolder; a null result here reaches the BannerImageHelper
        // constructor.
        ViewGroup bannerContainer = container.findViewById(R.id.news_single_img);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684378L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bannerContainer;
    }

    @Override
    public TextView getCountdownText() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684378L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // This layout has no countdown text, so the slot stays empty.
        return null;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684378L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684378L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    @Override
    public void initIconHolder() {
        long startTime = System.currentTimeMillis();
        // The image helper is attached to the news_single_img view, so initIconHolder must run
        // after that view exists under container.
        BannerImageHelper imageHelper = new BannerImageHelper(getBannerContainer(), true);
        setListener(imageHelper);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684378L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
