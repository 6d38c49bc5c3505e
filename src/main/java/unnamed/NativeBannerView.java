/*
 * Abstract renderer that fills an inflated native-ad banner layout from a BaseAdLoader2. The
 * constructor inflates the layout from getLayoutRes() and, when getIconView() yields a view,
 * installs an ImageLoadCallback as the listener. setNativeDate then sets the text views, the tag
 * image and the icon, may add a shake layer, tags the banner container, and passes the container
 * and the clickable views to the data object. The ad's title and button text fall back to strings
 * taken from bindExtras. Views come from getters; those defined here (getAdIconView,
 * getSubtitleView, getShakeContainer) return null, so their steps are skipped unless a subclass
 * overrides them.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.yao.guang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.nostra13.universalimageloader.core.ImageLoader;

public abstract class NativeBannerView implements NativeAdLayout {
    public static final boolean ENABLE_TRACE = true;
    public static final boolean ENABLE_DUMP = false;
    /**
     * Always the application context, whatever is passed to the constructor, and getContext
     * returns this one.
     */
    private Context appContext;
    public ViewGroup container;
    /** The inflated layout, as some styles name it. */
    public ViewGroup rootView;
    /**
     * Filled by bindExtras; it is the first fallback when the ad has no title or button text.
     */
    private String title;
    /**
     * Second fallback after title, also from bindExtras; it may be null.
     */
    private String fallbackText;
    /**
     * Written only by setIconVisible.
     */
    public boolean visible;
    private boolean shakeEnabled;
    private int shakeMode;
    public boolean expanded; // tag
    public boolean loaded; // close
    /**
     * Starts as the ImageLoadCallback from initIconHolder when an icon view exists; setListener
     * replaces it, and setNativeDate calls onResult on whatever is set.
     */
    public AdRequestCallback listener;

    /**
     * attachToRoot is false, so parent supplies layout params only and the caller must add
     * container to the hierarchy. initIconHolder runs before any subclass field is assigned, so a
     * subclass getIconView can only use container.
     */
    public NativeBannerView(Context context, ViewGroup parent) {
        this.appContext = context.getApplicationContext();
        this.container = (ViewGroup) LayoutInflater.from(context).inflate(getLayoutRes(), parent, false);
        this.rootView = this.container;
        initIconHolder();
    }

    /**
     * Requires getBannerContainer to be non-null and, when layout happens, to have a ViewGroup
     * parent, because the overlay is added to that parent rather than to the banner.
     */
    private void addShakeLayer() {
        long startTime = System.currentTimeMillis();
        LogHelper.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        final ViewGroup banner = getBannerContainer();
        // overlay the shake layer once the banner has been laid out
        banner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long layoutStartTime = System.currentTimeMillis();
                // Removed first because onGlobalLayout fires on every layout pass; otherwise each
                // pass would stack one more overlay.
                banner.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup parent = (ViewGroup) banner.getParent();
                View view = LayoutInflater.from(banner.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, parent, false);
                // The overlay gets the banner's measured size at this moment, so later size
                // changes of the banner are not followed.
                parent.addView(view, new ViewGroup.LayoutParams(banner.getMeasuredWidth(), banner.getMeasuredHeight()));
                // Copies the banner's current position so the overlay lies exactly over it.
                view.setX(banner.getX());
                view.setY(banner.getY());
                long layoutElapsed = System.currentTimeMillis() - layoutStartTime;
                if (layoutElapsed > 1713753684367L) {
                    System.out.println(layoutElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ad button text first, then title, then fallbackText; e.g. button "", title null, fallback
     * "Go" gives "Go".
     */
    private String resolveActionText(BaseAdLoader2<?> data) {
        long startTime = System.currentTimeMillis();
        String couponText = data.getAdButtonText();
        if (TextUtils.isEmpty(couponText)) {
            couponText = getTextOrFallback();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return couponText;
    }

    private String getTextOrFallback() {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty counts both null and "" as empty, and fallbackText is returned even
        // when it is null too.
        String text = !TextUtils.isEmpty(title) ? title : fallbackText;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * Same chain as resolveActionText, but it starts from getAdTitle.
     */
    private String resolveTitleText(BaseAdLoader2<?> data) {
        long startTime = System.currentTimeMillis();
        String text = data.getAdTitle();
        if (TextUtils.isEmpty(text)) {
            text = getTextOrFallback();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * Only stores the flag in loaded; nothing here changes a view.
     */
    @Override
    public void setCloseVisible(boolean close) {
        long startTime = System.currentTimeMillis();
        this.loaded = close;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only stores the flag in expanded.
     */
    @Override
    public void setTagVisible(boolean tag) {
        long startTime = System.currentTimeMillis();
        this.expanded = tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When an override returns a group, setNativeDate inflates the shake layer straight into it
     * and the overlay path is not used.
     */
    @Nullable
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * A null or empty map leaves both fields unchanged; otherwise both are overwritten, with null
     * for any missing key. It must run before setNativeDate to affect the fallback texts.
     */
    public void bindExtras(Map<String, String> extras) {
        long startTime = System.currentTimeMillis();
        if (extras != null && extras.size() > 0) {
            title = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            fallbackText = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + title + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackText);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Context getContext() {
        long startTime = System.currentTimeMillis();
        Context context = this.appContext;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Returning null makes setNativeDate skip the ad id step.
     */
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Only the value 0x33 selects the overlay path, and only when shake is enabled and
     * getShakeContainer is null.
     */
    public void setShakeMode(int code) {
        long startTime = System.currentTimeMillis();
        this.shakeMode = code;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gates every shake step in setNativeDate.
     */
    public void setShakeEnabled(boolean enable) {
        long startTime = System.currentTimeMillis();
        this.shakeEnabled = enable;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setIconVisible(boolean iconVisible) {
        long startTime = System.currentTimeMillis();
        this.visible = iconVisible;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces any listener, including the image callback installed during construction.
     */
    public void setListener(AdRequestCallback listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The cast is unchecked; a wrong T fails with ClassCastException where the caller assigns the
     * result.
     */
    @Override
    public <T extends ViewGroup> T getContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup container = this.container;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (T) container;
    }

    public void addIfNotNull(List<View> list, View view) {
        long startTime = System.currentTimeMillis();
        if (view != null) {
            list.add(view);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdRequestCallback getListener() {
        long startTime = System.currentTimeMillis();
        AdRequestCallback listener = this.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Builds a new list on each call in a fixed order, skipping null views.
     */
    public List<View> getClickableViews() {
        long startTime = System.currentTimeMillis();
        List<View> clickableViews = new ArrayList<>();
        addIfNotNull(clickableViews, getTitleView());
        addIfNotNull(clickableViews, getBannerContainer());
        addIfNotNull(clickableViews, getAdIconView());
        addIfNotNull(clickableViews, getCountdownText());
        addIfNotNull(clickableViews, getSubTitle());
        addIfNotNull(clickableViews, getBottomButton());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickableViews;
    }

    /**
     * A null result skips the icon step in setNativeDate.
     */
    @Override
    public ImageView getAdIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public void initIconHolder() {
        long startTime = System.currentTimeMillis();
        ImageView iconView = getIconView();
        if (iconView != null) {
            setListener(new ImageLoadCallback(iconView));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null data returns early and leaves every view unchanged.
     */
    @Override
    public void setNativeDate(BaseAdLoader2<?> data) {
        long startTime = System.currentTimeMillis();
        LogHelper.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (data == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684367L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The resolved title text goes to the view returned by getCountdownText.
        TextView titleView = getCountdownText();
        if (titleView != null) {
            titleView.setText(resolveTitleText(data));
        }

        // The ad id is shown when present; with an empty id the view is set to GONE and frees its
        // space.
        TextView textView2 = getSubtitleView();
        if (textView2 != null) {
            String adId = data.getAdId();
            if (TextUtils.isEmpty(adId)) {
                textView2.setVisibility(View.GONE);
            } else {
                textView2.setVisibility(View.VISIBLE);
                textView2.setText(adId);
            }
        }

        // A nonzero resource id wins; otherwise getMessage is loaded as an image URL; with
        // neither, the tag view is hidden. E.g. iconRes 0 and message "" hides it.
        if (data.getIconRes() != 0) {
            ImageView imageView = getAdTagView();
            if (imageView != null) {
                imageView.setImageResource(data.getIconRes());
            }

            ViewUtils2.show(imageView);
        } else if (!TextUtils.isEmpty(data.getMessage())) {
            ImageView imageView = getAdTagView();
            if (imageView != null) {
                ImageLoader.getInstance().displayImage(data.getMessage(), imageView, DownloadSetup.getDefaultConfig());
            }
            ViewUtils2.show(imageView);
        } else {
            ViewUtils2.hide(getAdTagView());
        }

        // getAdSubtitle is set even when null or empty, which clears any old text.
        TextView textView3 = getTitleView();
        if (textView3 != null) {
            textView3.setText(data.getAdSubtitle());
        }
        TextView textView4 = getSubTitle();
        if (textView4 != null) {
            textView4.setText(resolveActionText(data));
        }
        // The listener sees data after the text views are set but before the shake, icon and
        // attach steps.
        AdRequestCallback listener = this.listener;
        if (listener != null) {
            listener.onResult(data);
        }
        if (shakeEnabled) {
            ViewGroup viewGroup = getShakeContainer();
            if (viewGroup != null) {
                (LayoutInflater.from(viewGroup.getContext())).inflate(R.layout.yg_sdk_layout_shake_layer, viewGroup, true);
            } else if (shakeMode == 0x33) {
                addShakeLayer();
            }
        }

        // An empty icon URL falls back to the first image URL, e.g. icon "" and images [a, b]
        // gives a. A null icon with no images sets INVISIBLE, so the space is kept.
        ImageView iconView = getAdIconView();
        if (iconView != null) {
            String icon = data.getAdIconUrl();
            if (TextUtils.isEmpty(icon)) {
                final List<String> images = data.getImageUrls();
                if (images != null && images.size() > 0) {
                    icon = images.get(0);
                }
            }
            if (icon != null) {
                iconView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(icon, iconView, DownloadSetup.getDefaultConfig());
            } else {
                iconView.setVisibility(View.INVISIBLE);
            }
        }

        // The tags let code holding only the banner view find its layout resource and this
        // renderer.
        ViewGroup bannerContainer = getBannerContainer();
        if (bannerContainer != null) {
            bannerContainer.setTag(R.id.tag_layout_id, getLayoutRes());
            bannerContainer.setTag(R.id.tag_native_render, this);
        }
        List<View> clickableViews = getClickableViews();
        ViewGroup container = getContainer();
        // setAdContainer runs before both attach calls, which receive the same banner container.
        data.setAdContainer(this);
        data.attachView(bannerContainer, container);
        data.attachViews(bannerContainer, clickableViews);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
