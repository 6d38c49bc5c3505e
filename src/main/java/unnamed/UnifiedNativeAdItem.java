/*
 * Adapts a NativeUnifiedADData ad object to the BaseAdLoader2 contract: it exposes the ad's title,
 * description, icon and image URLs and binds the ad into a caller's view hierarchy. The expected
 * order is createAdView first, which for pattern type 2 creates and caches a MediaView, and then
 * onViewsAttached, called directly or through prepareView. onViewsAttached finds or creates a
 * NativeAdContainer, binds the ad and its click views, installs an event listener and, only if a
 * MediaView already exists, binds video playback to it. Exposure and click events go on to the
 * base class's schedule methods. Ad errors are reported through StatsReporter2 with the position,
 * app and page ids held by the item, and refresh destroys the wrapped ad object.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance wraps the one ad object given at construction; the MediaView, VideoOption and
 * image list it builds later are kept on the instance and reused by later calls.
 */
public class UnifiedNativeAdItem extends BaseAdLoader2<NativeUnifiedADData> {
    /**
     * Created lazily by createAdView, only for pattern type 2, and bound to video playback in
     * onViewsAttached; for any other pattern it stays null, and the video binding is skipped.
     */
    private MediaView mediaView;
    /**
     * Null when the shorter constructor is used; onViewsAttached then builds a default with
     * VideoOption.Builder and stores it, so any later binding reuses that same option.
     */
    private VideoOption videoOption;
    /**
     * The three ids are only read when an ad error is reported, where they go to StatsReporter2
     * along with the error text.
     */
    private final String posId;
    private final String appId;
    private final String pageId;
    /**
     * Computed once for the class by SizeUtil.floatToIntAlt(15.0F) and used as both the width and
     * the height of the placeholder click view that onViewsAttached creates.
     */
    private static final int iconSize = SizeUtil.floatToIntAlt(15.0F);

    /**
     * Static accessor used by the anonymous NativeADEventListener in onViewsAttached to read posId
     * from the enclosing item; getPageId and getAppId below do the same for their own fields.
     */
    public static String getPosId(UnifiedNativeAdItem item) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = item.posId;
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1713753684588L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getPageId(UnifiedNativeAdItem item) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = item.pageId;
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1713753684588L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getAppId(UnifiedNativeAdItem item) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = item.appId;
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1713753684588L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Delegates with a null VideoOption, so onViewsAttached falls back to a default option built
     * at binding time.
     */
    public UnifiedNativeAdItem(NativeUnifiedADData nativeUnifiedADData, String posId, String appId, String pageId, AdListener adListener) {
        this(nativeUnifiedADData, null, posId, appId, pageId, adListener);
    }

    /**
     * Only stores the values; nothing is created or bound until createAdView and onViewsAttached
     * run.
     */
    public UnifiedNativeAdItem(NativeUnifiedADData nativeUnifiedADData, VideoOption videoOption, String posId, String appId, String pageId, AdListener adListener) {
        super(nativeUnifiedADData, adListener);
        this.posId = posId;
        this.appId = appId;
        this.pageId = pageId;
        this.videoOption = videoOption;
    }

