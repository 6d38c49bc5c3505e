/*
 * Overrides NativeAdRenderer's view hooks for native ad style 20. getLayoutRes names the style-20
 * layout, and the getters read views out of the inherited container field. Only the close button,
 * banner container and ad icon are looked up by id; the bottom button is the container itself, and
 * the icon, subtitle, countdown, title and ad tag getters return null. initIconHolder calls
 * getBannerContainer, so the container must already hold a view with that id, or the helper it
 * builds receives null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeAdStyle20Holder extends NativeAdRenderer {

    /**
     * Passes both arguments straight to NativeAdRenderer. This class declares no fields, so every
     * lookup below works on the container the superclass keeps.
     */
    public NativeAdStyle20Holder(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * Searches the container by R.id.close_btn on every call, with no caching. It returns null
     * when no view under the container has that id.
     */
    @Override
    public View getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        View closeButton = container.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684378L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    /**
     * Returns null on every call, because style 20 supplies no view for this role.
     */
    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684377L) {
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
        if (elapsed > 1713753684377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return root;
    }


    /**
     * The resource id is fixed at compile time; the other style classes differ in which layout id
     * they return here.
     */
    @Override
    public int getLayoutRes() {
        long currentTimeMillis = System.currentTimeMillis();
        int layoutRes = R.layout.yg_sdk_native_ad_style_20;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }

    /**
     * Returns null on every call, because this style has no subtitle view.
     */
    @Override
    public TextView getSubTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The generic findViewById result is cast to ViewGroup at this assignment. The view with id
     * news_single_img must therefore be a ViewGroup, or a ClassCastException is thrown here. A
     * missing id gives null instead.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup bannerContainer = container.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684378L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    /**
     * Returns null on every call, because this style shows no countdown text.
     */
    @Override
    public TextView getCountdownText() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns null on every call, because this style has no title view.
     */
    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns null on every call, because this style has no ad tag image.
     */
    @Override
    public ImageView getAdTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Looks up R.id.iv_ad_icon inside the container. The found view must be an ImageView, or the
     * implicit cast fails.
     */
    @Override
    public ImageView getAdIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView adIconView = container.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adIconView;
    }

    /**
     * Java evaluates the constructor arguments left to right. getBannerContainer runs first, then
     * the corner dimension is read from resources. getDimensionPixelSize converts that dimension
     * to whole pixels for the screen density, rounding it. The style-15 corner resource is reused
     * here as it stands. The resulting BannerImageHelper is handed to setListener, so calling this
     * again registers a fresh helper each time.
     */
    @Override
    public void initIconHolder() {
        long currentTimeMillis = System.currentTimeMillis();
        setListener(new BannerImageHelper(
                getBannerContainer(),
                getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)
        ));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
