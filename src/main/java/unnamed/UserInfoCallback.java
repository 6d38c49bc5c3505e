/*
 * Callback receiving a fetched UserInfo, or a failure message.
 */
package unnamed;

import com.yao.guang.base.beans.UserInfo;

/**
 * 用户信息回调
 */
public interface UserInfoCallback {

    void onSuccess(UserInfo data);

    void onFailure(String message);

}
