/*
 * Renders a splash-style native ad made of a banner image, a blurred copy of that image used as a
 * full background on tall screens, and a progress ring. The ring fills over three seconds and then
 * clicks the close button by itself. setNativeDate binds the close button, ring and background
 * views, builds the countdown animator, hands the ad to the parent renderer, and calls
 * showAdLayout. showAdLayout posts adjustBackgroundScale, which picks background visibility from
 * the measured aspect ratio and starts the countdown. The helper from initIconHolder fills the
 * background when the banner bitmap arrives, and cancelAnimator stops the countdown without
 * triggering the close.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.yao.guang.R;
import com.yao.guang.pack.view.CircleProgressView2;

import java.util.concurrent.TimeUnit;

public class SplashAdStyle extends NativeAdRenderer {

    /**
     * These view fields are assigned only in setNativeDate, so before that call they, and the
     * result of getCloseButton, are null.
     */
    private ImageView backgroundImage;
    private CircleProgressView2 closeProgress;
    /**
     * Countdown animator; it is null before setNativeDate and after cancelAnimator, and in both
     * cases adjustBackgroundScale skips starting it.
     */
    private ValueAnimator countdownAnimator;
    private View closeButton;

    public SplashAdStyle(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.yg_sdk_splash_style_layout_1;
    }

    @Override
    public TextView getTitleView() {
        return container.findViewById(R.id.default_btn);
    }

    @Override
    public TextView getCountdownText() {
        return container.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public ImageView getAdTagView() {
        return (ImageView) container.findViewById(R.id.ad_tag);
    }

    @Override
    public ImageView getAdIconView() {
        return (ImageView) container.findViewById(R.id.ad_icon);
    }

    @Override
    public TextView getSubTitle() {
        return container.findViewById(R.id.ad_subtitle);
    }

    @Override
    public View getCloseButton() {
        return closeButton;
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @NonNull
    @Override
    public View getBottomButton() {
        return container.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
    }

    @Override
    public void initIconHolder() {
        // Overriding showBitmap builds the blurred background from the same bitmap the banner
        // displays, right after the banner shows it.
        final BannerImageHelper helper = new BannerImageHelper(getBannerContainer()) {
            @Override
            public void showBitmap(Bitmap bitmap, ImageView img) {
                super.showBitmap(bitmap, img);
                // 初始化背景
                final Bitmap newBitmap = SplashAdStyle.this.blurBitmap(img.getContext(), bitmap);
                // blurBitmap returns null on any exception, and then the background view is hidden
                // rather than left empty.
                if (newBitmap != null) {
                    getBackgroundImageOf(SplashAdStyle.this).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    getBackgroundImageOf(SplashAdStyle.this).setImageBitmap(newBitmap);
                } else {
                    ViewUtils2.hide(getBackgroundImageOf(SplashAdStyle.this));
                }
            }
        };
        helper.setImageStyle(1);
        setListener(helper);
    }

    public void showAdLayout() {
        container.findViewById(R.id.sceneadsdk_splash_ad_layout_other).setVisibility(View.VISIBLE);
        // Posting delays adjustBackgroundScale until the queued layout has run, so it reads the
        // container's measured size after layout.
        getBannerContainer().post(new Runnable() {
            @Override
            public void run() {
                adjustBackgroundScale();
            }
        });
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) container.findViewById(R.id.fl_ad_img);
    }

    /**
     * These static accessors read the fields at call time, so anonymous listeners see values
     * assigned after the listeners were created.
     */
    public static ImageView getBackgroundImageOf(SplashAdStyle adStyle) {
        return adStyle.backgroundImage;
    }

    public static View getCloseButtonOf(SplashAdStyle adStyle) {
        return adStyle.closeButton;
    }

    public static CircleProgressView2 getCloseProgressOf(SplashAdStyle adStyle) {
        return adStyle.closeProgress;
    }

    public void adjustBackgroundScale() {
        if (container != null) {
            // Ratio is height over width: 2340x1080 gives about 2.17 and shows the background,
            // while 1920x1080 gives 1.7777778, which is not greater, and hides it. A zero width
            // with a non-zero height gives Infinity and shows it; zero by zero gives NaN and hides
            // it.
            float temp = 1.0f * container.getMeasuredHeight() / container.getMeasuredWidth();
            // taller than 16:9
            if (temp > 1.7777778f) {
                // 显示背景图片
                ViewUtils2.show(backgroundImage);
            } else {
                // 隐藏背景图片
                ViewUtils2.hide(backgroundImage);
            }
        }
        // 开始倒计时
        if (countdownAnimator != null) {
            // The countdown starts only here, so it begins after layout and background sizing.
            countdownAnimator.start();
        }
    }

    public void cancelAnimator() {
        if (countdownAnimator != null) {
            // Listeners are removed before cancel because cancel also reports the animation as
            // ended, which would otherwise click the close button.
            countdownAnimator.removeAllUpdateListeners();
            countdownAnimator.removeAllListeners();
            countdownAnimator.cancel();
            // Clearing the field keeps a later adjustBackgroundScale call from restarting the
            // countdown.
            countdownAnimator = null;
        }
    }

    public Bitmap blurBitmap(Context context, Bitmap image) {
        RenderScript rs = null;
        try {
            // Set blur settings
            final float BLUR_RADIUS = 5f;

            // A null image throws here and, like any other failure in the blur, makes the method
            // return null.
            int width = image.getWidth();
            int height = image.getHeight();

            // Create the output Bitmap with the size of the original
            Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            // Initialize RenderScript
            rs = RenderScript.create(context.getApplicationContext());

            // Allocate memory for Renderscript to work with
            Allocation input = Allocation.createFromBitmap(rs, image);
            Allocation output1 = Allocation.createFromBitmap(rs, output);

            // Load up an instance of the specific script that we want to use
            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

            // Set the blur radius
            script.setRadius(BLUR_RADIUS);

            // Start the ScriptIntrinisicBlur
            script.setInput(input);
            script.forEach(output1);

            // Copy the output to the blurred bitmap
            output1.copyTo(output);

            Canvas canvas = new Canvas(output);
            // Paints a solid colour, parsed from a decoded string, over the whole blurred result;
            // a value that cannot be parsed throws and also leads to null.
            canvas.drawColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            return output;
        } catch (Exception e) {
            return null;
        } finally {
            // Releases the RenderScript context on the success path and the failure path alike.
            if (rs != null) {
                rs.destroy();
            }
        }
    }

    @Override
    public void setNativeDate(BaseAdLoader2<?> item) {
        closeProgress = container.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        closeButton = container.findViewById(R.id.close_btn);
        backgroundImage = container.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);
        Context context = closeProgress.getContext();
        // The close-ring stroke width comes from a dimension resource and is also used below to
        // size the close button's margins.
        int width = (int) context.getResources().getDimensionPixelOffset(R.dimen.yg_sdk_splash_style_close_progress_width);
        closeProgress.setProcessColor(ContextCompat.getColor(context, R.color.yg_sdk_splash_style_close_progress_color));
        closeProgress.setProcessWidth(width);
        ViewGroup.LayoutParams params = closeButton.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            // Half the stroke width on every side, so a 9 px stroke gives 4 px margins after
            // truncation.
            int margin = (int) (width / 2f);
            ((ViewGroup.MarginLayoutParams) params).setMargins(margin, margin, margin, margin);
            closeButton.setLayoutParams(params);
        }
        // Animates from 0 to 1, and each frame passes the value to the ring as its fill fraction.
        countdownAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        countdownAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                getCloseProgressOf(SplashAdStyle.this).updateProcess(value);
            }
        });
        countdownAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // When the countdown completes, it simulates a tap on the close button so the
                // close handling runs without user input.
                getCloseButtonOf(SplashAdStyle.this).performClick();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Three seconds, or 3000 ms, from empty ring to auto-close.
        countdownAnimator.setDuration(TimeUnit.SECONDS.toMillis(3));
        // Runs after the fields are set, so any getCloseButton call made during the parent's setup
        // returns the bound view.
        super.setNativeDate(item);
        closeProgress.setAnimator(countdownAnimator);
        // The ring gets the animator first, but it only starts once the posted
        // adjustBackgroundScale runs.
        showAdLayout();
    }

}
