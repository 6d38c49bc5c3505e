package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.syhsdk.router.a.AdvancedBannerRender;

public class BannerViewWrapper {
    /**
     * Shared by both inner renderers and fixed at construction, so every lookup returns views from
     * the same config.
     */
    private final BannerConfig config;
    private final NativeBannerView renderer;

    public BannerViewWrapper(Context context, ViewGroup container, BannerConfig config) {
        this.config = config;
        // The choice is made once here; changing the config's style later does not swap the
        // renderer.
        if (config.getStyle() == 1) {
            renderer = new BannerRenderer(context, container);
        } else {
            renderer = new FallbackBannerRenderer(context, container);
        }
    }

    public NativeBannerView getRenderer() {
        return renderer;
    }

    public class BannerRenderer extends AbstractBannerAd {

        public BannerRenderer(Context context, ViewGroup container) {
            super(context, container);
            // Runs after the superclass constructor, so it passes the container field as the
            // superclass left it; initIconHolder repeats the same call.
            BannerViewWrapper.getConfig(BannerViewWrapper.this).setCloseVisible(this.container);
        }

        @Override
        public View getCloseButton() {
            return BannerViewWrapper.getConfig(BannerViewWrapper.this).getCloseButton();
        }

        @Override
        public ImageView getIconView() {
            return BannerViewWrapper.getConfig(BannerViewWrapper.this).getIconView();
        }

        @NonNull
        @Override
        public View getBottomButton() {
            return BannerViewWrapper.getConfig(BannerViewWrapper.this).getBottomButton();
        }

        @Override
        public int getLayoutRes() {
            return BannerViewWrapper.getConfig(BannerViewWrapper.this).getLayoutRes();
        }

        @Override
        public TextView getSubTitle() {
            return BannerViewWrapper.getConfig(BannerViewWrapper.this).getSubTitle();
        }

        @Override
        public ViewGroup getBannerContainer() {
            return BannerViewWrapper.getConfig(BannerViewWrapper.this).getBannerContainer();
        }

        @Override
        public TextView getCountdownText() {
            return BannerViewWrapper.getConfig(BannerViewWrapper.this).getCountdownText();
        }

        @Override
        public TextView getTitleView() {
            return BannerViewWrapper.getConfig(BannerViewWrapper.this).getTitleView();
        }

        @Override
        public TextView getTitleView2() {
            // Unlike the other getters, this one does not consult the config and always returns
            // null.
            return null;
        }

        @Override
        public ImageView getAdTagView() {
            return BannerViewWrapper.getConfig(BannerViewWrapper.this).getAdTagView();
        }

        @Override
        public ImageView getAdIconView() {
            return BannerViewWrapper.getConfig(BannerViewWrapper.this).getAdIconView();
        }

        @Override
        public void initIconHolder() {
            BannerViewWrapper.getConfig(BannerViewWrapper.this).setCloseVisible(container);
            // The listener is built around what getBannerContainer returns at this moment, which
            // is the config's banner container.
            setListener(new AdvancedBannerRender(getBannerContainer()));
        }
    }

    /**
     * Same delegation as BannerRenderer, but built on NativeAdRenderer and without a getTitleView2
     * override.
     */
    public class FallbackBannerRenderer extends NativeAdRenderer {

        public FallbackBannerRenderer(Context context, ViewGroup container) {
            super(context, container);
            BannerViewWrapper.getConfig(BannerViewWrapper.this).setCloseVisible(this.container);
        }

        @Override
        public View getCloseButton() {
            return BannerViewWrapper.getConfig(BannerViewWrapper.this).getCloseButton();
        }

        @Override
        public ImageView getIconView() {
            return BannerViewWrapper.getConfig(BannerViewWrapper.this).getIconView();
        }

        @NonNull
        @Override
        public View getBottomButton() {
            return BannerViewWrapper.getConfig(BannerViewWrapper.this).getBottomButton();
        }

        @Override
        public int getLayoutRes() {
            return BannerViewWrapper.getConfig(BannerViewWrapper.this).getLayoutRes();
        }

        @Override
        public TextView getSubTitle() {
            return BannerViewWrapper.getConfig(BannerViewWrapper.this).getSubTitle();
        }

        @Override
        public ViewGroup getBannerContainer() {
            return BannerViewWrapper.getConfig(BannerViewWrapper.this).getBannerContainer();
        }

        @Override
        public TextView getCountdownText() {
            return BannerViewWrapper.getConfig(BannerViewWrapper.this).getCountdownText();
        }

        @Override
        public TextView getTitleView() {
            return BannerViewWrapper.getConfig(BannerViewWrapper.this).getTitleView();
        }

        @Override
        public ImageView getAdTagView() {
            return BannerViewWrapper.getConfig(BannerViewWrapper.this).getAdTagView();
        }

        @Override
        public ImageView getAdIconView() {
            return BannerViewWrapper.getConfig(BannerViewWrapper.this).getAdIconView();
        }

        @Override
        public void initIconHolder() {
            BannerViewWrapper.getConfig(BannerViewWrapper.this).setCloseVisible(container);
            // Mirrors BannerRenderer.initIconHolder: repeat the close-visibility setup, then
            // attach a listener built from the config's banner container.
            setListener(new AdvancedBannerRender(getBannerContainer()));
        }
    }

    /**
     * Static accessor the inner classes call with BannerViewWrapper.this; it reads the field
     * directly, so a null wrapper throws NullPointerException.
     */
    public static BannerConfig getConfig(BannerViewWrapper wrapper) {
        return wrapper.config;
    }
}
