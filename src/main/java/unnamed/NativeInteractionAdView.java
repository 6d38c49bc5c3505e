/*
 * Interaction-style ad view built on AbstractBannerAd: it names its layout resource, and each
 * getter looks up one child of the inherited container by id. Android's findViewById returns null
 * when the id is absent, so lookups only succeed once container holds the inflated layout. Every
 * method wraps its body in the same elapsed-time check used elsewhere, printing only above a fixed
 * threshold. getTitleView and getBottomButton both resolve R.id.btn and return the same view.
 * getCountdownText resolves R.id.title, while getTitleView2 resolves the countdown text id.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeInteractionAdView extends AbstractBannerAd {
    /**
     * Hands context and bannerContainer to AbstractBannerAd unchanged; this class keeps no state
     * of its own.
     */
    public NativeInteractionAdView(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    @Override
    public View getCloseButton() {
        long begin = System.currentTimeMillis();

        View view = null;

        // The lookup searches container's whole subtree, so the button may sit at any depth of the
        // layout.
        view = container.findViewById(R.id.naive_interction_ad_close_btn);

        long end = System.currentTimeMillis();
        if ((end - begin) > 1713753684372L) System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return view;
    }

    @Override
    public ImageView getIconView() {
        long begin = System.currentTimeMillis();

        // No lookup follows, so this always returns null; the small icon is resolved by
        // getAdIconView from R.id.little_icon.
        ImageView imageView = null;

        long end = System.currentTimeMillis();
        if ((end - begin) > 1713753684372L) System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return imageView;
    }

    @NonNull
    @Override
    public View getBottomButton() {
        long begin = System.currentTimeMillis();

        View view = null;

        // Same id as getTitleView, so a caller that changes this view's text or listener also
        // changes what getTitleView returns.
        view = container.findViewById(R.id.btn);

        long end = System.currentTimeMillis();
        if ((end - begin) > 1713753684372L) System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return view;
    }

    @Override
    public int getLayoutRes() {
        long begin = System.currentTimeMillis();

        int r = -1;

        // Must name the layout holding every id resolved by the other getters; otherwise those
        // lookups return null.
        r = R.layout.yg_sdk_interction_style_3;

        long end = System.currentTimeMillis();
        if ((end - begin) > 1713753684372L) System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return r;
    }

    @Override
    public TextView getSubTitle() {
        long begin = System.currentTimeMillis();

        TextView view = null;

        view = container.findViewById(R.id.des);

        long end = System.currentTimeMillis();
        if ((end - begin) > 1713753684372L) System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long begin = System.currentTimeMillis();

        ViewGroup view = null;

        // This ViewGroup is found inside container, so it is a different object from the
        // bannerContainer passed to the constructor.
        view = container.findViewById(R.id.banner_container);

        long end = System.currentTimeMillis();
        if ((end - begin) > 1713753684372L) System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return view;
    }

    @Override
    public TextView getCountdownText() {
        long begin = System.currentTimeMillis();

        TextView view = null;

        // Resolves the view with id title and returns it as the countdown text.
        view = container.findViewById(R.id.title);

        long end = System.currentTimeMillis();
        if ((end - begin) > 1713753684372L) System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return view;
    }

    @Override
    public TextView getTitleView2() {
        long begin = System.currentTimeMillis();

        TextView titleView = null;

        // Resolves the countdown text id and returns it as the second title view.
        titleView = container.findViewById(R.id.native_interction_countdown_text);

        long end = System.currentTimeMillis();
        if ((end - begin) > 1713753684372L) System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return titleView;
    }

    @Override
    public int getImageStyle() {
        long begin = System.currentTimeMillis();

        int r = -1;

        // A fixed style value of 1, the same for every instance.
        r = 1;

        long end = System.currentTimeMillis();
        if ((end - begin) > 1713753684372L) System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return r;
    }

    @Override
    public TextView getTitleView() {
        long begin = System.currentTimeMillis();

        TextView view = null;

        // Same view as getBottomButton, typed as a TextView.
        view = container.findViewById(R.id.btn);

        long end = System.currentTimeMillis();
        if ((end - begin) > 1713753684372L) System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long begin = System.currentTimeMillis();

        ImageView imageView = null;

        // The result is a child of container, so it is null before the layout is inflated into it.
        imageView = container.findViewById(R.id.native_interction_ad_tag);
        long end = System.currentTimeMillis();
        if ((end - begin) > 1713753684372L) System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return imageView;
    }

    @Override
    public ImageView getAdIconView() {
        long begin = System.currentTimeMillis();

        ImageView imageView = null;

        imageView = container.findViewById(R.id.little_icon);

        long end = System.currentTimeMillis();
        if ((end - begin) > 1713753684372L) System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return imageView;
    }
}
