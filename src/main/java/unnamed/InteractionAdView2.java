/*
 * Binds one interstitial-style ad layout to the slots a banner base class asks for: getLayoutRes
 * names the layout, and each getter looks up its slot by id within container, returning null for
 * slots this style lacks (icon and second title). initIconHolder also stretches a status-bar
 * spacer to the device status-bar height. Every method wraps its work in the same timing check,
 * printing the elapsed milliseconds with a decoded suffix only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class InteractionAdView2 extends AbstractBannerAd {

    /**
     * Hands context and the ad container straight to the base class; this class afterward only
     * searches container for views.
     */
    public InteractionAdView2(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // findViewById searches container's whole hierarchy, so each getter yields null until
        // container holds a view with the requested id.
        View view = container.findViewById(R.id.naive_interction_ad_close_btn);
        long duration = System.currentTimeMillis() - startTime;
        long threshold = 1713753684371L;
        if (duration > threshold) {
            System.out.println((duration + StringDecoder.decode(new byte[] {}, new byte[] {})));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        // This style has no separate icon slot, so null is returned; the iv_ad_icon view is
        // exposed through getAdIconView instead.
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        long threshold = 1713753684371L;
        if (duration > threshold) {
            System.out.println((duration + StringDecoder.decode(new byte[] {}, new byte[] {})));
        }
        return null;
    }

    /**
     * Declared non-null, so the layout must contain the click-button id or callers receive a null
     * that breaks this contract.
     */
    @NonNull
    @Override
    public View getBottomButton() {
        long startTime = System.currentTimeMillis();
        View view = container.findViewById(R.id.naive_interction_ad_click_btn);
        long duration = System.currentTimeMillis() - startTime;
        long threshold = 1713753684371L;
        if (duration > threshold) {
            System.out.println((duration + StringDecoder.decode(new byte[] {}, new byte[] {})));
        }
        return view;
    }


    /**
     * Layout resource whose view ids all the other getters look up.
     */
    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        int layoutRes = R.layout.yg_sdk_interction_style_13;
        long duration = System.currentTimeMillis() - startTime;
        long threshold = 1713753684371L;
        if (duration > threshold) {
            System.out.println((duration + StringDecoder.decode(new byte[] {}, new byte[] {})));
        }
        return layoutRes;
    }

    @Override
    public TextView getSubTitle() {
        long startTime = System.currentTimeMillis();
        TextView textView = container.findViewById(R.id.naive_interction_subTitle_tv);
        long duration = System.currentTimeMillis() - startTime;
        long threshold = 1713753684371L;
        if (duration > threshold) {
            System.out.println((duration + StringDecoder.decode(new byte[] {}, new byte[] {})));
        }
        return textView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The banner content area is a child found inside container by id, not container itself.
        ViewGroup group = container.findViewById(R.id.advanced_view_container);
        long duration = System.currentTimeMillis() - startTime;
        long threshold = 1713753684371L;
        if (duration > threshold) {
            System.out.println((duration + StringDecoder.decode(new byte[] {}, new byte[] {})));
        }
        return group;
    }

    @Override
    public TextView getCountdownText() {
        long startTime = System.currentTimeMillis();
        // The countdown slot reuses the view carrying the title id, while getTitleView returns the
        // action-text view.
        TextView textView = container.findViewById(R.id.naive_interction_title_tv);
        long duration = System.currentTimeMillis() - startTime;
        long threshold = 1713753684371L;
        if (duration > threshold) {
            System.out.println((duration + StringDecoder.decode(new byte[] {}, new byte[] {})));
        }
        return textView;
    }

    @Override
    public TextView getTitleView2() {
        // No secondary title in this style, so callers receive null.
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        long threshold = 1713753684371L;
        if (duration > threshold) {
            System.out.println((duration + StringDecoder.decode(new byte[] {}, new byte[] {})));
        }
        return null;
    }

    @Override
    public int getImageStyle() {
        // Style value is fixed at 1 for this layout, with no lookup or branching.
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        long threshold = 1713753684371L;
        if (duration > threshold) {
            System.out.println((duration + StringDecoder.decode(new byte[] {}, new byte[] {})));
        }
        return 1;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView textView = container.findViewById(R.id.tv_action_text);
        long duration = System.currentTimeMillis() - startTime;
        long threshold = 1713753684371L;
        if (duration > threshold) {
            System.out.println((duration + StringDecoder.decode(new byte[] {}, new byte[] {})));
        }
        return textView;
    }

    /**
     * Ad tag mark and ad icon are two separate image views in this layout.
     */
    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView view = container.findViewById(R.id.native_interction_ad_tag);
        long duration = System.currentTimeMillis() - startTime;
        long threshold = 1713753684371L;
        if (duration > threshold) {
            System.out.println((duration + StringDecoder.decode(new byte[] {}, new byte[] {})));
        }
        return view;
    }

    @Override
    public ImageView getAdIconView() {
        long startTime = System.currentTimeMillis();
        ImageView view = container.findViewById(R.id.iv_ad_icon);
        long duration = System.currentTimeMillis() - startTime;
        long threshold = 1713753684371L;
        if (duration > threshold) {
            System.out.println((duration + StringDecoder.decode(new byte[] {}, new byte[] {})));
        }
        return view;
    }

    @Override
    public void initIconHolder() {
        long startTime = System.currentTimeMillis();
        super.initIconHolder();
        // Requires the layout to contain tv_status_bar; otherwise findViewById returns null and
        // the next line throws NullPointerException.
        View state = container.findViewById(R.id.tv_status_bar);
        // Height is written into the existing layout params in place, taking effect at the next
        // layout pass, so the spacer matches the status-bar height from the current resources.
        state.getLayoutParams().height = StatusBarUtils3.getStatusBarHeight(getContext().getResources());
        long duration = System.currentTimeMillis() - startTime;
        long threshold = 1713753684371L;
        if (duration > threshold) {
            System.out.println((duration + StringDecoder.decode(new byte[] {}, new byte[] {})));
        }
    }
}
