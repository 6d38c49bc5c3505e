/*
 * Sizes a banner container to fit the ad content handed to onResult. When the loader offers no
 * ready view, it builds an image view (plain, circular or rounded per the constructor) and loads
 * the first image URL through the shared ImageLoader. On success it posts to the container so
 * showBitmap can size the container from the bitmap's aspect ratio; a failed load is retried once.
 * When the loader offers a view, that view is moved into the container, and a global-layout
 * listener resizes the container or the inner media view according to videoMode. imageStyle and
 * videoMode are read when layouts are measured, so set them before onResult.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.yao.guang.pack.view.RoundImageView;
import com.yao.guang.pack.view.banner_render.ImageStyle;
import com.yao.guang.pack.view.banner_render.VideoMode;
import com.yao.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class BannerImageHelper extends AspectRatioBase {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Default style: showBitmap pins images no wider than 4:5 to a 16:9 height, and
     * fitHeightOnLayout forces 16:9 for views no wider than tall.
     */
    public static final int STYLE_PORTRAIT = 1;

    @ImageStyle
    private int imageStyle = STYLE_PORTRAIT;
    @VideoMode
    private int videoMode = 0;
    /**
     * Keeps showBitmap from registering more than one deferred layout listener; it is never reset,
     * so a later zero-width call only sets the bitmap.
     */
    private boolean layoutListenerAdded = false;

    public ViewGroup container;
    private boolean circleImage;
    /**
     * -1 means no uniform rounding; only a value above zero selects the uniform-corner image view
     * in createImageView.
     */
    private int cornerRadius;
    /**
     * Set only by the four-corner constructor, and checked after the circle and uniform-radius
     * cases.
     */
    private boolean cornerCustom;
    private int cornerTopLeft;
    private int cornerTopRight;
    private int cornerBottomLeft;
    private int cornerBottomRight;
    /**
     * Holds the first URL taken in onResult; loadUrl does nothing while it is null or empty.
     */
    private String currentUrl;
    /**
     * Never reset, so the single retry is allowed once per helper, not once per URL.
     */
    private int loadAttempts;
    /**
     * Lets the deferred layout callback re-enter showBitmap only on its first firing.
     */
    private final AtomicInteger loadCounter = new AtomicInteger(0);

    public BannerImageHelper(ViewGroup container) {
        this(container, false);
    }

    public BannerImageHelper(ViewGroup container, boolean isCircle) {
        this(container, isCircle, -1);
    }

    public BannerImageHelper(ViewGroup container, int cornerRadius) {
        this(container, false, cornerRadius);
    }

    public BannerImageHelper(ViewGroup container, boolean isCircle, int cornerRadius) {
        this.container = container;
        this.circleImage = isCircle;
        this.cornerRadius = cornerRadius;
        this.loadAttempts = 0;
    }

    /**
     * Arguments arrive as top-left, top-right, bottom-right, bottom-left, but createImageView
     * passes them to setCusCorner as top-left, bottom-left, top-right, bottom-right, so keep both
     * orders in mind when editing.
     */
    public BannerImageHelper(ViewGroup container, int cornerTopLeft, int cornerTopRight,
                             int cornerBottomRight, int cornerBottomLeft) {
        this.container = container;
        this.circleImage = false;
        this.cornerCustom = true;
        this.cornerRadius = -1;
        this.cornerTopLeft = cornerTopLeft;
        this.cornerTopRight = cornerTopRight;
        this.cornerBottomLeft = cornerBottomLeft;
        this.cornerBottomRight = cornerBottomRight;
        this.loadAttempts = 0;
    }

    /**
     * The counter is raised before the check: the first failure makes it 1 and retries with the
     * same listener, and the second makes it 2, logs and stops, giving at most two requests.
     */
    private void loadWithFallback(ImageLoadingListener callback) {
        loadAttempts++;
        LogHelper.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loadAttempts);
        if(loadAttempts > 1){
            LogHelper.logErrorNoFile(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        LogHelper.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadUrl(callback);
    }

    /**
     * 供异步回调调用的图片布局调整方法
     */
    public void showBitmap(final Bitmap bmp, final ImageView iv) {
        LogHelper.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int bmpWidth = bmp.getWidth();
        int bmpHeight = bmp.getHeight();
        int containerWidth = container.getWidth();
        if (containerWidth != 0) {
            // Height the container would have at 16:9, e.g. width 1080 gives 1080 / 1.7777778 =
            // 607.
            int defaultHeight = (int) (containerWidth / (16f / 9f));
            double widthBaseHeight = bmpWidth * 1.0 / bmpHeight;
            int imgViewFinalHeight;
            // Tall image, e.g. 800x1200 (ratio 0.667 ≤ 0.8): the container gets the 16:9 height
            // and the view keeps its CENTER_CROP from createImageView.
            if (imageStyle == STYLE_PORTRAIT && widthBaseHeight <= (4d / 5)) {
                imgViewFinalHeight = defaultHeight;
                LogHelper.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + imgViewFinalHeight);
            } else {
                // Any other image follows its own ratio, e.g. 1200x800 (1.5) on width 1080 gives
                // 720, and FIT_XY stretches it to fill.
                imgViewFinalHeight = (int) (containerWidth / widthBaseHeight);
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                LogHelper.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + imgViewFinalHeight);
            }
            LogHelper.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + bmpWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + bmpHeight
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + imgViewFinalHeight);
            // The height is written into the existing params directly; requestLayout is issued
            // only when it differs from the 16:9 default.
            container.getLayoutParams().height = imgViewFinalHeight;
            if (defaultHeight != imgViewFinalHeight) {
                LogHelper.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + imgViewFinalHeight);
                container.requestLayout();
            }
        } else {
            // A zero width means the container has not been laid out yet, so the image view's
            // first layout change removes the listener and re-runs showBitmap once.
            if (!layoutListenerAdded) {
                LogHelper.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                layoutListenerAdded = true;
                // 等待布局完成后再计算
                iv.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + left + StringDecoder.decode(new byte[]{}, new byte[]{}) + top + StringDecoder.decode(new byte[]{}, new byte[]{}) + right + StringDecoder.decode(new byte[]{}, new byte[]{}) + bottom);
                        iv.removeOnLayoutChangeListener(this);
                        if (loadCounter.getAndIncrement() == 0) {
                            showBitmap(bmp, iv);
                        }
                    }
                });
            }
        }
        // Runs on both paths, so the bitmap appears even while sizing waits for layout.
        iv.setImageBitmap(bmp);
    }

    public ImageView createImageView() {
        ImageView iv;
        // Priority is circle, then uniform radius, then custom corners, else a plain ImageView.
        if (circleImage) {
            iv = new RoundImageView(container.getContext());
            ((RoundImageView) iv).setAutoCircle(true);
        } else if (cornerRadius > 0) {
            iv = new RoundImageView(container.getContext());
            ((RoundImageView) iv).setCusCorner(cornerRadius);
        } else if (cornerCustom) {
            iv = new RoundImageView(container.getContext());
            ((RoundImageView) iv).setCusCorner(cornerTopLeft, cornerBottomLeft, cornerTopRight, cornerBottomRight);
        } else {
            iv = new ImageView(container.getContext());
        }

        // Every view starts with CENTER_CROP; showBitmap may later switch it to FIT_XY.
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return iv;
    }

    private void loadUrl(ImageLoadingListener callback) {
        // With no URL no request is made and the listener is never called.
        if (!TextUtils.isEmpty(currentUrl)) {
            ImageLoader.getInstance().loadImage(currentUrl, DownloadSetup.getDefaultConfig(), callback);
        }
    }

    public void setImageStyle(@ImageStyle int imageStyle) {
        this.imageStyle = imageStyle;
    }

    public void setVideoMode(@VideoMode int videoMode) {
        this.videoMode = videoMode;
    }

    /**
     * 列表图自动调整高度
     */
    @Override
    public void onResult(BaseAdLoader2<?> loader) {
        // Resizing needs both a container and a loader; otherwise nothing is added.
        if (null == container || null == loader) {
            return;
        }
        View adView = loader.createAdView();
        // No ready view, so fall back to building an image view from the loader's URLs.
        if (null == adView) {
            List<String> urls = loader.getImageUrls();
            if (null == urls || urls.size() == 0) {
                return;
            }

            final ImageView finalImageView = createImageView();
            // Only the first URL is used; the rest are ignored.
            currentUrl = urls.get(0);
            LogHelper.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentUrl);
            loadUrl(new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, final Bitmap bmp) {
                    LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Posting to the container moves the layout work onto the container's thread,
                    // after its pending messages.
                    container.post(() -> displayBitmap(bmp, finalImageView));
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // Passing this listener routes the retry's outcome back to the same complete
                    // and failed handlers.
                    loadWithFallback(this);
                }

                private void displayBitmap(final Bitmap bmp, final ImageView iv) {
                    showBitmap(bmp, iv);
                }
            });
            // Added at once with MATCH_PARENT for both sides, before the bitmap arrives;
            // showBitmap sizes the container later.
            container.addView(finalImageView, -1, -1);
        } else {
            // A view that still has a parent cannot be added to another group, so it is detached
            // first.
            ViewUtils2.removeFromParent(adView);
            container.addView(adView, -1, -1);

            // 0 fits the container to the view, 1 fits the media to the container, and any other
            // mode does no resizing.
            if (videoMode == 0) {
                fitHeightOnLayout(adView);
            } else if (videoMode == 1) {
                fitViewToMedia(adView);
            }
        }
    }

    /**
     * Waits until the target has a non-zero size, removes itself, then sets the container height
     * from a ratio chosen by shape and imageStyle.
     */
    public void fitHeightOnLayout(final View targetView) {
        targetView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (targetView.getWidth() == 0 || targetView.getHeight() == 0) {
                    return;
                }
                targetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int drawableWidth = targetView.getWidth();
                int drawableHeight = targetView.getHeight();
                double widthBaseHeight = drawableWidth * 1.0 / drawableHeight;
                boolean square = imageStyle == STYLE_PORTRAIT;

                // 横图非竖版样式按 9:16，竖图竖版样式按 16:9，其余保持原比例
                if (drawableHeight < drawableWidth) {
                    if (!square) {
                        widthBaseHeight = 9d / 16;
                    }
                } else if (square) {
                    widthBaseHeight = 16f / 9f;
                }

                int totalWidth = container.getWidth();
                int totalHeight = container.getHeight();
                int h = (int) (totalWidth / widthBaseHeight);

                LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + drawableWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + drawableHeight);
                LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + totalWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalHeight);
                // Only a changed height is written, avoiding a needless layout pass.
                if (h != totalHeight) {
                    LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + totalHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + h);
                    ViewGroup.LayoutParams lp = container.getLayoutParams();
                    lp.height = h;
                    container.requestLayout();
                }
            }
        });
    }

    /**
     * Measures the inner media view when the target is a MediaViewLayout and sizes it to the
     * container's width.
     */
    public void fitViewToMedia(final View targetView) {
        targetView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View targetMedia = targetView;
                if (targetView instanceof MediaViewLayout) {
                    targetMedia = ((MediaViewLayout) targetView).getMediaView();
                }
                int mediaW = targetMedia.getWidth();
                int mediaH = targetMedia.getHeight();
                if (mediaW == 0 || mediaH == 0) {
                    return;
                }
                double mediaRatio = mediaW * 1.0 / mediaH;
                double defaultRadio = mediaRatio;
                boolean isWidthMedia = mediaH < mediaW;
                // 竖向媒体按 16:9 计算容器高度
                if (!isWidthMedia) {
                    defaultRadio = 16f / 9f;
                }

                int totalWidth = container.getWidth();
                int totalHeight = container.getHeight();
                int h = (int) (totalWidth / defaultRadio);
                int finalDefaultMediaWidth = (int) (h * mediaRatio);

                LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + mediaW + StringDecoder.decode(new byte[]{}, new byte[]{}) + mediaH);
                LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + totalWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalHeight);
                // Wide media, e.g. 1920x1080 on width 1080, gives h 607 and width 1079, so this
                // branch still runs when the container is 1080 wide.
                if (h != totalHeight || totalWidth != finalDefaultMediaWidth) {
                    LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + totalHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + h);
                    ViewGroup.LayoutParams lp = targetMedia.getLayoutParams();
                    lp.height = h;
                    // A zero width (e.g. when the container width is 0) leaves the media width as
                    // it was.
                    if (finalDefaultMediaWidth != 0) {
                        lp.width = finalDefaultMediaWidth;
                    }

                    if (!isWidthMedia) {
                        // Colours the target behind narrower square or tall media so the space
                        // beside it is filled.
                        targetView.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    container.requestLayout();
                    // The listener is removed only once a change is applied; while sizes already
                    // match it stays registered and runs on every later global layout.
                    targetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

}
