package unnamed;

import android.text.TextUtils;

import com.yao.guang.convert.ConvertR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Encrypted config codec
 * <p>
 * Parses and decrypts encrypted config maps.
 */
public class EncryptedConfigCodec {
    private static final String privateKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Parse encrypted JSON map into a map of value lists.
     * <p>
     * Decrypts each value and reads its four fields into a list.
     *
     * @param encryptedJson JSON object whose values are encrypted
     * @return map from each key to its decrypted field list
     */
    public static Map<String, List<String>> parseEncryptedMap(String encryptedJson) {
        long startTime = System.currentTimeMillis();
        Map<String, List<String>> resultMap = new HashMap<>();

        if (TextUtils.isEmpty(encryptedJson)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1713753684202L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return resultMap;
        }

        try {
            JSONObject keyJsonObject = new JSONObject(encryptedJson);
            Iterator<String> keyIterator = keyJsonObject.keys();
            while (keyIterator.hasNext()) {
                String key = keyIterator.next();
                String encryptedValue = keyJsonObject.optString(key);
                List<String> decryptedValueList = new ArrayList<>();
                if (!TextUtils.isEmpty(encryptedValue)) {
                    String decryptedString = decryptValue(encryptedValue);
                    if (!TextUtils.isEmpty(decryptedString)) {
                        decryptedValueList.addAll(parseValueList(decryptedString));
                    }
                }
                resultMap.put(key, decryptedValueList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1713753684202L) {
            System.out.println(
                    totalTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return resultMap;
    }

    /**
     * Decrypt the values of an encrypted JSON map and log the result (only when enabled).
     *
     * @param encryptedJson JSON object whose values are encrypted
     */
    public static void uploadEncryptedJson(String encryptedJson) {
        long startTime = System.currentTimeMillis();

        if (!AppInitializer.isDebugBuild()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1713753684202L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        if (TextUtils.isEmpty(encryptedJson)) {
            LogHelper.logWarn(null,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1713753684202L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        JSONObject resultJSONObject;
        try {
            // Values are replaced in place; keys with empty values keep them
            resultJSONObject = new JSONObject(encryptedJson);
            Iterator<String> keyIterator = resultJSONObject.keys();
            while (keyIterator.hasNext()) {
                String key = keyIterator.next();
                String encryptedValue = resultJSONObject.optString(key);
                if (!TextUtils.isEmpty(encryptedValue)) {
                    String decryptedString = decryptValue(encryptedValue);
                    JSONObject valueJSONObject = new JSONObject(decryptedString);
                    resultJSONObject.put(key, valueJSONObject);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            resultJSONObject = new JSONObject();
        }

        String jsonString = resultJSONObject.toString();
        LogHelper.logInfo(null,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + jsonString);
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1713753684202L) {
            System.out.println(
                    totalTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }

    /**
     * Decrypt a single encrypted string value.
     *
     * @param encryptedValue string encrypted for the private key
     * @return decrypted string
     */
    public static String decryptValue(String encryptedValue) {
        long startTime = System.currentTimeMillis();
        String decryptedValue = ConvertR.decryptByPrivate(encryptedValue, privateKey);
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1713753684202L) {
            System.out.println(
                    totalTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return decryptedValue;
    }

    /**
     * Parse decrypted value string into a list of 4 string elements.
     *
     * @param valueString decrypted JSON string
     * @return list of 4 string values (empty string if missing), or an empty list if unparsable
     */
    private static List<String> parseValueList(String valueString) {
        long startTime = System.currentTimeMillis();
        List<String> valueList = new ArrayList<>();
        try {
            JSONObject valueJsonObject = new JSONObject(valueString);
            String k1v1 = valueJsonObject.optString(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    "");
            String k2v2 = valueJsonObject.optString(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    "");
            String k3v3 = valueJsonObject.optString(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    "");
            String k4v4 = valueJsonObject.optString(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    "");
            valueList.add(k1v1);
            valueList.add(k2v2);
            valueList.add(k3v3);
            valueList.add(k4v4);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1713753684202L) {
            System.out.println(
                    totalTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return valueList;
    }
}
