/*
 * Volley JSON request for ad calls that adds one fixed header to the parent's headers and sends a
 * gzip-compressed body. Both constructors pass every argument straight to VolleyJsonRequest.
 */
package unnamed;

import com.android.volley.AuthFailureError;

import java.util.Map;

import org.json.JSONObject;

/**
 * 广告请求专用
 */
public class JsonAdRequest extends VolleyJsonRequest {

    public JsonAdRequest(int method, String url, JSONObject jsonRequest, String tag, RequestCallbacks.SuccessCallback<JSONObject> successCallback,
                         RequestCallbacks.ErrorCallback errorCallback) {
        super(method, url, jsonRequest, tag, successCallback, errorCallback);
    }

    /**
     * Same as above, also forwarding policy to the parent.
     */
    public JsonAdRequest(int method, String url, JSONObject jsonRequest, String tag, RequestCallbacks.SuccessCallback<JSONObject> successCallback,
                         RequestCallbacks.ErrorCallback errorCallback, int policy) {
        super(method, url, jsonRequest, tag, successCallback, errorCallback, policy);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long l = System.currentTimeMillis();
        // The header is added to the map the parent returns, so a key already present there is
        // overwritten by put.
        Map<String, String> header = super.getHeaders();

        header.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1713753683904L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));};return header;
    }

    @Override
    public byte[] getBody() {
        long l = System.currentTimeMillis();
        // 请求体进行 gzip 压缩
        byte[] bytes = FileUtils3.gzipCompress(super.getBody());
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1713753683904L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));};return bytes;
    }
}
