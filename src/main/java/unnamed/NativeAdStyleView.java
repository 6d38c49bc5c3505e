/*
 * Binds the views of a fixed native-ad layout for the NativeAdRenderer base class. Most view
 * getters look up a child of the inherited container by resource id. The close button, icon, title
 * and ad icon getters return null, so this style offers none of them. The bottom button is the
 * container itself. initIconHolder wires a BannerImageHelper to the banner container found by
 * getBannerContainer.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.R;

public class NativeAdStyleView extends NativeAdRenderer {

    /**
     * Passes both arguments to NativeAdRenderer, which owns the container that every lookup below
     * searches.
     */
    public NativeAdStyleView(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * Always returns null, so callers must handle the absence of a close button for this style.
     */
    @Override
    public View getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684377L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Always null; this layout exposes no separate icon view.
     */
    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684377L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup group = container.findViewById(R.id.fl_shake_group);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684377L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @NonNull
    @Override
    public View getBottomButton() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup group = this.container;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684377L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    /**
     * Supplies the layout resource whose ids the lookups in this class expect to find in the
     * container.
     */
    @Override
    public int getLayoutRes() {
        long currentTimeMillis = System.currentTimeMillis();
        int layoutRes = R.layout.yg_sdk_native_ad_style_17;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684377L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }

    /**
     * Finds the subtitle by ad_subtitle. The result is null if the container lacks that id.
     */
    @Override
    public TextView getSubTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = container.findViewById(R.id.ad_subtitle);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684377L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Finds advanced_view_container. Each call searches again, and initIconHolder depends on this
     * same lookup.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup group = container.findViewById(R.id.advanced_view_container);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684377L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    /**
     * The countdown text is the view with id sceneadsdk_default_ad_title, while getTitleView
     * returns null, so that id serves only as the countdown here.
     */
    @Override
    public TextView getCountdownText() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = container.findViewById(R.id.sceneadsdk_default_ad_title);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684377L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Always null; the view under the title id is returned as the countdown text instead.
     */
    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684377L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Finds the ad tag image by ad_tag, or null when it is absent.
     */
    @Override
    public ImageView getAdTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = container.findViewById(R.id.ad_tag);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684377L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Always null; this style has no ad icon.
     */
    @Override
    public ImageView getAdIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684377L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Builds a BannerImageHelper over the current banner container and registers it with
     * setListener. If advanced_view_container is missing, the helper receives null.
     */
    @Override
    public void initIconHolder() {
        long currentTimeMillis = System.currentTimeMillis();
        this.setListener(new BannerImageHelper(getBannerContainer()));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1713753684377L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
}
