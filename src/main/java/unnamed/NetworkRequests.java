/*
 * Builds and runs an HTTP request through a BaseNetworkService helper and turns the outcome into
 * an ApiResult for the caller. requestModel fills the request parameters through an optional
 * callback. It parses a successful JSON response with Gson into the requested BaseModel subclass,
 * and on a server error it builds an empty model that carries the server's error code. Results
 * reach the caller only through paramsCallback, because requestModel itself returns nothing.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yao.guang.base.net.BaseModel;
import com.yao.guang.base.net.YGServerError;

import org.json.JSONObject;

public class NetworkRequests {

    public static <T> void sendRequest(Object tag, String url, Class<T> cls, Callback3<JSONObject> callback, Callback3<ApiResult<T>> paramsCallback) {
        long func_start_time = System.currentTimeMillis();

        long func_runtime = System.currentTimeMillis() - func_start_time; if(func_runtime>1713753683902L) System.out.println((func_runtime) + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Lets the caller fill a fresh JSONObject with request parameters. A null callback gives an
     * empty object, and an exception from the callback is printed while whatever was already put
     * is still returned.
     */
    private static JSONObject invokeJsonCallback(@Nullable Callback3<JSONObject> resultCallback2) {
        long func_start_time = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        if (resultCallback2 == null) {
            JSONObject func_return_data;

            func_return_data = jSONObject;
            long func_runtime = System.currentTimeMillis() - func_start_time; if(func_runtime>1713753683902L) System.out.println((func_runtime) + StringDecoder.decode(new byte[]{}, new byte[]{})); return func_return_data; }

        try {
            resultCallback2.accept(jSONObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject func_return_data;

        func_return_data = jSONObject;
        long func_runtime = System.currentTimeMillis() - func_start_time; if(func_runtime>1713753683902L) System.out.println((func_runtime) + StringDecoder.decode(new byte[]{}, new byte[]{})); return func_return_data; }


    public static <T extends BaseModel> void requestModel(BaseNetworkService baseNetworkService, Object tag, int method, String url, Class<T> cls, @Nullable Callback3<JSONObject> callback, @NonNull Callback3<ApiResult<T>> paramsCallback) {
        long func_start_time = System.currentTimeMillis();
        // invokeJsonCallback runs while the builder chain is evaluated, so the parameter callback
        // fires before execute() is called.
        baseNetworkService
                .buildNetworkHelper()
                .setUrl(baseNetworkService.encryptPayload(url))
                .setParams(invokeJsonCallback(callback))
                .onSuccess(new RequestCallbacks.SuccessCallback() {
                    @Override
                    public void onSuccess(Object response) { long cb_func_start_time = System.currentTimeMillis();
                        // The response is cast to JSONObject outside the try, so a response of any
                        // other type throws ClassCastException here instead of producing a failure
                        // result.
                        parseResponse((JSONObject) response);
                        long cb_func_runtime = System.currentTimeMillis() - cb_func_start_time; if(cb_func_runtime>1713753683901L) System.out.println((cb_func_runtime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }

                    public void parseResponse(JSONObject response) { long cb_func_start_time = System.currentTimeMillis();
                        try {
                            Gson gson = new GsonBuilder().create();
                            // Gson maps the JSON fields by name onto a new instance of cls, and
                            // success is then forced to true whatever the body contains.
                            BaseModel model = gson.fromJson(response.toString(), cls);
                            model.setSuccess(true);
                            paramsCallback.accept(ApiResult.of(cls.cast(model)));
                        } catch (Exception e) {
                            e.printStackTrace();
                            paramsCallback.accept(ApiResult.failure());
                        }
                        long cb_func_runtime = System.currentTimeMillis() - cb_func_start_time; if(cb_func_runtime>1713753683901L) System.out.println((cb_func_runtime) + StringDecoder.decode(new byte[]{}, new byte[]{})); } })
                .onError(new RequestCallbacks.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) { long g_func_start_time = System.currentTimeMillis();
                // A server-reported error still yields ApiResult.of, wrapping a model with success
                // false and the error code, so callers can read the code. This needs cls to have
                // an accessible no-argument constructor.
                if (volleyError instanceof YGServerError) {
                    try {
                        YGServerError yGServerError = (YGServerError) volleyError;
                        BaseModel baseModel = cls.newInstance();
                        baseModel.setCode(yGServerError.getErrorCode());
                        baseModel.setSuccess(false);
                        paramsCallback.accept(ApiResult.of(cls.cast(baseModel)));
                        return;
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
                // Reached for errors other than server errors, and when the model could not be
                // instantiated.
                paramsCallback.accept(ApiResult.failure());
                long g_func_runtime = System.currentTimeMillis() - g_func_start_time; if(g_func_runtime>1713753683901L) System.out.println((g_func_runtime) + StringDecoder.decode(new byte[]{}, new byte[]{})); } })
                .setMethod(method)
                .build()
                .execute();
        long func_runtime = System.currentTimeMillis() - func_start_time; if(func_runtime>1713753683902L) System.out.println((func_runtime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }

}
