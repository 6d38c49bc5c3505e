/*
 * Renders a video draw-style native ad. Each slot is looked up by id in the container. The ad
 * button is styled as it is fetched: each getTitleView call paints it with the current gradient
 * and text colour, so setter changes apply on the next fetch. Banner images are handled by a
 * BannerImageHelper set to image style 2.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;
import com.yao.guang.pack.view.banner_render.ImageStyle;

public class VideoDrawStyleRender extends NativeAdRenderer {
    /**
     * Colours are ARGB ints that run from the bottom-left end of the button to the top-right.
     */
    private int[] gradientColors = new int[]{0xFFF5454D, 0xFFC835F4};

    private int textColor = Color.parseColor(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    ));

    public VideoDrawStyleRender(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public View getCloseButton() {
        return null;
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @NonNull
    @Override
    public View getBottomButton() {
        // The click target is a separate view from ad_btn, which is what getTitleView returns.
        return container.findViewById(R.id.click_view);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.yg_sdk_video_draw_style_layout;
    }

    @Override
    public TextView getSubTitle() {
        return container.findViewById(R.id.ad_des);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return container.findViewById(R.id.ad_view_container);
    }

    @Override
    public TextView getCountdownText() {
        return container.findViewById(R.id.ad_title);
    }

    /**
     * Sets the button's gradient colors; a single color is used for both ends.
     */
    public void setGradientColors(int[] colors) {
        // A null or empty array leaves the current colours. A single colour becomes a flat fill,
        // e.g. {c} becomes {c, c}.
        if (colors != null && colors.length > 1) {
            gradientColors = colors;
        } else if (colors != null && colors.length == 1) {
            gradientColors = new int[]{colors[0], colors[0]};
        }
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    @ImageStyle
    public int getImageStyle() {
        return 2;
    }

    @Override
    public TextView getTitleView() {
        TextView btn = container.findViewById(R.id.ad_btn);
        if (gradientColors != null && gradientColors.length > 1) {
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, gradientColors);
            // Rebuilt on every call, so the newest colours are used each time.
            gradientDrawable.setCornerRadius(SizeUtil.floatToIntAlt(22.0F));
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            btn.setBackground(gradientDrawable);
        }
        // Zero is treated as "not set", so a fully transparent colour (0x00000000) cannot be
        // applied this way.
        if (textColor != 0) btn.setTextColor(textColor);
        return btn;
    }

    @Override
    public ImageView getAdTagView() {
        return container.findViewById(R.id.ad_tag);
    }

    @Override
    public ImageView getAdIconView() {
        return container.findViewById(R.id.ad_icon);
    }

    @Override
    public void initIconHolder() {
        BannerImageHelper helper = new BannerImageHelper(getBannerContainer());
        // Style 2 from getImageStyle is passed on here. A subclass that overrides getImageStyle
        // changes how the banner image is laid out.
        helper.setImageStyle(getImageStyle());
        setListener(helper);
    }
}
