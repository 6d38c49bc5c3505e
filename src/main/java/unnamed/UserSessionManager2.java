package unnamed;

import android.app.Activity;
import android.content.Context;

import com.yao.guang.pack.activity.LogoutTipActivity;

import org.json.JSONObject;

/**
 * 用户会话管理器
 * 负责用户登录状态管理和远程状态同步
 */
public class UserSessionManager2 {
    private static final String tag;

    private final JsonRequestClient sessionStore;
    private volatile static UserSessionManager2 instance;

    private UserSessionManager2(Context context) {
        sessionStore = new JsonRequestClient(context.getApplicationContext());
    }

    public static UserSessionManager2 getInstance(Context context) {
        if (instance == null) {
            synchronized (UserSessionManager2.class) {
                if (instance == null) {
                    instance = new UserSessionManager2(context);
                }
            }
        }
        return instance;
    }

    public interface BoolCallback {
        void onResult(boolean isAvailable);
    }

    private void handleSyncResponse(BoolCallback callback, JSONObject response) {
        String hasLocalKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String hasVerified = StringDecoder.decode(new byte[]{}, new byte[]{});
        // 根据用户校验结果,储存用户在设备上的校验状态
        boolean hasLocal = response.optBoolean(hasLocalKey, false);
        boolean hasK = response.optBoolean(hasVerified, false);
        long vipExpiry = 0;
        if (hasLocal) {
            vipExpiry = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        }
        saveSessionFlags(hasLocal, hasK, vipExpiry);
        callback.onResult(hasLocal);
    }

    public void saveSessionFlags(boolean isVerified, boolean hasPassword, long expiredTime) {
        PrefsStore2 securityStore = new PrefsStore2(AppInitializer.getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        securityStore.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), isVerified);
        securityStore.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), hasPassword);
        securityStore.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), expiredTime);
    }

    public void requestRemoteState(RequestCallbacks.SuccessListener<JSONObject> onSuccess, RequestCallbacks.ErrorListener onError) {
        sessionStore.postJsonRequest(onSuccess::onSuccess, onError::onError);
    }

    public void checkLogin(BoolCallback callback) {
        PrefsStore2 securityStore = new PrefsStore2(AppInitializer.getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        String hasVerified = StringDecoder.decode(new byte[]{}, new byte[]{});
        boolean isValid = securityStore.getBooleanOrDefault(hasVerified, false);
        if (isValid) {
            callback.onResult(true);
            return;
        }
        sessionStore.getJsonRequest(
                response -> handleSyncResponse(callback, response),
                null
        );
    }

    public void checkAndShowLogoutTip(Activity activity) {
        NoticeManager.getInstance().check(new StateListener() {
            @Override
            public void onChanged(boolean originV) {
                if (originV) {
                    return;
                } else {
                    checkLogin(new BoolCallback() {
                        @Override
                        public void onResult(boolean isAvailable) {
                            if (isAvailable) {
                                LogoutTipActivity.start(activity);
                            }
                        }
                    });
                }
            }

            @Override
            public void onClosed() {

            }
        });
    }

    public boolean isLoggedIn() {
        PrefsStore2 securityStore = new PrefsStore2(AppInitializer.getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        String verifyK = StringDecoder.decode(new byte[]{}, new byte[]{});
        return securityStore.getBooleanOrDefault(verifyK, false);
    }

    static {
        tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    }


}
