/*
 * Supplies a native ad renderer for the no-banner style. It names the layout resource and maps
 * each view role that the NativeAdRenderer base asks for to a view found by id in the container.
 * The title role returns the view with id btn, and the bottom button reuses it through
 * getTitleView; the countdown role returns the view with id title. The icon role yields null and
 * initIconHolder does nothing, while getAdIconView returns the image with id icon. Each overridden
 * method wraps its work in the same elapsed-time check, which prints only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeAdView extends NativeAdRenderer {
    public NativeAdView(Context context, ViewGroup container) {
        // The lookups below all search the inherited container field.
        super(context, container);
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null if the container holds no view with id close_btn.
        View view = container.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always null here; the image with id icon is exposed through getAdIconView instead.
        return null;
    }

    @NonNull
    @Override
    public View getBottomButton() {
        long startTime = System.currentTimeMillis();
        // Delegates to getTitleView, so the bottom button is the view with id btn, and that call's
        // own timing check runs nested inside this one.
        TextView view = getTitleView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        int layoutRes = R.layout.yg_sdk_native_ad_style_no_banner;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }

    @Override
    public TextView getSubTitle() {
        long startTime = System.currentTimeMillis();
        // The cast throws ClassCastException if the view with this id is not a TextView; a missing
        // view yields null.
        TextView view = (TextView) container.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The whole container serves as the banner container; no child view is looked up.
        ViewGroup banner = container;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return banner;
    }

    @Override
    public TextView getCountdownText() {
        long startTime = System.currentTimeMillis();
        // The countdown text is the view with id title rather than a dedicated countdown id.
        TextView view = (TextView) container.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The title role maps to the view with id btn, which getBottomButton also returns.
        TextView view = (TextView) container.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        // The cast throws ClassCastException if the view with this id is not an ImageView; a
        // missing view yields null.
        ImageView view = (ImageView) container.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdIconView() {
        long startTime = System.currentTimeMillis();
        ImageView view = (ImageView) container.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initIconHolder() {
        long startTime = System.currentTimeMillis();
        // Empty apart from the timing check, so this renderer sets up no icon holder.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(BaseAdLoader2<?> adLoader) {
        long startTime = System.currentTimeMillis();
        // Binding the ad data is left entirely to the base class; this override only adds the
        // timing check around it.
        super.setNativeDate(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684382L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
