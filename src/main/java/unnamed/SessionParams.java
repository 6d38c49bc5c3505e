package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class SessionParams {
    private String token;
    private String signature;
    private String userId;

    public SessionParams(Map<String, String> extras) {
        if (extras == null) {
            return;
        }
        for (Map.Entry<String, String> entry : extras.entrySet()) {
            if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.token = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.signature = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.userId = entry.getValue();
            }
        }
    }

    public String getSignature() {
        return signature;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + token
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + userId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + signature
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
