/*
 * Receives the outcome of a payType 2 payment started by PurchaseResponseHandler and routes it
 * through that handler's fields. Completion returns a PayResult carrying the order id and reports
 * status 200. A result logs the code and message, passes them to the error callback and reports
 * them as the pay event.
 */
package unnamed;

import com.yao.guang.base.services.function.FunctionInnerBuy;

public class PayFailureCallback implements RefreshCallback {
    public final String orderId;
    public final PurchaseResponseHandler handler;
    public PayFailureCallback(PurchaseResponseHandler handler, String orderId) {
        this.handler = handler;
        this.orderId = orderId;
    }

    @Override
    public void onComplete() {
        AdLogger.logText(orderId);
        FunctionInnerBuy.PayResult result = new FunctionInnerBuy.PayResult();
        result.setOrderId(orderId);
        handler.successCallback.onSuccess(result);
        // 上报成功事件
        handler.manager.reportPayEvent(orderId, handler.payType, 200, "");
    }

    @Override
    public void onResult(int code, String msg) {
        // 失败记录错误日志
        AdLogger.logEvent(code, msg);
        handler.errorCallback.onResult(new RequestError(code, msg));
        // 上报错误代码
        handler.manager.reportPayEvent(orderId, handler.payType, code, msg);
    }
}
