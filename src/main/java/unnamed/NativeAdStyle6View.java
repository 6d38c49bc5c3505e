/*
 * Binds one native-ad layout style to the renderer base class: getLayoutRes names the layout, and
 * each getter looks up a child of this.container by id so callers can reach the close button,
 * title, description, icons, tag, countdown text and banner frame. The getters share no state
 * beyond container, and each casts the found view to the widget type it returns, so the layout
 * must hold matching widgets under these ids. initIconHolder attaches a BannerImageHelper to the
 * banner frame, so container must already hold the inflated layout when it runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeAdStyle6View extends NativeAdRenderer {

    public NativeAdStyle6View(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public int getLayoutRes() {
        long currentTimeMillis = System.currentTimeMillis();
        // The layout chosen here decides what the lookups below can find; a different layout must
        // contain close_btn, btn, des_tv, icon_img, ad_title, ad_tag and fl_ad_img, or the
        // matching getters return null.
        int layoutRes = R.layout.yg_sdk_native_ad_style_6;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1713753684381L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }

    @Override
    public void initIconHolder() {
        long currentTimeMillis = System.currentTimeMillis();
        // Wraps the frame from getBannerContainer in a BannerImageHelper and registers it through
        // setListener; if fl_ad_img is absent from the layout, the helper is built around null.
        setListener(new BannerImageHelper(getBannerContainer()));
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1713753684381L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returned as a plain View, so any widget type under close_btn works; the result is null
        // if the id is missing.
        View findViewById = this.container.findViewById(R.id.close_btn);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1713753684381L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The title comes from the view with id btn, the same widget getBottomButton returns, so
        // title text and bottom button share one TextView; a non-TextView under this id throws
        // ClassCastException.
        TextView textView = (TextView) this.container.findViewById(R.id.btn);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1713753684381L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1713753684381L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no view for this role and always returns null; the icon image the layout
        // does hold is exposed through getAdIconView.
        return null;
    }

    @Override
    @NonNull
    public View getBottomButton() {
        long currentTimeMillis = System.currentTimeMillis();
        // Delegates to getTitleView, so the @NonNull promise holds only while the layout contains
        // a TextView with id btn.
        TextView titleView = getTitleView();
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1713753684381L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public TextView getSubTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        // Description text lives in des_tv; like the other lookups, it yields null when container
        // lacks the id.
        TextView textView = (TextView) this.container.findViewById(R.id.des_tv);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1713753684381L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getAdIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) this.container.findViewById(R.id.icon_img);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1713753684381L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public TextView getCountdownText() {
        long currentTimeMillis = System.currentTimeMillis();
        // Countdown text is the view with id ad_title, which is separate from the title view that
        // getTitleView reads from btn.
        TextView textView = (TextView) this.container.findViewById(R.id.ad_title);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1713753684381L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getAdTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The cast requires ad_tag to be an ImageView in the layout, or this throws
        // ClassCastException.
        ImageView imageView = (ImageView) this.container.findViewById(R.id.ad_tag);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1713753684381L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // Frame that hosts the banner image; initIconHolder hands it to BannerImageHelper, so the
        // element under fl_ad_img must be a ViewGroup.
        ViewGroup viewGroup = (ViewGroup) this.container.findViewById(R.id.fl_ad_img);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1713753684381L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }
}
