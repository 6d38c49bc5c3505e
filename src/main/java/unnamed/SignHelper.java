/*
 * Signs a request by adding two entries to its JSON parameters. One is an encoded app id, cached
 * after the first success. The other is an upper-case hex MAC of a string built from three request
 * values, keyed with the app secret. Key names, the MAC algorithm and the charset all come from
 * StringDecoder. The app id and secret are read from AppConfig2 through ServiceRegistry.
 */
package unnamed;

import android.text.TextUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class SignHelper {

    private static final String tokenParamName = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    private static final String signParamName = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    private static final String macAlgorithm = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    private static final String charsetName = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    /**
     * Holds the encoded app id, not the secret. It stays null while the app id is empty or
     * encoding fails, so later calls try again.
     */
    private volatile static String cachedSecret;

    private static String getSecret() {
        return ServiceRegistry.get(AppConfig2.class).getAppSecret();
    }

    /**
     * Adds the encoded app id and the request signature to the given parameters.
     */
    public static void signParams(JSONObject params) {
        // If either value is empty, params is left unchanged rather than half-signed.
        String authToken = SignHelper.getCachedSecret();
        String sign = computeSignature(params);
        if (!TextUtils.isEmpty(authToken) && !TextUtils.isEmpty(sign)) {
            try {
                params.put(tokenParamName, authToken);
                params.put(signParamName, sign);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private static String getAppId() {
        return ServiceRegistry.get(AppConfig2.class).getAppId();
    }

    // MAC of the content keyed with the secret, as upper-case hex
    private static String hmacHex(String secret, String content) throws Exception {
        byte[] secretBytes = secret.getBytes(charsetName);
        SecretKeySpec secretKey = new SecretKeySpec(secretBytes, macAlgorithm);
        Mac mac = Mac.getInstance(macAlgorithm);
        mac.init(secretKey);
        byte[] sign = mac.doFinal(content.getBytes(charsetName));
        StringBuilder sb = new StringBuilder();
        String temp;
        for (byte element : sign) {
            // Because & binds tighter than |, the byte is masked to 0..255 and then given a ninth
            // bit, which forces three hex digits. For example, 0x0A gives "10a" and the byte -1
            // gives "1ff". substring(1, 3) then yields "0a" and "ff", so each byte becomes exactly
            // two digits.
            temp = Integer.toHexString(0XFF & element | 0X100);
            sb.append(temp.substring(1, 3));
        }
        // An exception from an unknown algorithm or charset propagates to computeSignature, which
        // turns it into a null signature.
        return sb.toString().toUpperCase();
    }

    private static String buildSignSource(JSONObject params) {
        String adPosition = params.optString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        // fall back to the encoded value when the plain one is missing
        if (TextUtils.isEmpty(adPosition) && params.has(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ))) {
            adPosition = params.optString(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            try {
                // If decoding fails, adPosition keeps the still-encoded string, so the signature
                // is computed over that.
                adPosition = StringCodec.decode(adPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // optString yields "" for a missing key and optLong yields 0, so absent values still
        // produce a source string rather than an error.
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + params.optString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        )) +
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + adPosition +
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) +
                params.optLong(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
    }

    private static String getCachedSecret() {
        if (cachedSecret == null) {
            synchronized (SignHelper.class) {
                String appId = SignHelper.getAppId();
                try {
                    // Nothing is cached when the app id is empty, so the next call reads
                    // AppConfig2 again.
                    cachedSecret = TextUtils.isEmpty(appId) ? null : StringCodec.encode(appId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return cachedSecret;
    }

    private static String computeSignature(JSONObject params) {
        // The secret is read fresh on every call and is never cached.
        String secret = getSecret();
        if (TextUtils.isEmpty(secret)) {
            return null;
        }
        String source = buildSignSource(params);
        String sign = null;
        try {
            sign = hmacHex(secret, source);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sign;
    }
}
