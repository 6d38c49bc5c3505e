/*
 * Wraps Umeng's social API for two WeChat actions: removing the stored authorization and fetching
 * the user's profile. Each method starts an asynchronous Umeng call and turns its listener events
 * into the RequestCallback's onSuccess, onError or onCancel. onStart is ignored. A null callback
 * is allowed and simply discards the outcome.
 */
package unnamed;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * <微信登录授权帮助类>
 */
public class WeixinAuthHelper {

    /**
     * <微信解绑>
     */
    public static void logout(final Activity activity, final RequestCallback callback) {
        // On completion the returned map is ignored, and success is reported with null data.
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // Umeng's error code and throwable are dropped here, so only a fixed message
                // reaches the caller.
                if (callback != null) {
                    callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

    /**
     * <微信授权后获取用户信息>
     */
    public static void fetchUserInfo(final Activity activity, final RequestCallback callback) {
        // The profile fields arrive in onComplete's map only after the asynchronous call finishes,
        // so the caller gets the result through the callback.
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (callback != null) {
                    // Eleven entries are copied into UserInfo3 by fixed keys, and a key missing
                    // from the map leaves that field null. This code assumes Umeng passes a
                    // non-null map.
                    UserInfo3 userInfo = new UserInfo3();
                    userInfo.firstValue = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    userInfo.secondValue = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    userInfo.thirdValue = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    userInfo.fourthValue = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    userInfo.fifthValue = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    userInfo.sixthValue = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    userInfo.seventhValue = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    userInfo.eighthValue = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    userInfo.ninthValue = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    userInfo.tenthValue = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    userInfo.eleventhValue = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    callback.onSuccess(userInfo);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (callback != null) {
                    // Builds the message as a prefix, the error code, a separator and then the
                    // throwable's message. For example, code 3 with no throwable gives the prefix,
                    // "3", the separator and an empty tail.
                    callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + (throwable != null ? throwable.getMessage() : ""));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                // A cancel is passed on as onCancel, separate from onError, so callers can tell
                // when the user backed out.
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

}
