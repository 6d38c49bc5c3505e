/*
 * Contract for a native ad layout: the view slots an implementation exposes (close, bottom button,
 * banner container, texts and images), switches for icon, close and tag visibility, and the layout
 * resource it uses.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.yao.guang.pack.view.INativeAdView;

public interface NativeAdLayout extends INativeAdView {

    /** 关闭按钮 */
    View getCloseButton();

    ViewGroup getBannerContainer();

    /**
     * Marked NonNull, unlike the other view getters, so every implementation must return a real
     * view here.
     */
    @NonNull
    View getBottomButton();

    Context getContext();

    <T extends ViewGroup> T getContainer();

    TextView getCountdownText();

    ImageView getIconView();

    TextView getSubTitle();

    TextView getTitleView();

    ImageView getAdTagView();

    ImageView getAdIconView();

    void setIconVisible(boolean visible);

    void setCloseVisible(boolean visible);

    @Deprecated
    void setTagVisible(boolean visible);

    @LayoutRes int getLayoutRes();
}
