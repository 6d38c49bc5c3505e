/*
 * Holds a numeric code and a message for a failed network request. It is built from a Volley error
 * or set directly through its constructor and setters.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.yao.guang.base.net.YGServerError;

public class RequestError {

    private int code;
    private String message;

    public RequestError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * A YGServerError gives its own error code and message. Any other error, including null since
     * instanceof is false for null, becomes code -1 with an empty message.
     */
    public static RequestError fromVolleyError(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        RequestError requestError;
        if (volleyError instanceof YGServerError) {
            requestError = new RequestError(((YGServerError) volleyError).getErrorCode(), volleyError.getMessage());
        } else {
            // Callers can test for code -1 to tell a non-server failure apart from a
            // server-reported code.
            requestError = new RequestError(-1, "");
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753683919L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestError;
    }

    public int getCode() {
        long startTime = System.currentTimeMillis();
        int code = this.code;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753683919L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    /**
     * The fields stay mutable after construction, so a caller can rewrite the code or message
     * before passing the error on.
     */
    public void setCode(int code) {
        long startTime = System.currentTimeMillis();
        this.code = code;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753683919L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getMessage() {
        long startTime = System.currentTimeMillis();
        String message = this.message;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753683919L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return message;
    }

    public void setMessage(String message) {
        long startTime = System.currentTimeMillis();
        this.message = message;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753683919L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