    @Override
    public View createAdView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Only pattern type 2 yields a view: a MediaView built once with the application context
        // and returned again on every later call, so repeated calls never create a second one. Any
        // other pattern returns null and leaves mediaView unset, which also turns off video
        // binding later.
        if (this.adData.getAdPatternType() == 2) {
            if (this.mediaView == null) {
                this.mediaView = new MediaView(AppInitializer.getApplication());
            }
            MediaView mediaView = this.mediaView;
            long currentTimeMillis2 = System.currentTimeMillis();
            long elapsed = currentTimeMillis2 - currentTimeMillis;
            if (elapsed > 1713753684588L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return mediaView;
        }
        long currentTimeMillis3 = System.currentTimeMillis();
        long elapsed2 = currentTimeMillis3 - currentTimeMillis;
        if (elapsed2 > 1713753684588L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public String getAdTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String title = this.adData.getTitle();
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1713753684588L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public String getAdSubtitle() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns a string from StringDecoder instead of any value from the ad data, so every ad
        // gets the same subtitle.
        String subtitle = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1713753684588L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subtitle;
    }

    @Override
    public void onViewsAttached(@NonNull ViewGroup viewGroup, @NonNull List<View> list) {
        long currentTimeMillis = System.currentTimeMillis();
        // The guard only returns when viewGroup is null and the list holds at least one view; a
        // non-null viewGroup always goes on to binding, whatever the list holds.
        if (viewGroup == null && list != null && list.size() > 0) {
            long currentTimeMillis2 = System.currentTimeMillis();
            long elapsed = currentTimeMillis2 - currentTimeMillis;
            if (elapsed > 1713753684588L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        final Context context = viewGroup.getContext();
        // An existing NativeAdContainer among the ancestors is reused as the binding root;
        // otherwise a new one is created below.
        NativeAdContainer findAdContainer = findAdContainer(viewGroup);
        List<View> clickViews;
        // With no container found, a new NativeAdContainer is added to viewGroup at MATCH_PARENT
        // size (-1, -1), and a placeholder View, iconSize by iconSize, goes inside it. That
        // placeholder becomes the only registered click view, so on this path list must hold at
        // least one view for list.get(0) to succeed.
        if (findAdContainer == null) {
            findAdContainer = new NativeAdContainer(context);
            viewGroup.addView(findAdContainer, -1, -1);
            final View view = new View(context);
            clickViews = new ArrayList<>();
            clickViews.add(view);
            int i = iconSize;
            findAdContainer.addView(view, i, i);
            // Forward clicks on the caller's first view to the placeholder registered with the SDK
            list.get(0).setOnClickListener(clickedView -> {
                long clickStart = System.currentTimeMillis();
                // The user taps a view outside the container, so performClick on the placeholder
                // turns that tap into a click on a registered click view; the tracking call then
                // records the view that was actually tapped.
                view.performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(clickedView);
                long clickEnd = System.currentTimeMillis();
                long clickElapsed = clickEnd - clickStart;
                if (clickElapsed > 1713753684588L) {
                    System.out.println(clickElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            // When the ad already sits inside a container, the caller's views are registered as
            // click views directly and no forwarding listener is installed.
            clickViews = list;
        }
        // Logs a StringDecoder string followed by the number of views the caller passed, not the
        // number of click views registered.
        LogHelper.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + list.size());
        ((NativeUnifiedADData) this.adData).bindAdToView(context, findAdContainer, null, clickViews);
        // The event listener is set after bindAdToView and is replaced on each call, so only the
        // listener from the latest onViewsAttached call stays installed.
        this.adData.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADError(AdError adError) {
                long currentTimeMillis3 = System.currentTimeMillis();
                // The message concatenates the numeric error code, a fixed StringDecoder string
                // and the error text; for example code 5004 with text "x" gives "5004", then the
                // fixed string, then "x".
                String message = adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg();
                // Reported as a load result with first argument 1 and this item's position, app
                // and page ids; the static getters reach these fields from inside the anonymous
                // listener.
                StatsReporter2.getInstance(AppInitializer.getApplication())
                        .reportLoadResult(1, UnifiedNativeAdItem.getPosId(UnifiedNativeAdItem.this), UnifiedNativeAdItem.getAppId(UnifiedNativeAdItem.this),
                        UnifiedNativeAdItem.getPageId(UnifiedNativeAdItem.this), message);
                long currentTimeMillis4 = System.currentTimeMillis();
                long elapsed2 = currentTimeMillis4 - currentTimeMillis3;
                if (elapsed2 > 1713753684587L) {
                    System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADStatusChanged() {
                long currentTimeMillis3 = System.currentTimeMillis();
                long currentTimeMillis4 = System.currentTimeMillis();
                long elapsed2 = currentTimeMillis4 - currentTimeMillis3;
                if (elapsed2 > 1713753684587L) {
                    System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposed() {
                long currentTimeMillis3 = System.currentTimeMillis();
                // Exposure is not handled here but passed on to scheduleExposedNotify from the
                // base class.
                UnifiedNativeAdItem.this.scheduleExposedNotify();
                long currentTimeMillis4 = System.currentTimeMillis();
                long elapsed2 = currentTimeMillis4 - currentTimeMillis3;
                if (elapsed2 > 1713753684587L) {
                    System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long currentTimeMillis3 = System.currentTimeMillis();
                // Clicks on any registered click view, including the placeholder that receives
                // forwarded taps, arrive here and go on to scheduleClickedNotify.
                UnifiedNativeAdItem.this.scheduleClickedNotify();
                long currentTimeMillis4 = System.currentTimeMillis();
                long elapsed2 = currentTimeMillis4 - currentTimeMillis3;
                if (elapsed2 > 1713753684587L) {
                    System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Video binding depends on createAdView having already run for a pattern-type-2 ad. If
        // onViewsAttached comes first, or the ad has any other pattern, mediaView is null and the
        // ad is bound without a media view.
        if (this.mediaView != null) {
            if (this.videoOption == null) {
                // Built only on first need and kept in the field, so a later call to
                // onViewsAttached reuses this option rather than building another.
                this.videoOption = new VideoOption.Builder().build();
            }
            this.adData.bindMediaView(this.mediaView, this.videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoInit() {
                    long currentTimeMillis3 = System.currentTimeMillis();
                    long currentTimeMillis4 = System.currentTimeMillis();
                    long elapsed2 = currentTimeMillis4 - currentTimeMillis3;
                    if (elapsed2 > 1713753684587L) {
                        System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoLoading() {
                    long currentTimeMillis3 = System.currentTimeMillis();
                    long currentTimeMillis4 = System.currentTimeMillis();
                    long elapsed2 = currentTimeMillis4 - currentTimeMillis3;
                    if (elapsed2 > 1713753684588L) {
                        System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoReady() {
                    long currentTimeMillis3 = System.currentTimeMillis();
                    long currentTimeMillis4 = System.currentTimeMillis();
                    long elapsed2 = currentTimeMillis4 - currentTimeMillis3;
                    if (elapsed2 > 1713753684588L) {
                        System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoLoaded(int videoDuration) {
                    long currentTimeMillis3 = System.currentTimeMillis();
                    long currentTimeMillis4 = System.currentTimeMillis();
                    long elapsed2 = currentTimeMillis4 - currentTimeMillis3;
                    if (elapsed2 > 1713753684588L) {
                        System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoStart() {
                    long currentTimeMillis3 = System.currentTimeMillis();
                    long currentTimeMillis4 = System.currentTimeMillis();
                    long elapsed2 = currentTimeMillis4 - currentTimeMillis3;
                    if (elapsed2 > 1713753684588L) {
                        System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPause() {
                    long currentTimeMillis3 = System.currentTimeMillis();
                    long currentTimeMillis4 = System.currentTimeMillis();
                    long elapsed2 = currentTimeMillis4 - currentTimeMillis3;
                    if (elapsed2 > 1713753684588L) {
                        System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoResume() {
                    long currentTimeMillis3 = System.currentTimeMillis();
                    long currentTimeMillis4 = System.currentTimeMillis();
                    long elapsed2 = currentTimeMillis4 - currentTimeMillis3;
                    if (elapsed2 > 1713753684588L) {
                        System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoCompleted() {
                    long currentTimeMillis3 = System.currentTimeMillis();
                    long currentTimeMillis4 = System.currentTimeMillis();
                    long elapsed2 = currentTimeMillis4 - currentTimeMillis3;
                    if (elapsed2 > 1713753684588L) {
                        System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoClicked() {
                    long currentTimeMillis3 = System.currentTimeMillis();
                    long currentTimeMillis4 = System.currentTimeMillis();
                    long elapsed2 = currentTimeMillis4 - currentTimeMillis3;
                    if (elapsed2 > 1713753684588L) {
                        System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoError(AdError adError) {
                    long currentTimeMillis3 = System.currentTimeMillis();
                    long currentTimeMillis4 = System.currentTimeMillis();
                    long elapsed2 = currentTimeMillis4 - currentTimeMillis3;
                    if (elapsed2 > 1713753684588L) {
                        System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoStop() {
                    long currentTimeMillis3 = System.currentTimeMillis();
                    long currentTimeMillis4 = System.currentTimeMillis();
                    long elapsed2 = currentTimeMillis4 - currentTimeMillis3;
                    if (elapsed2 > 1713753684588L) {
                        System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long currentTimeMillis3 = System.currentTimeMillis();
        long elapsed2 = currentTimeMillis3 - currentTimeMillis;
        if (elapsed2 > 1713753684588L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks up from viewGroup's parent, never checking viewGroup itself, and examines at most six
     * ancestors (i runs from 0 to 5). A container that is the seventh ancestor is not found and
     * null is returned, as it also is when the chain reaches a null parent first.
     */
    private NativeAdContainer findAdContainer(ViewGroup viewGroup) {
        long currentTimeMillis = System.currentTimeMillis();
        ViewParent parent = viewGroup.getParent();
        int i = 0;
        while (i <= 5) {
            if (parent instanceof NativeAdContainer) {
                NativeAdContainer nativeAdContainer = (NativeAdContainer) parent;
                long currentTimeMillis2 = System.currentTimeMillis();
                long elapsed = currentTimeMillis2 - currentTimeMillis;
                if (elapsed > 1713753684588L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdContainer;
            } else if (parent == null) {
                break;
            } else {
                parent = parent.getParent();
                i++;
            }
        }
        long currentTimeMillis3 = System.currentTimeMillis();
        long elapsed2 = currentTimeMillis3 - currentTimeMillis;
        if (elapsed2 > 1713753684588L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public String getAdImageUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the app name from getAppMiitInfo when that info is present and its app name is
        // non-empty, and the ad title otherwise. getAppMiitInfo is called again for each check and
        // for the returned value.
        if (this.adData.getAppMiitInfo() != null && !TextUtils.isEmpty(this.adData.getAppMiitInfo().getAppName())) {
            String appName = this.adData.getAppMiitInfo().getAppName();
            long currentTimeMillis2 = System.currentTimeMillis();
            long elapsed = currentTimeMillis2 - currentTimeMillis;
            if (elapsed > 1713753684588L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return appName;
        }
        String title = this.adData.getTitle();
        long currentTimeMillis3 = System.currentTimeMillis();
        long elapsed2 = currentTimeMillis3 - currentTimeMillis;
        if (elapsed2 > 1713753684588L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public String getAdIconUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String iconUrl = this.adData.getIconUrl();
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1713753684588L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public void refresh() {
        long currentTimeMillis = System.currentTimeMillis();
        // Destroys the wrapped ad object and ignores any Exception thrown by destroy. adData still
        // refers to the destroyed object afterwards, and mediaView and stringList are not reset.
        Object data = this.adData;
        if (data != null) {
            try {
                ((NativeUnifiedADData) data).destroy();
            } catch (Exception unused) {
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1713753684588L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void prepareView(@NonNull ViewGroup viewGroup, @NonNull View view) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasListOverload = false;
        // Only bind the single view here when the base class does not declare the list-based method
        try {
            // getDeclaredMethod searches only methods declared in BaseAdLoader2 itself, not ones
            // it inherits, for the name given by StringDecoder with (ViewGroup, List) parameters.
            // Finding it sets the flag; NoSuchMethodException is printed and leaves the flag
            // false.
            BaseAdLoader2.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            hasListOverload = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // When no such declaration exists, the single view is wrapped in a one-element list and
        // bound through onViewsAttached, so that view is the one whose taps are forwarded if a new
        // container is created. When it exists, prepareView binds nothing.
        if (!hasListOverload) {
            LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> views = new ArrayList<>();
            views.add(view);
            onViewsAttached(viewGroup, views);
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1713753684588L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAdButtonText() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns a fixed StringDecoder string, so the button text does not depend on the ad data.
        String buttonText = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1713753684588L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonText;
    }

    @Override
    public int getIconRes() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1713753684588L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always returns 0; no icon resource is taken from the ad data.
        return 0;
    }

    @Override
    public boolean isAdValid() {
        long currentTimeMillis = System.currentTimeMillis();
        // The result is the ad object's isAppAd flag, so an ad that is not an app ad reports false
        // here.
        boolean isAppAd = this.adData.isAppAd();
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1713753684588L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isAppAd;
    }

    @Override
    public List<String> getImageUrls() {
        long currentTimeMillis = System.currentTimeMillis();
        // Built once on the first call and cached in stringList, so later calls return the same
        // list object, and a caller that modifies it changes what later callers get. With a null
        // or empty getImgList, the list holds only getImgUrl's value; for example, an ad with no
        // image list but one main image gives a one-element list.
        if (this.stringList == null) {
            this.stringList = new ArrayList<>();
            List<String> imgList = ((NativeUnifiedADData) this.adData).getImgList();
            if (imgList == null || imgList.isEmpty()) {
                this.stringList.add(this.adData.getImgUrl());
            } else {
                this.stringList.addAll(imgList);
            }
        }
        List<String> list = this.stringList;
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1713753684588L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @Override
    public String getAdLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        // The label is the ad's description text, read from getDesc on each call and not cached.
        String desc = this.adData.getDesc();
        long currentTimeMillis2 = System.currentTimeMillis();
        long elapsed = currentTimeMillis2 - currentTimeMillis;
        if (elapsed > 1713753684588L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }
}
