/*
 * Keeps one ad controller per placement id for a feed container view and sends each controller's
 * lifecycle events to a caller as JSON strings. loadAd reads the id and width from the ad info,
 * then reuses or creates a controller with its own FrameLayout. It installs an event listener and
 * starts loading. When the ad is shown, its container is handed to the FeedAdContainerView and its
 * laid-out height is reported. exposedFlags records which ids have been shown, and pendingFlags
 * holds the last visibility sent through updatePosition, which may arrive before exposure. destroy
 * sets a flag that onShown, onError, closeComponent and updatePosition check before acting.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.FeedAdContainerView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedAdManager {
    private FeedAdContainerView containerView;
    /**
     * Controllers keyed by placement id. An entry is added in loadAd the first time an id is seen
     * and reused by later loadAd calls with the same id; only destroy clears the map.
     */
    private HashMap<String, AdBaseController> componentMap = new HashMap<>();
    private Activity activity;
    /**
     * Per-id exposure state. loadAd resets it to false on every call, including reloads, and
     * onShown sets it to true; updatePosition moves a container only while it is true.
     */
    private HashMap<String, Boolean> exposedFlags = new HashMap<>();
    /** 暂存可能早于曝光到达的可见性参数 */
    private HashMap<String, Boolean> pendingFlags = new HashMap<>();
    /**
     * Set by destroy and never reset, so every path guarded by it stays inert afterwards.
     */
    private boolean destroyed;
    /**
     * Window position of the container view, captured once in the constructor and never refreshed.
     * updatePosition adds it as an offset to every x and y it receives.
     */
    private final int[] windowLocation;
    private static final String tagKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public FeedAdManager(FeedAdContainerView containerView, Activity activity) {
        this.containerView = containerView;
        this.activity = activity;
        windowLocation = new int[]{0, 0};
        // getLocationInWindow fills the array in place, with x at index 0 and y at index 1.
        containerView.getLocationInWindow(windowLocation);
    }

    /**
     * 注册组件到管理器中。
     * <p>
     * - 使用传入的 {@param adInfo} 解析出 componentId 和宽度。
     * - 已存在则复用控制器，否则创建容器与控制器。
     * - 在广告事件回调中维护曝光/点击/关闭/错误/加载等状态并通过 callback 上报，最后发起加载并返回组件实例。
     *
     * @param adInfo 广告/组件信息（包含 componentId、尺寸等）
     * @param callback 组件状态回调，可为 null
     */
    public AdBaseController loadAd(JSONObject adInfo, AdCallback2 callback) throws JSONException {
       // 1) 解析基础信息：
        if (adInfo == null || activity == null) {
            // Null info or a missing activity yields null instead of a controller, so callers must
            // handle a null return.
            return null;
        }
        final String adId = adInfo.optString(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
         // width is kept in pixels from here on, and a result of zero or less is treated as unset
         // when the container is sized in onShown.
         final int width = DisplayBitmapUtils.dpToPx((float) adInfo.optDouble(
                 StringDecoder.decode(
                         new byte[]{},
                         new byte[]{})));

        // One JSON object per loadAd call is shared by all listener callbacks, so each event adds
        // or overwrites keys and every payload also carries the keys written earlier, such as the
        // id.
        final JSONObject json = new JSONObject();
        json.put(StringDecoder.decode(new byte[]{},new byte[]{}), adId);

        // 2) 若已存在则复用，不存在则创建
        AdBaseController controller = componentMap.get(adId);

        // 3) 初始化曝光标记
        exposedFlags.put(adId, false);

        // 4) 如果控制器不存在，创建容器与控制器
        if (controller == null) {
            // Each new controller gets its own FrameLayout. Setting left and right only gives it
            // an initial frame width; the layout width is set from width later, in onShown.
            FrameLayout container = new FrameLayout(activity);
            if (width > 0) {
                container.setLeft(0);
                container.setRight(width);
            }
            // The loader carries the activity, placement id and container into the controller
            // factory, and later code gets the container back through controller.getLoader().
            AdLoader3 adLoader3 = new AdLoader3();
            adLoader3.setActivity(activity);
            adLoader3.setPlacementId(adId);
            adLoader3.setContainer(container);
            controller = ComponentManager.Companion
                    .getInstance().getAdManager().createController(adLoader3);
            componentMap.put(adId, controller);
            String s = StringDecoder.decode(new byte[]{},new byte[]{}) + adId;
        }

        // 5) 绑定事件监听，并发起加载
        controller.setEventListener(new AdEventListener() {

            // Runs on exposure. It marks the id as shown, reports the event, then moves the
            // container into the feed view, sizes it and reports its height after layout.
            @Override
            public void onShown() {
                // Events that arrive after destroy are ignored, so no callback fires and no view
                // is touched.
                if (destroyed) return;
                // 标记已曝光
                exposedFlags.put(adId, true);
                try {
                    json.put(StringDecoder.decode(new byte[]{},new byte[]{}),1);
                }catch (JSONException e){

                }
                String ss = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
                String ss2 = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
                if (callback != null) {
                    callback.onData(json.toString());
                }
                // The controller is looked up again instead of being captured, so an id missing
                // from the map makes the view work a no-op.
                AdBaseController controller = componentMap.get(adId);
                if (controller != null) {
                    AdLoader3 adLoader3 = controller.getLoader();
                    if (containerView == null) {
                        return;
                    }
                    if (adLoader3 != null) {
                        final ViewGroup container = adLoader3.getContainer();
                        if (container != null) {
                            containerView.addContent(width, container);
                            // 清理 container 旧子视图，并确保尺寸参数合理
                            container.removeAllViews();
                            final ViewGroup.LayoutParams lp = container.getLayoutParams();
                            // A width of zero or less falls back to MATCH_PARENT, so the container
                            // fills the feed view horizontally.
                            lp.width = width <= 0 ? ViewGroup.LayoutParams.MATCH_PARENT : width;
                            // 高度不在这里设置，由 post 后根据 container.getHeight() 上报
                            container.setLayoutParams(lp);
                            // attachActivity runs once the container is in the feed view and
                            // before the deferred height report.
                            controller.attachActivity(activity);
                            // Posting delays the height read until after the pending layout pass,
                            // when getHeight can be non-zero.
                            container.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The size report converts width back to dp, the unit the
                                        // caller sent in the ad info.
                                        json.put(StringDecoder.decode(new byte[]{},new byte[]{}),9);
                                        json.put(StringDecoder.decode(new byte[]{},new byte[]{}),
                                                DisplayBitmapUtils.pxToDp(width));
                                        // 布局后在主线程上报实际高度；高度未就绪时等待全局布局回调
                                        int height = container.getHeight();
                                        // A height of zero or less means layout has not produced a
                                        // size yet, so the report waits for a global layout
                                        // callback instead.
                                        if(height <= 0){
                                            StringDecoder.decode(
                                                    new byte[]{},
                                                    new byte[]{});
                                            StringDecoder.decode(
                                                    new byte[]{},
                                                    new byte[]{});
                                            // The listener reports whatever height the layout pass
                                            // produced, including zero, because it does not
                                            // recheck the value, and then it unregisters itself.
                                            ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
                                                @Override
                                                public void onGlobalLayout() {
                                                    int layoutHeight = container.getHeight();
                                                    try {
                                                        json.put(StringDecoder.decode(
                                                                new byte[]{},
                                                                new byte[]{}),9);
                                                        json.put(StringDecoder.decode(
                                                                new byte[]{},
                                                                new byte[]{}),DisplayBitmapUtils.pxToDp(layoutHeight));
                                                        String ss = StringDecoder.decode(
                                                                new byte[]{},
                                                                new byte[]{});
                                                        String s2 = StringDecoder.decode(
                                                                new byte[]{},
                                                                new byte[]{}) +
                                                                adId +
                                                                StringDecoder.decode(
                                                                        new byte[]{},
                                                                        new byte[]{}) +
                                                                width +
                                                                StringDecoder.decode(
                                                                        new byte[]{},
                                                                        new byte[]{}) + layoutHeight;
                                                        if (callback != null) {
                                                            callback.onData(json.toString());
                                                        }
                                                    }catch (JSONException e){
                                                        e.printStackTrace();
                                                    }
                                                    // The tag holds the listener that is currently
                                                    // registered, so removing by tag unregisters this
                                                    // listener and clearing the tag lets the next shown
                                                    // event start clean.
                                                    Object tag = container.getTag();
                                                    if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                                        container.getViewTreeObserver().removeOnGlobalLayoutListener(
                                                                (ViewTreeObserver.OnGlobalLayoutListener) tag
                                                        );
                                                        container.setTag(null);
                                                    }
                                                }
                                            };
                                            // A listener left from an earlier shown event on the
                                            // same container is unregistered first, so at most one
                                            // height listener is attached to a container at a
                                            // time.
                                            Object previousListener = container.getTag();
                                            if (previousListener instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                                container.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) previousListener);
                                            }
                                            // The tag is set before registration so the listener
                                            // can find and remove itself on its first callback.
                                            container.setTag(listener);
                                            container.getViewTreeObserver().addOnGlobalLayoutListener(listener);
                                        }else{
                                            try {
                                                // When the height is already known, it is reported
                                                // at once in dp, alongside the size code and width
                                                // written above.
                                                json.put(StringDecoder.decode(new byte[]{},new byte[]{}),
                                                        DisplayBitmapUtils.pxToDp(height));
                                                String s = StringDecoder.decode(
                                                        new byte[]{},
                                                        new byte[]{});
                                                String s2 = StringDecoder.decode(
                                                        new byte[]{},
                                                        new byte[]{}) +
                                                        adId +
                                                        StringDecoder.decode(
                                                                new byte[]{},
                                                                new byte[]{}) + width +
                                                        StringDecoder.decode(
                                                                new byte[]{},
                                                                new byte[]{}) + height;
                                                if (callback != null) {
                                                    callback.onData(json.toString());
                                                }
                                            }catch (JSONException e){

                                            }
                                        }
                                    }catch (JSONException ignored){

                                    }
                                }
                            });
                        }
                    }
                }
            }

            // Click, close, error and loaded each write their own event code (4, 6, 2 and 3) into
            // the shared JSON and send the whole object, so fields such as the size remain in
            // later payloads.
            @Override
            public void onClick() {
                try {
                    json.put(StringDecoder.decode(new byte[]{},new byte[]{}),4);
                }catch (JSONException e){
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onData(json.toString());
                }
                String ss = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
                String ss2 = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) +
                        adId;
            }

            // After reporting, the container's visibility is set from the last intent stored by
            // updatePosition.
            @Override
            public void onClose() {
                try {
                    json.put(StringDecoder.decode(new byte[]{},new byte[]{}),6);
                }catch (JSONException e){

                }
                if (callback != null) {
                    callback.onData(json.toString());
                }
                String ss = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
                String ss2 = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) +
                        adId;
                AdBaseController controller = componentMap.get(adId);
                if (controller != null) {
                    AdLoader3 adLoader3 = controller.getLoader();
                    final ViewGroup container = adLoader3.getContainer();
                    final Boolean visPending = pendingFlags.get(adId);
                    // For example, if updatePosition last sent visible true, the closed container
                    // stays visible; with no stored value it is hidden.
                    final boolean willVisible = visPending != null ? visPending : false;
                    containerView.setViewVisible(container, willVisible);
                }
            }

            // Unlike click, close and loaded, an error is ignored after destroy.
            @Override
            public void onError(String error) {
                if (destroyed) return;
                try {
                    json.put(StringDecoder.decode(new byte[]{},new byte[]{}),2);
                }catch (JSONException e){
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onData(json.toString());
                }
                String ss = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
                String ss2 = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) +
                        error;
            }

            // Only reports the event; the container is not placed in the feed view until onShown.
            @Override
            public void onLoaded() {
                try {
                    json.put(StringDecoder.decode(new byte[]{},new byte[]{}),3);
                }catch (JSONException e){
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onData(json.toString());
                }
                String ss = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
                String ss2 = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) +
                        adId;
            }
        });

        // Loading starts after the listener is set, so even an immediate event reaches it. A
        // reused controller is loaded again with a new listener, tied to the new callback and a
        // new JSON object.
        controller.load();
        return controller;
    }



    /**
     * 销毁：移除容器视图并清空已注册的组件。
     */

    public void destroy() {
        // The flag is set first so later callbacks and calls see it. Only the views and the
        // controller map are cleared; exposedFlags and pendingFlags keep their entries.
        destroyed = true;
        if (containerView != null) {
            containerView.removeAllViews();
        }
        containerView = null;
        if (componentMap != null) {
            componentMap.clear();
        }
    }

    /** 按暂存的可见性参数设置容器可见性并关闭组件 */
    public void closeComponent(JSONObject componentInfo) {
        // Does nothing after destroy or for an unknown id. Visibility is applied from pendingFlags
        // before controller.close, the same rule onClose uses.
        if (!destroyed && componentMap != null) {
            String placementId = componentInfo.optString(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            AdBaseController controller = componentMap.get(placementId);
            if (controller != null) {
                final ViewGroup container = controller.getLoader().getContainer();
                final Boolean visPending = pendingFlags.get(placementId);
                final boolean willVisible = visPending != null ? visPending : false;
                containerView.setViewVisible(container, willVisible);
                controller.close();
            }
        }
    }


    /** 显示指定组件 */
    public boolean onComponentShown(JSONObject componentInfo) {
        // Returns true only when a controller exists for a non-empty id. The destroyed flag is not
        // checked, but destroy empties the map, so the call returns false unless loadAd registered
        // the id again.
        if (componentInfo == null) return false;
        String placementId = componentInfo.optString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        if (TextUtils.isEmpty(placementId)) return false;
        AdBaseController controller = componentMap.get(placementId);
        if (controller != null) {
            controller.show();
            String resId = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + placementId;
            return true;
        }
        return false;
    }

    /** 隐藏指定组件 */
    public boolean onComponentHidden(JSONObject componentInfo) {
        // Mirrors onComponentShown but calls hide, with the same return rules.
        if (componentInfo == null) return false;
        String placementId = componentInfo.optString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        if (TextUtils.isEmpty(placementId)) return false;
        AdBaseController controller = componentMap.get(placementId);
        if (controller != null) {
            controller.hide();
            String resId = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + placementId;

            return true;
        }
        return false;
    }

    /**
     * Moves an exposed ad's container to the given position, offset by the window location
     * captured at construction.
     */
    public void updatePosition(JSONObject componentInfo) {
        if (componentInfo == null) return;
        final int x = DisplayBitmapUtils.dpToPx((float)componentInfo.optDouble(StringDecoder.decode(
                new byte[]{},
                new byte[]{})));
        final int y = DisplayBitmapUtils.dpToPx((float)componentInfo.optDouble(StringDecoder.decode(
                new byte[]{},
                new byte[]{})));
        final String adId = componentInfo.optString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        // optBoolean gives false for a missing key, so an update without the flag stores a hidden
        // intent.
        final boolean visible = componentInfo.optBoolean(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        final boolean effect = componentInfo.optBoolean(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        // 无论是否已曝光，都保存可见性意图
        pendingFlags.put(adId, visible);
        // Before exposure only the intent is stored. onShown does not read pendingFlags, so the
        // first move happens on the next updatePosition after the shown event.
        AdBaseController controller = componentMap.get(adId);
        if (controller != null && Boolean.TRUE.equals(exposedFlags.get(adId))) {
            if (destroyed) return;
            AdLoader3 adLoader3 = controller.getLoader();
            if (adLoader3 != null) {
                final ViewGroup container = adLoader3.getContainer();
                if (container != null) {
                    // For example, with the container view at window (0, 150), a request is placed
                    // at the pixel x plus 0 and the pixel y plus 150.
                    containerView.updateContentPosition(container, x+windowLocation[0], y+windowLocation[1],visible,effect);
                }
            }
        }
    }
}
