/*
 * Overrides NativeAdRenderer's view hooks for native ad style 24, which exposes fewer views than
 * style 20. getLayoutRes names the style-24 layout. getAdIconView is the only getter that searches
 * the inherited container, by R.id.iv_ad_icon, and getBottomButton returns the container itself.
 * The close button, icon, subtitle, banner container, countdown, title and ad tag getters all
 * return null. initIconHolder sets no listener, so this class creates no banner image helper.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeAdStyle24Holder extends NativeAdRenderer {

    /**
     * Hands both arguments to NativeAdRenderer unchanged. No fields are declared here, so the
     * inherited container is the only state these methods read.
     */
    public NativeAdStyle24Holder(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * Returns null on every call: unlike style 20, this style looks up no close button.
     */
    @Override
    public View getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684378L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns null on every call, because this style provides no icon view.
     */
    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684378L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getBottomButton() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup root = container;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684378L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return root;
    }


    /**
     * Selects the style-24 layout resource. This id is the main difference from the other style
     * classes, along with which getters return views.
     */
    @Override
    public int getLayoutRes() {
        long currentTimeMillis = System.currentTimeMillis();
        int layoutRes = R.layout.yg_sdk_native_ad_style_24;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684378L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }

    /**
     * Returns null on every call, because this style has no subtitle.
     */
    @Override
    public TextView getSubTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684378L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns null on every call. Nothing in this class needs a banner container, because
     * initIconHolder here never calls this method.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684378L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    /**
     * Returns null on every call, because no countdown text exists in this style.
     */
    @Override
    public TextView getCountdownText() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684378L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns null on every call, because no title view exists in this style.
     */
    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684378L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns null on every call, because no ad tag image exists in this style.
     */
    @Override
    public ImageView getAdTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684378L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Searches the container on each call with no caching. The view found under iv_ad_icon must be
     * an ImageView for the implicit cast to succeed, and a missing id yields null.
     */
    @Override
    public ImageView getAdIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView adIconView = container.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684378L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adIconView;
    }

    /**
     * Calls neither getBannerContainer nor setListener and touches no views, so style 24 registers
     * no listener from this class.
     */
    @Override
    public void initIconHolder() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684378L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
