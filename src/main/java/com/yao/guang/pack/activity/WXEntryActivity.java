package com.yao.guang.pack.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.AppInitializer;
import unnamed.PayCallback;
import unnamed.PayManager;
import unnamed.ResourceConfig;
import unnamed.ServiceRegistry;
import unnamed.WxPayHelper;
import unnamed.WxResponseListener;

/**
 * Where WeChat hands back the answer to a request of the SDK (login or payment). The answer goes to the
 * WxResponseListener (WechatAuthPayManager), for the request that {@link #tempFrom} names, and a payment's answer
 * also to the PayCallback of WxPayHelper.startPay.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /** The kind of caller of the WeChat request under way (see WechatAuthPayManager.sendMediaMessage). */
    public static int tempFrom;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, AppInitializer.getConfig().startService(), false);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Pair<Integer, String> result = WxPayHelper.toPayResult(resp);
            PayCallback callback = PayManager.getInstance().getCallback();
            if (callback != null) {
                callback.onResult(result);
                PayManager.getInstance().setCallback(null);
            }
            WxPayHelper.postPayEvent(result.first, result.second);
        }
        WxResponseListener listener = ServiceRegistry.get(WxResponseListener.class);
        if (listener != null) {
            listener.onRespResult(tempFrom, resp);
            if (resp instanceof SendAuth.Resp) {
                listener.onSendResult(tempFrom, toLoginResult((SendAuth.Resp) resp));
            }
        }
        finish();
    }

    /**
     * The login result as the SDK's login listeners take it: WeChat's error code and message, the user's open id
     * and, as the credential that the login request sends (UserInfoManager.requestUserInfo), the authorisation code
     * that the account server exchanges.
     */
    private static ResourceConfig toLoginResult(SendAuth.Resp resp) {
        ResourceConfig result = new ResourceConfig();
        result.setCount(resp.errCode);
        result.setPath(resp.errStr);
        result.setLabel(resp.openId);
        result.setAuthor(resp.code);
        return result;
    }
}
