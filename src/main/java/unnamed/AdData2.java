package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.yao.guang.base.beans.UserInfo;

/**
 * Listener of a WeChat request (login or share): its result, the raw WeChat response and the user logged in.
 */
public interface AdData2 {

    void onResult(ResourceConfig result);

    void onResp(BaseResp resp);

    void onUserInfo(UserInfo userInfo);
}
