/*
 * Adapts a Kuaishou KsNativeAd to BaseAdLoader2. Accessors read fields from the wrapped adData,
 * createAdView builds a muted video view, and onViewsAttached registers clickable views with the
 * SDK so that its show and click callbacks become scheduleExposedNotify and scheduleClickedNotify.
 * prepareView uses reflection to decide whether it must call onViewsAttached itself with a single
 * view. getImageUrls caches its result in stringList after the first call. All methods except the
 * constructor time themselves.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.yao.guang.adsource.kuaishousource.R;

import java.util.ArrayList;
import java.util.List;

public class KuaishouNativeAd extends BaseAdLoader2<KsNativeAd> {

    public KuaishouNativeAd(KsNativeAd ksNativeAd, AdListener listener) {
        super(ksNativeAd, listener);
}
    @Override 
    public View createAdView() { 
        // Timing pattern used throughout: elapsed milliseconds are printed with a decoded suffix
        // only when they exceed a fixed threshold, and no return value depends on it.
        long start = System.currentTimeMillis();
        KSAdVideoPlayConfigImpl configuration = new KSAdVideoPlayConfigImpl();
        configuration.setVideoSoundEnable(false );
        // The video view is built on the application context with sound disabled, so it starts
        // muted.
        View view = adData.getVideoView(AppInitializer.getApplication(), configuration);
        long cost = System.currentTimeMillis() - start;
    if (cost > 1713753684645L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } 
        return view;

}
    @Override 
    public String getAdTitle() { 
        long start = System.currentTimeMillis();
        // The title comes from the SDK's ad-source field.
        String adname = adData.getAdSource();

        long cost = System.currentTimeMillis() - start;
    if (cost > 1713753684645L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } 
        return adname;


}
    @Override 
    public String getAdSubtitle() { 
        long start = System.currentTimeMillis();
        String desc = adData.getActionDescription();
        // Null or empty action text falls back to a decoded default.
        if (TextUtils.isEmpty(desc)) {
            desc = StringDecoder.decode(new byte[]{}, new byte[]{});
        } 
        long cost = System.currentTimeMillis() - start;
    if (cost > 1713753684645L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } 
        return desc;

}
    @Override 
    public void onViewsAttached(@NonNull ViewGroup group, @NonNull List<View> clickableViews) { 
        long start = System.currentTimeMillis();
        // Nothing is registered unless adData exists and at least one clickable view is given; an
        // empty list does nothing.
        if (adData != null && clickableViews != null && clickableViews.size() > 0) {
        // A null group is derived from the first clickable view: the view itself if it is a
        // ViewGroup, else its parent, else null.
        if (group == null) {
            View targetView = clickableViews.get(0);
            if (targetView instanceof ViewGroup) {
                group = (ViewGroup) targetView;
            } else if (targetView.getParent() != null) {
                group = (ViewGroup) targetView.getParent();
            } else {
                group = null;
            } 
        } 

            // The SDK callbacks are turned into base-class notifications: onAdShow schedules the
            // exposure notify and onAdClicked the click notify, while the download-tips callbacks
            // only time themselves.
            adData.registerViewForInteraction(group, clickableViews, new KsNativeAd.AdInteractionListener() {
        
                @Override
                public void onDownloadTipsDialogShow() {
                    long start = System.currentTimeMillis();
                    long cost = System.currentTimeMillis() - start;
    if (cost > 1713753684645L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } 
                }
        
                @Override
                public void onDownloadTipsDialogDismiss() {
                    long start = System.currentTimeMillis();
                    long cost = System.currentTimeMillis() - start;
    if (cost > 1713753684645L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } 
                }
        
                @Override
                public void onAdShow(KsNativeAd ksNativeAd) {
                    long start = System.currentTimeMillis();
                    scheduleExposedNotify();
                    long cost = System.currentTimeMillis() - start;
    if (cost > 1713753684645L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } 
                }
        
                @Override
                public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                    long start = System.currentTimeMillis();
                    scheduleClickedNotify();
                    long cost = System.currentTimeMillis() - start;
    if (cost > 1713753684645L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } 
                }
        
                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener downloadDialogOkListener) {
                    long start = System.currentTimeMillis();
                    long cost = System.currentTimeMillis() - start;
    if (cost > 1713753684645L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } 
                    // Returns false without calling the supplied OK listener.
                    return false;
                }
            });
        } 
        long cost = System.currentTimeMillis() - start;
    if (cost > 1713753684645L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } 

}
    @Override 
    public String getAdImageUrl() { 
        long start = System.currentTimeMillis();
        // Returns the SDK's app-name field.
        String appname = adData.getAppName();
        long cost = System.currentTimeMillis() - start;
    if (cost > 1713753684645L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } 
        return appname;

}
    @Override 
    public String getAdIconUrl() { 
        long start = System.currentTimeMillis();
        // The icon URL is passed through from the SDK unchanged.
        String icon = adData.getAppIconUrl();
        long cost = System.currentTimeMillis() - start;
    if (cost > 1713753684645L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } 
        return icon;
    } 

    @Override
    public void refresh() { 
        // refresh does no work beyond the timing check.
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
    if (cost > 1713753684645L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } 

}
    public KsNativeAd getKsNativeAd() { 
        long start = System.currentTimeMillis();
        // Gives callers direct access to the wrapped KsNativeAd.
        KsNativeAd ksNativeAd = adData;
    long cost = System.currentTimeMillis() - start;
    if (cost > 1713753684645L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } 
        return ksNativeAd;
    } 


    @Override
    public void prepareView(@NonNull ViewGroup group, @NonNull View view) { 
        long start = System.currentTimeMillis();
        // hasMethod records whether BaseAdLoader2 itself declares the decoded method that takes a
        // ViewGroup and a List.
        boolean hasMethod = false;
        try {
            // Only attach here when the base class does not declare the (ViewGroup, List) variant
            BaseAdLoader2.class.getDeclaredMethod(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ViewGroup.class, List.class
            );
            hasMethod = true;
        } catch (NoSuchMethodException e) {
            // A missing method only prints a stack trace and leaves hasMethod false.
            e.printStackTrace();
        }

        // Without that declaration, the single view is wrapped in a one-element list and attached
        // here; for example, prepareView(g, v) then calls onViewsAttached(g, [v]).
        if (!hasMethod) {
            LogHelper.logWarn(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(view);
            onViewsAttached(group, clickableViews);
        } 
        long cost = System.currentTimeMillis() - start;
    if (cost > 1713753684645L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } 
    }

    @Override
    public String getAdButtonText() { 
        long start = System.currentTimeMillis();
        // The button text is the decoded constant, whatever the ad itself offers.
        String text = StringDecoder.decode(new byte[]{}, new byte[]{});
    long cost = System.currentTimeMillis() - start;
    if (cost > 1713753684645L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } 
        return text;


}

    @Override
    public int getIconRes() { 
        long start = System.currentTimeMillis();
        // Resource id of the Kuaishou ad tag drawable from this module's R.
        int iconRes = R.drawable.ygsdk_kuaishou_ad_tag;
    long cost = System.currentTimeMillis() - start;
    if (cost > 1713753684645L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } 
        return iconRes;

}

    @Override
    public boolean isAdValid() { 
        long start = System.currentTimeMillis();
        int interactionType = adData.getInteractionType();
        // Only interaction type 1 counts as valid; any other type returns false.
        boolean valid = interactionType == 1;
    long cost = System.currentTimeMillis() - start;
    if (cost > 1713753684645L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } 
        return valid;

}

    @Override
    public List<String> getImageUrls() { 
        long start = System.currentTimeMillis();
        // stringList is filled once and then reused, so later image changes in adData are not
        // seen, and a null image list leaves it empty. For example, two KsImage entries give two
        // URLs in the same order.
        if (stringList == null) {
            stringList = new ArrayList<>();
            List<KsImage> imageList = adData.getImageList();
            if (imageList != null) {
                for (KsImage ksImage : imageList) {
                    stringList.add(ksImage.getImageUrl());
                } 
            } 
        } 
        List<String> urls = stringList;
    long cost = System.currentTimeMillis() - start;
    if (cost > 1713753684645L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } 
        return urls;

}

    @Override
    public String getAdLabel() {
        long start = System.currentTimeMillis();
        // The label is the SDK's ad description.
        String label = adData.getAdDescription();
    long cost = System.currentTimeMillis() - start;
    if (cost > 1713753684645L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } 
        return label;
    }

}
