/*
 * A singleton entry point for account login actions, created on first use through a holder class.
 * Each launch method resolves an Activity from the given Context and falls back to the top
 * activity that ActivityTracker reports. If neither exists, it returns without calling the
 * callback. The WeChat and one-key paths then check an AppHelper flag, and when the check fails
 * they report an error to the callback instead of going on. login wraps launchWechatLogin and
 * passes its cancel and error outcomes to the optional LoginCallback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/**
 *  登录的管理器
 */
public class LoginManager implements LoginLauncherApi, WechatLoginApi, LoginActionApi {

    /**
     * INSTANCE is created once, when this holder class is first initialized, and the JVM makes
     * that one-time setup thread-safe.
     */
    public static class InstanceHolder {

        /**
         * 单例实例
         */
        private static final LoginManager INSTANCE = new LoginManager();

        private InstanceHolder() {}

        /**
         * 获取单例对象。
         *
         * @return 单例对象。
         */
        public static LoginManager getInstance() {
            return INSTANCE;
        }

    }

    public static LoginManager getInstance() {
        return InstanceHolder.getInstance();
    }

    private LoginManager() {
    }

    @Override
    public void launchLogin(Context context, RequestCallback requestCallback) {
        if (context == null) {
            return;
        }
        // When no Activity can be derived from the context, the tracked top activity is used
        // instead.
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityTracker.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }
        WeixinAuthHelper.logout(activity, requestCallback);
    }

    @Override
    public void launchWechatLogin(Context context, RequestCallback requestCallback) {
        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityTracker.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }
        // If the privacy flag check fails, the callback receives onError and WeixinAuthHelper is
        // never called. requestCallback must be non-null on this path.
        if (!AppHelper.checkPrivacyFlag(activity)) {
            requestCallback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        WeixinAuthHelper.fetchUserInfo(activity, requestCallback);
    }

    @Override
    public void launchOneKeyLogin(Context context, AlipayAuthCallback alipayAuthCallback) {
        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityTracker.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }
        // This path gates on checkStorageFlag, which takes no context, rather than on the privacy
        // flag.
        if (!AppHelper.checkStorageFlag()) {
            alipayAuthCallback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AlipayAuthHelper.authenticate(activity, alipayAuthCallback);
    }

    @Override
    public void logout(Context context, AlipayAuthCallback alipayAuthCallback) {
        // no-op
    }

    @Override
    public void login(String platform, Context context, @Nullable final LoginCallback loginCallback) {
        // The platform argument is not read, so every call takes the WeChat route. If the privacy
        // flag fails, nothing happens and loginCallback is never invoked.
        if (AppHelper.checkPrivacyFlag(context)) {
            if (loginCallback != null) {
                loginCallback.onStart(LoginCallback.LOGIN_STYLE.WEIXIN);
            }
            // onSuccess only defers to SimpleRequestCallback. As a result, loginCallback hears of
            // cancel and error from here, but not of success.
            launchWechatLogin(context, new SimpleRequestCallback() {
                @Override
                public void onSuccess(UserInfo3 userInfo) {
                    super.onSuccess(userInfo);
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    if (loginCallback != null) {
                        loginCallback.onError();
                    }
                }

                @Override
                public void onError(String message) {
                    super.onError(message);
                    if (loginCallback != null) {
                        loginCallback.onError();
                    }
                }
            });
        }
    }
}
