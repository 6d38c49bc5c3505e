/*
 * Declares one call that starts WeChat login and reports through RequestCallback.
 */
package unnamed;

import android.content.Context;

/**
 * Login with WeChat.
 */
public interface WechatLoginApi {

    void launchWechatLogin(Context context, RequestCallback requestCallback);
}
