/*
 * Handles a successful request. onSuccess casts the payload to JSONObject and handleJson parses it
 * into an AdInfo3, marks it with status 200 and reports an event to the session manager. It then
 * asks HostConfigManager for a string asynchronously. When that arrives, validateAndLoad may mark
 * the info dismissible and either routes it through the configured dispatch listener (via
 * ValidateCallback, then ReloadRunnable) or applies it directly.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

public class ResponseHandler implements RequestCallbacks.SuccessCallback {

    public final UserSessionManager manager;

    public ResponseHandler(UserSessionManager manager) {
        this.manager = manager;
    }

    /**
     * A non-empty string from the host config sets dismissible to true. A null or empty string
     * leaves the parsed value unchanged.
     */
    private void validateAndLoad(AdInfo3 info, String token) {
        long start = System.currentTimeMillis();
        if (!TextUtils.isEmpty(token)) {
            info.dismissible = true;
        }
        // Without a dispatch listener, the user info is applied at once with null in place of the
        // listener's boolean.
        if (AppInitializer.getConfig().getDispatchListener() != null) {
            AppInitializer.getConfig().getDispatchListener().dispatch(info, new ValidateCallback(this, info));
        } else {
            UserSessionManager.callApplyUserInfo(manager, info, null);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684323L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSuccess(Object o) {
        long start = System.currentTimeMillis();
        handleJson((JSONObject) o);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684323L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理请求成功返回的 JSON
     *
     * @param jo 返回的响应
     */
    public void handleJson(JSONObject jo) {
        long start = System.currentTimeMillis();
        LogHelper.logDebug(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + jo);
        AdInfo3 info = AdConfigParser.parseAdConfig(jo);
        // The status is forced to 200 after parsing, whatever the payload itself contained.
        info.statusCode = 200;
        String token = info.token;
        boolean valid = info.dismissible;
        // The event reports dismissible as parsed. This runs before the host-config callback can
        // set it to true, so a later change in validateAndLoad is not reflected here.
        UserSessionManager.callReportEvent(manager,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}), token, valid, info.type, info.closeable);
        HostConfigManager.getInstance().requestConfig(AppInitializer.getApplication().getApplicationContext(), s -> {
            validateAndLoad(info, s);
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684323L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
