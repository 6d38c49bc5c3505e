/*
 * Declares the purchase calls of the in-app purchase service. Each asynchronous call delivers its
 * result through a SuccessCallback and its failure through a ResultCallback9, except
 * queryProducts, which takes only a success callback. Results are typed by FunctionInnerBuy's
 * nested classes or returned as raw JSONArray lists.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

/**
 * The in-app purchase service as ServiceRegistry hands it out (implemented by BuyServiceProxy, which forwards to
 * InnerBuyManager).
 */
public interface AdSourceA extends AppProvider {

    void sendMessage(String userId);

    String getUserId();

    void requestText(String code, SuccessCallback<String> successCallback, ResultCallback9 errorCallback);

    void purchaseItem(FunctionInnerBuy.PayParams params, SuccessCallback<FunctionInnerBuy.PayResult> successCallback,
                      ResultCallback9 errorCallback);

    void requestRefund(FunctionInnerBuy.PayParams params, SuccessCallback<FunctionInnerBuy.PayResult> successCallback,
                       ResultCallback9 errorCallback);

    /**
     * Unlike purchaseItem and requestRefund, this call also takes an Activity and a numeric pay
     * method beside the same PayParams.
     */
    void payOrder(Activity activity, int payMethod, FunctionInnerBuy.PayParams params,
                  SuccessCallback<FunctionInnerBuy.PayResult> successCallback, ResultCallback9 errorCallback);

    /**
     * There is no error callback, so a failure reaches no caller through this call.
     */
    void queryProducts(SuccessCallback<FunctionInnerBuy.VipStatus> successCallback);

    void queryOrderStatus(String orderId, SuccessCallback<FunctionInnerBuy.OrderStatus> successCallback,
                          ResultCallback9 errorCallback);

    void fetchList(SuccessCallback<JSONArray> successCallback, ResultCallback9 errorCallback);

    /**
     * The annotation limits commodityType to FunctionInnerBuy's CommodityType values.
     */
    void loadCommodities(@FunctionInnerBuy.CommodityType String commodityType, SuccessCallback<JSONArray> successCallback,
                         ResultCallback9 errorCallback);

    void fetchRecords(SuccessCallback<JSONArray> successCallback, ResultCallback9 errorCallback);
}
