package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A host's own layout for a native ad (AdLoader3.setBannerConfig): BannerViewWrapper inflates getLayoutRes, hands
 * the inflated view to setCloseVisible, then binds the ad into the views that the getters return.
 * Style 1 is shown with a countdown (as the interaction styles), any other style as a plain native style.
 */
public interface BannerConfig {

    int getStyle();

    int getLayoutRes();

    /** Receives the inflated layout, before the getters are asked for its views. */
    void setCloseVisible(ViewGroup container);

    View getCloseButton();

    ImageView getIconView();

    View getBottomButton();

    TextView getSubTitle();

    ViewGroup getBannerContainer();

    TextView getCountdownText();

    TextView getTitleView();

    ImageView getAdTagView();

    ImageView getAdIconView();
}
