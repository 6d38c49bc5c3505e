package com.yao.guang.pack.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.yao.guang.base.beans.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfig4;
import unnamed.AdData2;
import unnamed.AppInitializer;
import unnamed.ResourceConfig;
import unnamed.ServiceRegistry;
import unnamed.WxResponseListener;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void probe() {
        Application app = RuntimeEnvironment.getApplication();
        AdConfig4 config = AdConfig4.builder().build();
        config.setWxAppId("wx0");
        AppInitializer.init(app, config);
        ServiceRegistry.register(WxResponseListener.class.getCanonicalName(), unnamed.WechatAuthPayManager.class);
        ServiceRegistry.initAll(app);
        List<Object> heard = new ArrayList<>();
        AdData2 listener = new AdData2() {
            public void onResult(ResourceConfig result) { heard.add(result); }
            public void onResp(BaseResp resp) { heard.add(resp); }
            public void onUserInfo(UserInfo userInfo) { }
        };
        ServiceRegistry.get(WxResponseListener.class).onMediaMessage(listener); WXEntryActivity.tempFrom = 2;
        System.out.println("HEARD after send " + heard + " started " + shadowOf(app).getNextStartedActivity());

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.token = "com.tencent.mm.openapi.token";
        args.content = "weixin://sendresp?appid=wx0";
        args.bundle = bundle;
        System.out.println("SEND " + MMessageActV2.send(app, args));
        Intent answer = shadowOf(app).getNextStartedActivity();
        System.out.println("ANSWER " + answer + " " + (answer != null ? answer.getExtras() : null));
        answer.putExtra("wx_token_key", "com.tencent.mm.openapi.token"); Robolectric.buildActivity(WXEntryActivity.class, answer).create();
        System.out.println("HEARD " + heard);
    }
}
