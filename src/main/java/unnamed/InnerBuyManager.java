/*
 * Implements the in-app purchase service on top of an AdRequestApi client and MMKV stores.
 * Activation codes are checked against a cached value or the server. VIP status is answered from
 * memory when possible, and otherwise fetched, cached and persisted. Goods, order and benefit
 * queries are forwarded to the server, and their results go to success or error callbacks. The
 * constructor restores the expiry, last query time, code and user fingerprint, and later calls
 * update both the fields and the store. launchPay hands the order reply to
 * PurchaseResponseHandler, which calls back into saveExpireTime, getApplication and
 * reportPayEvent.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.yao.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InnerBuyManager implements FunctionInnerBuy {
    /**
     * Name of the store that clearCache and saveExpireTime open. Other paths open a store by their
     * own decoded name.
     */
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String expireTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String userIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set only through setUserId and null until then. It is sent with the payOrder, launchPay and
     * queryUserBenefits requests.
     */
    private String userId;
    private static final String deadlineKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String userInfoKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * VIP expiry. Any value above zero makes queryVipStatus answer from memory without a request.
     */
    private long expireTime;
    /**
     * Holds the wall-clock time of the last successful server status query. queryVipStatus passes
     * it to ServerTime2.isSameSlot to skip repeat requests within one slot.
     */
    private long cacheDeadline;
    /**
     * Code accepted by the server in checkCode or returned with the VIP status. Once it is
     * non-empty, checkCode compares against it locally.
     */
    private String cachedCode;
    /**
     * Fingerprint from buildUserInfo as restored at startup. If it differs from the current one,
     * queryVipStatus drops the cached state.
     */
    private String cachedUserId;
    private AdRequestApi apiClient;
    private Application application;

    /**
     * Restores cached state so that checkCode and queryVipStatus can answer right after startup
     * without a request. A missing expiry reads as 0 and a missing code as an empty string, and
     * both of these lead to a server round trip.
     */
    public InnerBuyManager(Application application) {
        this.application = application;
        this.apiClient = new AdRequestApi(application);

        MMKV kv = MmkvStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));

        this.expireTime = kv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        this.cacheDeadline = kv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.cachedCode = kv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        this.cachedUserId = kv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * An empty code fails at once with -1, and this is the only path that tolerates a null error
     * callback. A cached code is compared locally: a match succeeds and a mismatch fails with 2.
     * Otherwise the server decides. Status 1 caches and persists the code, statuses 2 and 3 become
     * errors of the same number, any other status becomes error 0, and a transport failure becomes
     * error 500 with the Volley message.
     */
    @Override
    public void checkCode(String code, SuccessCallback<String> successCallback, ResultCallback9 errorCallback) {
        // 先检查参数合法性
        if (TextUtils.isEmpty(code)) {
            if (errorCallback != null) {
                errorCallback.onResult(new RequestError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return;
        }
        // 已经保存过激活码时直接比对
        if (!TextUtils.isEmpty(cachedCode)) {
            // A different code is rejected locally with 2 until the cache is reset by
            // queryVipStatus after a user change or replaced by a server status reply.
            if (cachedCode.equals(code)) {
                successCallback.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                errorCallback.onResult(new RequestError(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return;
        }

        apiClient.requestByKey(code, new RequestCallbacks.SuccessListener<JSONObject>() {
            public void handleResponse(JSONObject response) {
                int status = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                switch (status) {
                    case 1:
                        // The in-memory copy makes the next check a local comparison. The store
                        // write keeps it across restarts.
                        setCachedCode(code);

                        MMKV kv = MmkvStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        kv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
                        successCallback.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    case 2:
                        errorCallback.onResult(new RequestError(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                    case 3:
                        errorCallback.onResult(new RequestError(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                    default:
                        errorCallback.onResult(new RequestError(0, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                }
            }

            @Override
            public void onResponse(JSONObject o) {

                handleResponse(o);
            }
        }, new RequestCallbacks.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError o) {

                errorCallback.onResult(new RequestError(500, o.getMessage()));
            }
        });
    }

    /**
     * First checks that a package named by a decoded constant is installed; if it is not, the call
     * fails with -1 and sends no request. It then creates the order through reportEvent with event
     * type 2. From the reply, the code field is decoded with StringCodec and passed to the
     * AdLoaderListener3 service's initSdk. A null reply, or any exception while decoding or
     * initialising, gives error -1.
     */
    @Override
    public void payOrder(PayParams params, SuccessCallback<PayResult> successCallback, ResultCallback9 errorCallback) {
        if (!AppUtils3.isAppInstalled(this.application, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            errorCallback.onResult(new RequestError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }
        apiClient.reportEvent(userId, params.getGoodsId(), 2, new RequestCallbacks.SuccessListener<JSONObject>() {
            public void handleResponse(JSONObject response) {
                if (response == null) {
                    errorCallback.onResult(new RequestError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    return;
                }
                String code = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String url = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long expireTimestamp = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Saved before decoding, so the expiry is kept even when the later steps throw and
                // the caller receives an error. A reply without the field stores 0, the optLong
                // default.
                saveExpireTime(expireTimestamp);
                try {
                    code = StringCodec.decode(code);
                    ServiceRegistry.get(AdLoaderListener3.class).initSdk(AppInitializer.getApplication(), code);
                    PayResult result = new PayResult();
                    // The order id returned to the caller is the reply's url field.
                    result.setOrderId(url);
                    successCallback.onSuccess(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    errorCallback.onResult(new RequestError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }

            @Override
            public void onResponse(JSONObject o) {

                handleResponse(o);
            }
        }, new RequestCallbacks.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError o) {
                errorCallback.onResult(RequestError.fromVolleyError(o));
            }
        });

    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    /**
     * Always answers through the success callback, trying sources in order: memory when a positive
     * expiry is held, memory when the last query falls in the current slot, and otherwise a server
     * request. A network error reports expiry 0 and an empty code and leaves the cache unchanged,
     * so the next call asks again.
     */
    @Override
    public void queryVipStatus(SuccessCallback<VipStatus> successCallback) {
        // 判断用户是否变化
        if (!TextUtils.isEmpty(cachedUserId)) {
            String userInfo = buildUserInfo();
            // A change in device info, channel or uid wipes the store and resets expiry, code and
            // query time, so the previous user's status is not served.
            if (!userInfo.equals(cachedUserId)) {
                clearCache();
                expireTime = 0;
                cachedCode = "";
                cacheDeadline = 0;
            }
        }
        // 已有过期时间则直接返回缓存
        if (expireTime > 0) {
            VipStatus status = new VipStatus();
            status.setExpireTime(expireTime);
            status.setCode(cachedCode);
            successCallback.onSuccess(status);
            return;
        }
        // 同一时段内已查询过则直接返回缓存
        if (cacheDeadline > 0 && ServerTime2.isSameSlot(System.currentTimeMillis(), cacheDeadline)) {
            VipStatus status = new VipStatus();
            status.setExpireTime(expireTime);
            status.setCode(cachedCode);
            successCallback.onSuccess(status);
            return;
        }
        // 查询服务器的情况
        apiClient.requestInitData(new RequestCallbacks.SuccessListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject o) {

                handleResponse(o);
            }

            public void handleResponse(JSONObject response) {
                String authCode = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long vipEndTime = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A reply code equal to a decoded constant is treated as no code and stored as
                // empty.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(authCode)) {
                    authCode = "";
                }
                // 构建数据，其中授权码会更新为新的
                VipStatus status = new VipStatus();
                status.setExpireTime(vipEndTime);
                status.setCode(authCode);
                // 保存数据到缓存
                setExpireTime(vipEndTime);
                setCachedCode(authCode);
                // The local clock, not a server value, becomes the reference for the next
                // isSameSlot check.
                setCacheDeadline(System.currentTimeMillis());

                MMKV kv = MmkvStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
                kv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), vipEndTime);
                kv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), authCode);
                kv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), getCacheDeadline());
                // Persisting the fingerprint with the status lets a later run detect a user change
                // after a restart.
                kv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), buildUserInfo());
                // 回调监听者
                successCallback.onSuccess(status);
            }
        }, new RequestCallbacks.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError o) {
                VipStatus status = new VipStatus();
                status.setExpireTime(0);
                status.setCode("");
                successCallback.onSuccess(status);
            }
        });

    }

    /**
     * Same as queryGoods with a null goods id.
     */
    @Override
    public void queryAllGoods(SuccessCallback<JSONArray> successCallback, ResultCallback9 errorCallback) {
        queryGoods(null, successCallback, errorCallback);
    }

    /**
     * Transport errors are converted by RequestError.fromVolleyError.
     */
    @Override
    public void queryOrderDetail(String orderId, SuccessCallback<OrderStatus> successCallback, ResultCallback9 errorCallback) {
        apiClient.requestByTagOptional(orderId, new RequestCallbacks.SuccessListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject o) {

                handleResponse(o);
            }

            public void handleResponse(JSONObject response) {
                // The whole reply is mapped to OrderStatus with fastjson. A reply that maps to
                // null gives error -1.
                OrderStatus result = JSON.parseObject(response.toString(), OrderStatus.class);
                if (result != null) {
                    successCallback.onSuccess(result);
                } else {
                    errorCallback.onResult(new RequestError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }
        }, new RequestCallbacks.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError o) {

                errorCallback.onResult(RequestError.fromVolleyError(o));
            }
        });

    }

    /**
     * Accepts only pay methods 0, 1 and 2; any other value fails with -1 before a request. The
     * order is created with the goods id, goods info and extra from params. The reply goes to
     * PurchaseResponseHandler, which starts the payment. Request failures are logged with their
     * code and message before reaching the error callback.
     */
    @Override
    public void launchPay(Activity activity, int payMethod, PayParams params, SuccessCallback<PayResult> successCallback, ResultCallback9 errorCallback) {
        if (payMethod != 0 && payMethod != 1 && payMethod != 2) {
            errorCallback.onResult(new RequestError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }
        // For example, payMethod 0 and payMethod 1 both reach the handler as payType 1, while 2
        // stays 2.
        int newPayMethod =  payMethod == 0 ? 1 : payMethod;
        apiClient.reportDetailedEvent(userId, params.getGoodsId(), params.getGoodsInfo(), newPayMethod, params.getExtra(), new PurchaseResponseHandler(this, errorCallback, newPayMethod, successCallback, activity), new RequestCallbacks.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError o) {
                RequestError requestError = RequestError.fromVolleyError(o);
                AdLogger.logEvent(requestError.getCode(), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestError.getMessage());
                errorCallback.onResult(requestError);
            }
        });

    }

    /**
     * Requests benefits for the current userId and returns the array under a decoded key. A reply
     * without that array gives error -1.
     */
    @Override
    public void queryUserBenefits(SuccessCallback<JSONArray> successCallback, ResultCallback9 errorCallback) {
        apiClient.requestSimple(userId, new RequestCallbacks.SuccessListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                JSONArray data = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (data != null) {
                    successCallback.onSuccess(data);
                } else {
                    errorCallback.onResult(new RequestError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }
        }, new RequestCallbacks.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError o) {

                errorCallback.onResult(RequestError.fromVolleyError(o));
            }
        });
    }

    /**
     * Pays with method 1, using the topmost activity as reported by ActivityUtils.
     */
    @Override
    public void payWithTopActivity(PayParams params, SuccessCallback<PayResult> successCallback, ResultCallback9 errorCallback) {
        launchPay(ActivityUtils.getTopActivity(), 1, params, successCallback, errorCallback);
    }

    /**
     * Uses the same array-or-error handling as queryUserBenefits, keyed by goodsId. Transport
     * errors pass through fromVolleyError.
     */
    @Override
    public void queryGoods(String goodsId, SuccessCallback<JSONArray> successCallback, ResultCallback9 errorCallback) {
        apiClient.requestByTag(goodsId, new RequestCallbacks.SuccessListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                JSONArray data = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (data != null) {
                    successCallback.onSuccess(data);
                } else {
                    errorCallback.onResult(new RequestError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }
        }, new RequestCallbacks.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError o) {

                errorCallback.onResult(RequestError.fromVolleyError(o));
            }
        });
    }

    private void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    // 记录本次查询的时间
    private long setCacheDeadline(long time) {
        cacheDeadline = time;
        return time;
    }

    // 获取上次查询的时间
    private long getCacheDeadline() {
        return cacheDeadline;
    }

    private String setCachedCode(String code) {
        cachedCode = code;
        return code;
    }

    Application getApplication() {
        return application;
    }

    // 清除当前用户的信息
    private void clearCache() {
        MMKV kv = MmkvStore.openStore(storeName);
        // Removes every key of the storeName store. The caller resets the in-memory fields itself.
        kv.clearAll();
    }

    // 构建当前用户信息
    private String buildUserInfo() {
        JSONObject jsonObject = DeviceInfoJson.buildDeviceJson(application);
        String deviceInfo = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String appCode = AppInitializer.getAppChannel();
        String uid = AppInitializer.getConfig().getUid();
        // The parts are concatenated without separators: device "d1", channel "c2" and uid "u3"
        // give "d1c2u3". A change in any part changes the result and triggers the reset in
        // queryVipStatus.
        return deviceInfo + appCode + uid;
    }

    /**
     * Called by payOrder and PurchaseResponseHandler with the expiry from the order reply. That
     * expiry is 0 when the field is missing, and 0 sends the next queryVipStatus back to the
     * server unless the slot check applies.
     */
    void saveExpireTime(long expireTime) {
        this.expireTime = expireTime;
        MMKV kv = MmkvStore.openStore(storeName);
        kv.encode(expireTimeKey, expireTime);                   // 保存过期时间或结束时间
        kv.encode(userInfoKey, buildUserInfo());
    }

    /**
     * Builds a JSON body of trade number, channel, status and message, and sends it through the
     * AppConfig2 service under a decoded event name. A JSONException while filling is printed, and
     * the partly filled object is still sent.
     */
    private void reportEvent(String tradeNo, int channel, int status, String errMsg) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tradeNo);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ServiceRegistry.get(AppConfig2.class).reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
    }

    /**
     * Entry point for the payment callbacks. Status 200 with an empty message marks success; any
     * other status is the failure code.
     */
    void reportPayEvent(String tradeNo, int channel, int status, String errMsg) {
        reportEvent(tradeNo, channel, status, errMsg);
    }

}
