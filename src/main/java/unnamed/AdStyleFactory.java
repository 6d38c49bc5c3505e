/*
 * Picks the view class that renders an ad for a numeric style code. createStyle returns
 * AdStyleView subclasses and createLegacyStyle returns NativeAdLayout subclasses. Each first
 * checks a demo fallback: when isShowDemo is true and the loader has no image URLs and no ad view
 * of its own, it returns a fixed fallback view whatever the style is. The two Default methods call
 * these with isShowDemo set to true. Every method times its own body and runs the same
 * elapsed-time trace before returning.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.yao.guang.pack.view.style.NativeAdStyle29;

public class AdStyleFactory {

    /**
     * Maps a style code to an AdStyleView with a switch. For example, 25 gives
     * SceneInteractionView and 50 gives NewsTemplateAdView. The demo fallback gives
     * InteractionStyle6View, the same class as style 16.
     */
    public static AdStyleView createStyle(int style, Context context, ViewGroup container, BaseAdLoader2<?> adLoader, boolean isShowDemo) {
        long startTime = System.currentTimeMillis();
        AdStyleView result;
        // The null check comes before isAdEmpty, so that call never gets a null loader. A null
        // loader, or isShowDemo false, always falls through to the switch.
        if (isShowDemo && adLoader != null && isAdEmpty(adLoader)) {
            result = new InteractionStyle6View(context, container);
        } else {
            // Each case builds a new view from the same context and container, so two calls never
            // share a view.
            switch (style) {
                case 25:
                    result = new SceneInteractionView(context, container);
                    break;
                case 26:
                    result = new InteractionAdView3(context, container);
                    break;
                case 33:
                    result = new InteractionAdView2(context, container);
                    break;
                case 50:
                    result = new NewsTemplateAdView(context, container);
                    break;
                case 6:
                    result = new NativeInteractionAdView2(context, container);
                    break;
                case 7:
                    result = new NativeInteractionAdView(context, container);
                    break;
                case 8:
                    result = new NativeInteractionAdView3(context, container);
                    break;
                case 9:
                    result = new InteractionAdView(context, container);
                    break;
                case 16:
                    result = new InteractionStyle6View(context, container);
                    break;
                case 17:
                    result = new AdCardView(context, container);
                    break;
                case 18:
                    result = new NativeAdView2(context, container);
                    break;
                case 19:
                    result = new InteractionBannerView(context, container);
                    break;
                case 20:
                    result = new NativeAdStyle10View(context, container);
                    break;
                // Any code not listed falls back to InteractionAdHolder, for example 0, 1 or a
                // code handled only by createLegacyStyle such as 34.
                default:
                    result = new InteractionAdHolder(context, container);
                    break;
            }
        }
        // elapsed-time trace
        long elapsed = System.currentTimeMillis() - startTime;
        // The trace prints the elapsed milliseconds followed by decoded text, but only when the
        // elapsed time exceeds this fixed threshold.
        if (elapsed > 1713753684374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Maps a style code to a NativeAdLayout in the same way as createStyle. The demo fallback
     * gives NativeAdView, the same class that style 15 produces.
     */
    public static NativeAdLayout createLegacyStyle(int style, Context context, ViewGroup container, BaseAdLoader2<?> adLoader, boolean isShowDemo) {
        long startTime = System.currentTimeMillis();
        NativeAdLayout result;
        if (isShowDemo && adLoader != null && isAdEmpty(adLoader)) {
            result = new NativeAdView(context, container);
        } else {
            switch (style) {
                case 1:
                    result = new NativeAdView3(context, container);
                    break;
                case 3:
                    result = new NativeNewsAdView(context, container);
                    break;
                case 4:
                    // Style 4 also depends on how many images the loader has. A null loader, a
                    // null URL list, or one with 0 or 1 URLs gives NativeNewsAdView, the same
                    // class as style 3. With 2 or more URLs, for example 3, it gives
                    // NativeAdStyle4View. getImageUrls is called up to twice here, so it should
                    // return the same list each time.
                    if (adLoader == null || adLoader.getImageUrls() == null || adLoader.getImageUrls().size() <= 1) {
                        result = new NativeNewsAdView(context, container);
                    } else {
                        result = new NativeAdStyle4View(context, container);
                    }
                    break;
                case 10:
                    result = new NativeAdHolder(context, container);
                    break;
                case 11:
                    result = new NativeAdStyle6View(context, container);
                    break;
                case 13:
                    result = new NativeAdStyle7View(context, container);
                    break;
                case 14:
                    result = new NativeStyle14Layout(context, container);
                    break;
                case 15:
                    result = new NativeAdView(context, container);
                    break;
                case 21:
                    // Styles 21 and 22 share AdStyleView2 and differ only in the third argument, 3
                    // versus 2. Styles 23 and 24 share MarqueeAdView the same way, with 2 and 3.
                    result = new AdStyleView2(context, container, 3);
                    break;
                case 22:
                    result = new AdStyleView2(context, container, 2);
                    break;
                case 23:
                    result = new MarqueeAdView(context, container, 2);
                    break;
                case 24:
                    result = new MarqueeAdView(context, container, 3);
                    break;
                case 34:
                    result = new NativeAdStyle12Holder(context, container);
                    break;
                case 35:
                    result = new FadeStyle(context, container);
                    break;
                case 36:
                    result = new NewsAdViewBinder(context, container);
                    break;
                case 37:
                    result = new StackStyle(context, container);
                    break;
                case 38:
                    result = new NativeAdViewHolder(context, container);
                    break;
                case 39:
                    result = new NativeAdStyle19View(context, container);
                    break;
                case 40:
                    result = new NativeAd18Holder(context, container);
                    break;
                case 41:
                    result = new NativeAdStyleView(context, container);
                    break;
                case 42:
                    result = new NativeAdStyle20Holder(context, container);
                    break;
                case 43:
                    result = new NativeAdStyle21View(context, container);
                    break;
                case 44:
                    result = new NativeAdViewHolder2(context, container);
                    break;
                case 45:
                    result = new NativeAdHolder2(context, container);
                    break;
                case 46:
                    result = new NativeAdStyle24Holder(context, container);
                    break;
                case 47:
                    result = new AdStyle25ViewHolder(context, container);
                    break;
                case 48:
                    result = new VideoListAdHolder(context, container);
                    break;
                case 49:
                    result = new NativeAdStyle27Holder(context, container);
                    break;
                case 55:
                    result = new NativeLockerStyleRender(context, container);
                    break;
                case 56:
                    result = new MarqueeAdViewHolder(context, container);
                    break;
                case 57:
                    result = new NativeAdStyle29(context, container);
                    break;
                // Any unlisted code, such as 2, 5, 12 or a code that only createStyle handles such
                // as 25, gets NativeAdStyleView2.
                default:
                    result = new NativeAdStyleView2(context, container);
                    break;
            }
        }
        // elapsed-time trace
        long elapsed = System.currentTimeMillis() - startTime;
        // Same threshold-guarded trace as in createStyle.
        if (elapsed > 1713753684374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 创建样式，默认开启无填充模版填充方式
     */
    public static AdStyleView createStyleDefault(int style, Context context, ViewGroup container, BaseAdLoader2<?> adLoader) {
        // Passes isShowDemo as true, so a non-null loader with no images and no ad view always
        // gets InteractionStyle6View. This timer covers the whole delegated call, including the
        // trace inside createStyle.
        long startTime = System.currentTimeMillis();
        AdStyleView result = createStyle(style, context, container, adLoader, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Legacy counterpart of createStyleDefault. It passes isShowDemo as true, so an empty non-null
     * loader gets NativeAdView for every style code, including 4.
     */
    public static NativeAdLayout createLegacyStyleDefault(int style, Context context, ViewGroup container, BaseAdLoader2<?> adLoader) {
        long startTime = System.currentTimeMillis();
        NativeAdLayout result = createLegacyStyle(style, context, container, adLoader, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns true only when the image URL list is null or empty and createAdView returns null.
     * Because && short-circuits, createAdView is called only after the image check passes. For
     * example, a loader with one URL returns false without calling createAdView. Callers must pass
     * a non-null loader, which both factories ensure before calling this.
     */
    private static boolean isAdEmpty(@NonNull BaseAdLoader2<?> adLoader) {
        long startTime = System.currentTimeMillis();
        boolean result = (adLoader.getImageUrls() == null || adLoader.getImageUrls().isEmpty()) &&
                adLoader.createAdView() == null;
        long elapsed = System.currentTimeMillis() - startTime;
        // Same threshold-guarded trace as the factory methods, timing only the emptiness check.
        if (elapsed > 1713753684374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
