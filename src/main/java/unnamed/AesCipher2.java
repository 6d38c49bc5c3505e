/*
 * Encrypts and decrypts strings with a cipher transformation, key algorithm, key and IV chosen by
 * the caller, and exchanges ciphertext as Base64 text. Callers reach it through one lazily created
 * instance. Encrypt turns UTF-8 plaintext into single-line Base64. Decrypt reverses that; on
 * failure it reports the error and input to the AppConfig2 service from ServiceRegistry, if one is
 * registered, and returns null. Both methods return an empty string for null or empty input.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: AES 加解密实现
 */
public class AesCipher2 {

    private static AesCipher2 instance;

    private AesCipher2() {
    }

    /**
     * The instance is created on the first call and reused afterwards. The class has no other
     * fields, so all state comes from each call's arguments.
     */
    public static AesCipher2 getInstance() {
        long startTime = System.currentTimeMillis();
        if (AesCipher2.instance == null) {
            AesCipher2.instance = new AesCipher2();
        }
        AesCipher2 instance = AesCipher2.instance;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1713753683937L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsedTime + message);
        }

        return instance;
    }

    /**
     * Key and IV bytes come from String.getBytes() with the default charset, so they must have the
     * lengths the algorithm expects. For AES that means 16, 24 or 32 key bytes and a 16-byte IV,
     * or init throws. Unlike in decrypt, such errors propagate to the caller.
     */
    public String encrypt(String data, String key, String iv, String transformation, String algorithm) throws Exception {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(data)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1713753683937L) {
                String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(elapsedTime + message);
            }

            return "";
        } else {
            Cipher cipher = Cipher.getInstance(transformation);
            // Mode 1 is Cipher.ENCRYPT_MODE.
            int mode = 1;
            byte[] keyBytes = key.getBytes();
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, algorithm);
            IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
            cipher.init(mode, keySpec, ivSpec);
            String charset = StandardCharsets.UTF_8.name();
            byte[] plainBytes = data.getBytes(charset);
            byte[] encrypted = cipher.doFinal(plainBytes);
            // Flag 2 is Base64.NO_WRAP, so the output has no line breaks.
            byte flags = 2;
            String result = new String(Base64.encode(encrypted, flags), charset);
            result = result.trim();
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1713753683937L) {
                String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(elapsedTime + message);
            }

            return result;
        }
    }

    public String decrypt(String data, String key, String iv, String transformation, String algorithm) throws Exception {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(data)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1713753683937L) {
                String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(elapsedTime + message);
            }

            return "";
        } else {
            try {
                byte[] keyBytes = key.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}));
                SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, algorithm);
                Cipher cipher = Cipher.getInstance(transformation);
                // Mode 2 is Cipher.DECRYPT_MODE.
                byte mode = 2;
                IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
                cipher.init(mode, skeySpec, ivParameterSpec);
                // Flag 0 is Base64.DEFAULT, which accepts the single-line output of encrypt as
                // well as wrapped input.
                byte[] encrypted = Base64.decode(data, 0);
                byte[] decrypted = cipher.doFinal(encrypted);
                String charset = StandardCharsets.UTF_8.name();
                String result = new String(decrypted, charset);
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1713753683937L) {
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(elapsedTime + message);
                }

                return result;
            } catch (Exception e) {
                AppConfig2 config = ServiceRegistry.get(AppConfig2.class);
                if (config != null) {
                    try {
                        JSONObject object = new JSONObject();
                        String errorMessage = e.getMessage();
                        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMessage);
                        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
                        config.report(object);
                    } catch (JSONException ignored) {

                    }
                }
            }

            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1713753683937L) {
                String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(elapsedTime + message);
            }

            // Reached only after the catch block, so null means decryption failed while an empty
            // string means the input was empty.
            return null;
        }
    }
}
