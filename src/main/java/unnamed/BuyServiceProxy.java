/*
 * Forwards in-app purchase, order, goods and user-id calls from the AdSourceA interface to a
 * single InnerBuyManager. The manager is built in setApplication, and every other method hands its
 * arguments and callbacks to it unchanged. Some calls go to delegate methods under different
 * names: sendMessage sets the user id, requestText calls checkCode, and requestRefund calls
 * payWithTopActivity. Results come back only through the SuccessCallback and ResultCallback9
 * objects the caller passes in; getUserId is the only method that returns a value.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.yao.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

public final class BuyServiceProxy extends ApplicationHolder implements AdSourceA {
    /**
     * Receives every forwarded call. It stays null until setApplication runs, so calling any other
     * method first throws NullPointerException.
     */
    private InnerBuyManager delegate;
    /**
     * Stores the given string as the delegate's user id. getUserId later reads it back from the
     * same delegate.
     */
    @Override
    public void sendMessage(String str){
        long startTime = System.currentTimeMillis();
        delegate.setUserId(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the string and both callbacks to delegate.checkCode; no result is returned here.
     */
    @Override
    public void requestText(String str, SuccessCallback<String> successCallback, ResultCallback9 resultCallback9) {
        long startTime = System.currentTimeMillis();
        delegate.checkCode(str, successCallback, resultCallback9);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts a payment by passing the same PayParams and callbacks to delegate.payOrder, without
     * an Activity.
     */
    @Override
    public void purchaseItem(FunctionInnerBuy.PayParams orderParams, SuccessCallback<FunctionInnerBuy.PayResult> successCallback, ResultCallback9 resultCallback9) {
        long startTime = System.currentTimeMillis();
        delegate.payOrder(orderParams, successCallback, resultCallback9);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Goes to delegate.payWithTopActivity with the same argument shape as purchaseItem, so the
     * delegate picks the Activity itself rather than the caller supplying one.
     */
    @Override
    public void requestRefund(FunctionInnerBuy.PayParams orderParams, SuccessCallback<FunctionInnerBuy.PayResult> successCallback, ResultCallback9 resultCallback9) {
        long startTime = System.currentTimeMillis();
        delegate.payWithTopActivity(orderParams, successCallback, resultCallback9);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserId() {
        long startTime = System.currentTimeMillis();
        String userId = delegate.getUserId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userId;
    }
    /**
     * Only a success callback is taken, so no failure callback reaches queryVipStatus.
     */
    @Override
    public void queryProducts(SuccessCallback<FunctionInnerBuy.VipStatus> successCallback) {
        long startTime = System.currentTimeMillis();
        delegate.queryVipStatus(successCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes str through unchanged to delegate.queryOrderDetail along with both callbacks.
     */
    @Override
    public void queryOrderStatus(String str, SuccessCallback<FunctionInnerBuy.OrderStatus> successCallback, ResultCallback9 resultCallback9) {
        long startTime = System.currentTimeMillis();
        delegate.queryOrderDetail(str, successCallback, resultCallback9);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches the full goods list as a JSONArray through delegate.queryAllGoods.
     */
    @Override
    public void fetchList(SuccessCallback<JSONArray> successCallback, ResultCallback9 resultCallback9) {
        long startTime = System.currentTimeMillis();
        delegate.queryAllGoods(successCallback, resultCallback9);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadCommodities(@FunctionInnerBuy.CommodityType String commodityType, SuccessCallback<JSONArray> successCallback, ResultCallback9 resultCallback9) {
        long startTime = System.currentTimeMillis();
        delegate.queryGoods(commodityType, successCallback, resultCallback9);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delivers the user's benefits as a JSONArray through delegate.queryUserBenefits.
     */
    @Override
    public void fetchRecords(SuccessCallback<JSONArray> successCallback, ResultCallback9 resultCallback9) {
        long startTime = System.currentTimeMillis();
        delegate.queryUserBenefits(successCallback, resultCallback9);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Must run before any other call. super stores the Application first, then a new
     * InnerBuyManager is built from it; calling this again replaces the delegate with a fresh
     * instance.
     */
    @Override
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        super.setApplication(application);
        delegate = new InnerBuyManager(application);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The only pay entry that takes a caller-supplied Activity; it and the int are passed
     * unchanged to delegate.launchPay.
     */
    @Override
    public void payOrder(Activity activity, int i, FunctionInnerBuy.PayParams orderParams, SuccessCallback<FunctionInnerBuy.PayResult> successCallback, ResultCallback9 resultCallback9) {
        long startTime = System.currentTimeMillis();
        delegate.launchPay(activity, i, orderParams, successCallback, resultCallback9);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
