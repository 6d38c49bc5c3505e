/*
 * Bridges WeChat Pay. startPay builds a PayReq from a PayOrder and sends it, storing the caller's
 * callback in the PayManager singleton. toPayResult turns a WeChat response into a code and
 * message pair, and postPayEvent broadcasts a result on the default EventBus. When the send fails
 * or the support level check fails, code 3 is delivered through PayManager's callback, and the
 * callback is then cleared.
 */
package unnamed;

import android.app.Activity;
import android.util.Pair;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WxPayHelper {
    public static Pair<Integer,String> toPayResult(BaseResp resp){
        //0代表充值成功  1代表用户点击取消  3代表充值失败
        int code = 3;
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Responses of other types keep code 3 and the first decoded message. Codes: -2 gives 1,
        // -1 gives 2, 0 gives 0, and anything else keeps 3 with errStr, or a decoded fallback when
        // errStr is null or empty.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {

            switch (resp.errCode) {
                case -2:
                    code = 1;
                    msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case -1://错误
                    code = 2;
                    msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case 0:
                    msg =StringDecoder.decode(new byte[]{}, new byte[]{});
                    code = 0;
                    break;
                default:
                    if (resp.errStr == null || "".equals(resp.errStr)) {
                        msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        msg = resp.errStr;
                    }
                    break;
            }
        }

        return Pair.create(code, msg);
    }
    public static void startPay(Activity context,PayOrder payOrder,PayCallback callback){
        IWXAPI api = WXAPIFactory.createWXAPI(context, payOrder.appId,false);

        // Below the 0x22000001 support level the request is never sent.
        if (api.getWXAppSupportAPI() >= 0x22000001) {

            // Stored before sendReq; on a failed send it is invoked once with code 3 and then
            // cleared.
            PayManager.getInstance().setCallback(callback);

            PayReq request = new PayReq();
            request.appId = payOrder.appId;
            request.partnerId = payOrder.partnerId;
            request.prepayId= payOrder.prepayId;
            request.packageValue = payOrder.packageValue;
            request.nonceStr= payOrder.nonceStr;
            request.timeStamp= payOrder.timeStamp;
            request.sign= payOrder.sign;

            if (!api.sendReq(request)){
                PayManager.getInstance().getCallback().onResult(Pair.create(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
                PayManager.getInstance().setCallback(null);
            }


        } else {
            PayManager.getInstance().getCallback().onResult(Pair.create(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
            PayManager.getInstance().setCallback(null);
            ErrorReporter.report(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public static void postPayEvent(int code,String msg){
        PayEvent event = new PayEvent();
        event.code = code;
        event.message = msg;
        // Only subscribers registered on the default EventBus for PayEvent receive it.
        EventBus.getDefault().post(event);
    }
}
