/*
 * Runs WeChat sign-in and WeChat payment through the WeChat open SDK and reports the outcomes to
 * callers. A sign-in request is queued by source code, then answered at once from cached user info
 * for VIP users, failed when WeChat is not installed, or sent to WeChat as an auth request. WeChat
 * responses come back through onRespResult: payment responses go to the single pending payment
 * listener, and everything else goes to the per-source listener from LoginResultHub. Payment takes
 * a JSON order, fills a PayReq and keeps its listener until the response arrives or the send
 * fails.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yao.guang.base.beans.UserInfo;
import com.yao.guang.pack.activity.WXEntryActivity;
import com.yao.guang.pack.bean.AppWXPayBean;

import java.util.ArrayList;
import java.util.List;

public class WechatAuthPayManager extends ApplicationHolder implements WxResponseListener {

    /**
     * Forwarder shared with resultHub; onMediaMessage swaps its delegate, so later results reach
     * the newest AdData2.
     */
    private CallbackForwarder adPool;

    /**
     * Built over both request lists and the forwarder; getListener(tempFrom) picks the callback
     * for a given source code.
     */
    private final LoginResultHub resultHub;
    /**
     * Requests whose source code is anything but 1 go here; priorityAdList receives those with
     * code 1.
     */
    private final List<AdData2> normalAdList = new ArrayList<>();
    private final List<AdData2> priorityAdList = new ArrayList<>();

    /**
     * Holds the listener for the one payment in flight; it is set before the PayReq is sent and
     * cleared after any final result, so a second payment started earlier replaces the first one's
     * listener.
     */
    private Listener2 payListener;

    /**
     * Builds a success result (count 0, enabled) from stored user info without asking WeChat: sex,
     * avatar URL and name go into the metadata, and the access token, union id and open id go onto
     * the result itself.
     */
    private void sendUserInfo(int tempFrom, UserInfo userInfo) {
        long startTime = System.currentTimeMillis();
        ResourceConfig resultBean = new ResourceConfig();
        resultBean.setCount(0);
        ResourceConfig.Metadata userInfoBean = new ResourceConfig.Metadata();
        userInfoBean.setLevel(userInfo.getSex());
        userInfoBean.setLabel(userInfo.getHeadImgUrl());
        userInfoBean.setTag(userInfo.getWeixinName());
        resultBean.setDetails(userInfoBean);
        resultBean.setHost(userInfo.getAccessToken());
        resultBean.setAuthor(userInfo.getWeixinUnionId());
        resultBean.setLabel(userInfo.getWeixinOpenId());
        resultBean.setEnabled(true);
        LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        onSendResult(tempFrom, resultBean);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713753684555L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public WechatAuthPayManager() {
        CallbackForwarder adAdapter = new CallbackForwarder();
        this.adPool = adAdapter;
        this.resultHub = new LoginResultHub(this.normalAdList, this.priorityAdList, adAdapter);
    }

    /**
     * Maps 1 to 1 and every other value to 2; for example 1 gives 1, and 0 or 3 give 2.
     */
    public static int mapSceneType(int sceneType) {
        long startTime = System.currentTimeMillis();
        int aSendScene = 1;
        if (sceneType != 1) {
            aSendScene = 2;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684555L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aSendScene;
    }

    /**
     * Only changes the forwarder's target, so results already routed through resultHub go to the
     * new AdData2.
     */
    @Override
    public void onMediaMessage(AdData2 loginData) {
        long startTime = System.currentTimeMillis();
        this.adPool.setDelegate(loginData);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684555L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSendResult(int tempFrom, ResourceConfig configResult) {
        long startTime = System.currentTimeMillis();
        // A null result becomes a failure with count -1 and a message path, so listeners never
        // receive null.
        if (configResult == null) {
            configResult = new ResourceConfig();
            configResult.setCount(-1);
            configResult.setPath(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        this.resultHub.getListener(tempFrom).onResult(configResult);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684555L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Queues the request before any outcome is known, because the result callbacks look up
     * listeners through these lists.
     */
    @Override
    public void sendMediaMessage(Context context, int tempFrom, AdData2 config) {
        long startTime = System.currentTimeMillis();
        if (tempFrom == 1) {
            this.priorityAdList.add(config);
        } else {
            this.normalAdList.add(config);
        }
        UserApi userApi = ServiceRegistry.get(UserApi.class);
        // VIP users with stored user info are answered at once and never reach WeChat; a VIP
        // without user info goes on to the normal flow.
        if (userApi.isVip()) {
            UserInfo userInfo = userApi.getUserInfo();
            if (userInfo != null) {
                sendUserInfo(tempFrom, userInfo);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1713753684555L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // If the WeChat app is missing, the caller gets a count -1 failure through onSendResult
        // instead of an auth request.
        if (!AppUtils3.isAppInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ResourceConfig possessResultBean = new ResourceConfig();
            possessResultBean.setCount(-1);
            possessResultBean.setPath(StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.logWarn(null, possessResultBean.getPath());
            onSendResult(tempFrom, possessResultBean);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713753684555L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The app id comes from the app config; the auth request is sent, and the reply arrives
        // later through onRespResult.
        IWXAPI api = WXAPIFactory.createWXAPI(context, AppInitializer.getConfig().startService(), true);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = StringDecoder.decode(new byte[]{}, new byte[]{});
        req.state = StringDecoder.decode(new byte[]{}, new byte[]{});
        api.sendReq(req);
        // The source code is stored statically on WXEntryActivity so the WeChat response can be
        // routed back to the right listener.
        WXEntryActivity.tempFrom = tempFrom;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684555L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The string parameter is the JSON payment order, parsed before the install check, so a
     * malformed order fails before any listener call.
     */
    @Override
    public void sendRequest(Context context, String tempFrom, Listener2 listener) {
        long startTime = System.currentTimeMillis();
        AppWXPayBean appWXPayBean = JSON.parseObject(tempFrom, AppWXPayBean.class);
        if (!AppUtils3.isAppInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Status 2 is reported both when WeChat is missing and when its API level is too low.
            listener.onEvent(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713753684555L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, appWXPayBean.appid, false);
        // Payment needs at least this WeChat API level
        if (wxapi.getWXAppSupportAPI() >= 570425345) {
            // The listener is stored before sending so that onRespResult can find it when WeChat
            // replies.
            this.payListener = listener;
            PayReq req = new PayReq();
            req.appId = appWXPayBean.appid;
            req.partnerId = appWXPayBean.partnerId;
            req.prepayId = appWXPayBean.prepayId;
            req.packageValue = appWXPayBean.replacePackage;
            req.nonceStr = appWXPayBean.nonceStr;
            req.timeStamp = appWXPayBean.timestamp;
            req.sign = appWXPayBean.sign;
            // If sendReq returns false, no response will come, so status 3 is reported here and
            // the listener is cleared.
            if (!wxapi.sendReq(req)) {
                this.payListener.onEvent(3, StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.payListener = null;
            }
        } else {
            listener.onEvent(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684555L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Response type 5 is a payment response and is handled here only while a payment listener is
     * pending; every other response goes to the per-source listener.
     */
    @Override
    public void onRespResult(int tempFrom, BaseResp config) {
        long startTime = System.currentTimeMillis();
        if (config.getType() == 5 && this.payListener != null) {
            int status = 0;
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Map the WeChat error code to a result status
            switch (config.errCode) {
                // In the WeChat SDK, -2 means the user cancelled and maps to status 1; -1 maps to
                // status 2, 0 to success, and any other code to status 3 with WeChat's own errStr
                // when it is non-empty.
                case -2:
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    status = 1;
                    break;
                case -1:
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    status = 2;
                    break;
                case 0:
                    status = 0;
                    break;
                default:
                    String str = config.errStr;
                    if (str != null && !"".equals(str)) {
                        message = config.errStr;
                    } else {
                        message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    status = 3;
                    break;
            }
            // Success calls onDone with no message; every other status goes through onEvent with
            // its message.
            if (status == 0) {
                this.payListener.onDone();
            } else {
                this.payListener.onEvent(status, message);
            }
            // Clearing the listener ends the payment, so a repeated response falls through to
            // resultHub instead.
            this.payListener = null;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713753684555L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Sign-in responses and payment responses with no pending listener reach the listener
        // chosen by the source code.
        this.resultHub.getListener(tempFrom).onResp(config);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684555L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
