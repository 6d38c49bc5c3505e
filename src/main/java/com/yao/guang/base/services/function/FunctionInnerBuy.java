/*
 * Declares the purchase service as one contract plus the plain value classes it passes around.
 * PayParams goes into the pay calls, while PayResult, VipStatus and OrderStatus come back through
 * SuccessCallback, and failures go to a separate ResultCallback9. Goods, benefits and goods lists
 * come back as raw JSONArray rather than as typed classes, so callers read their fields
 * themselves. The only state the contract exposes is the user id set through setUserId, and no
 * other call takes a user argument.
 */
package com.yao.guang.base.services.function;

import android.app.Activity;

import org.json.JSONArray;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.ResultCallback9;
import unnamed.SuccessCallback;

/**
 * In-app purchase: goods, orders, payment, VIP status and activation codes, as the ad SDK offers them to the host
 * app (implemented by InnerBuyManager, reached through BuyServiceProxy).
 */
public interface FunctionInnerBuy {

    /** Which goods a goods query asks for. */
    @Retention(RetentionPolicy.SOURCE)
    @interface CommodityType {
    }

    /** What a purchase buys. */
    class PayParams {
        private String goodsId;
        /**
         * Unlike goodsId, this is an int, so an unset value reads as 0 rather than null.
         */
        private int goodsInfo;
        private String extra;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public int getGoodsInfo() {
            return goodsInfo;
        }

        public void setGoodsInfo(int goodsInfo) {
            this.goodsInfo = goodsInfo;
        }

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }
    }

    /** The order that a purchase made. */
    class PayResult {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

    /** Until when the user is VIP, and the activation code that made it. */
    class VipStatus {
        /**
         * Left at 0 when never set, which a caller can't tell from an expiry of 0.
         */
        private long expireTime;
        private String code;

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }

    /** An order as the server reports it. */
    class OrderStatus {
        private String orderId;
        private int status;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    void checkCode(String code, SuccessCallback<String> successCallback, ResultCallback9 errorCallback);

    void payOrder(PayParams params, SuccessCallback<PayResult> successCallback, ResultCallback9 errorCallback);

    void setUserId(String userId);

    String getUserId();

    /**
     * The only query here without an error callback, so this call gives the caller no way to hear
     * of a failure.
     */
    void queryVipStatus(SuccessCallback<VipStatus> successCallback);

    void queryAllGoods(SuccessCallback<JSONArray> successCallback, ResultCallback9 errorCallback);

    void queryOrderDetail(String orderId, SuccessCallback<OrderStatus> successCallback, ResultCallback9 errorCallback);

    /**
     * Takes the Activity and the pay method from the caller, whereas payWithTopActivity takes
     * neither and leaves both to the implementation.
     */
    void launchPay(Activity activity, int payMethod, PayParams params, SuccessCallback<PayResult> successCallback,
                   ResultCallback9 errorCallback);

    void queryUserBenefits(SuccessCallback<JSONArray> successCallback, ResultCallback9 errorCallback);

    void payWithTopActivity(PayParams params, SuccessCallback<PayResult> successCallback,
                            ResultCallback9 errorCallback);

    /**
     * Takes a single goods id yet answers with a JSONArray, as queryAllGoods does.
     */
    void queryGoods(String goodsId, SuccessCallback<JSONArray> successCallback, ResultCallback9 errorCallback);
}
