/*
 * Receives the outcome of a payType 1 payment sent through WxResponseListener and routes it like
 * PayFailureCallback. onDone returns a PayResult with the order id and reports status 200. onEvent
 * logs the code and message, passes them to the error callback and reports them as the pay event.
 */
package unnamed;

import com.yao.guang.base.services.function.FunctionInnerBuy;

public class PayResultListener implements Listener2 {
    public final String orderId;
    public final PurchaseResponseHandler handler;
    public PayResultListener(PurchaseResponseHandler handler, String orderId) {
        this.handler = handler;
        this.orderId = orderId;
    }

    @Override
    public void onDone() {
        AdLogger.logText(orderId);
        FunctionInnerBuy.PayResult result = new FunctionInnerBuy.PayResult();
        result.setOrderId(orderId);
        handler.successCallback.onSuccess(result);
        // 上报成功事件
        handler.manager.reportPayEvent(orderId, handler.payType, 200, "");
    }

    @Override
    public void onEvent(int code, String msg) {
        // 失败记录错误日志
        AdLogger.logEvent(code, msg);
        handler.errorCallback.onResult(new RequestError(code, msg));
        // 上报错误代码
        handler.manager.reportPayEvent(orderId, handler.payType, code, msg);
    }
}
