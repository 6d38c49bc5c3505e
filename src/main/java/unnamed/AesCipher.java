/*
 * Encrypts and decrypts strings with a cipher keyed and initialised from caller strings. Both
 * public methods normalise the password and IV through padKey and build a fresh key spec and
 * Cipher on every call, so no state is shared between calls and encrypt output decrypts with the
 * same password and IV.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    
    /**
     * Reverses encrypt: the Base64 text becomes ciphertext, goes through doFinal and is read back
     * as UTF-8. Failures from decoding or doFinal propagate to the caller as exceptions.
     */
    public static String decrypt(String dataString, String password, String iv) throws Exception {
        
        iv = padKey(iv);
        byte[] bKey = padKey(password).getBytes();
        
        SecretKeySpec skeySpec = new SecretKeySpec(bKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(iv.getBytes()));
        byte[] data = Base64.decode(dataString, Base64.DEFAULT);
        byte[] decData = cipher.doFinal(data);
        
        return new String(decData, StandardCharsets.UTF_8);
    }
    
    /** Pads on the left or truncates to 16 characters. */
    private static String padKey(String key) {
        
        // A negative len is how many times the pad string is prepended. A 10-character key gives
        // -6 and six appends before the key, a 20-character key keeps its first 16 characters, and
        // a null key throws NullPointerException here.
        int len = key.length() - 16;
        
        if (len < 0) {
            StringBuilder sb = new StringBuilder("");
            for (int i = 0; i < -len; i++)
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return sb.append(key).toString();
        } else if (len > 0)
            return key.substring(0, 16);
        else
            return key;
    }
    
    public static String encrypt(String value, String password, String iv) throws Exception {
        
        iv = padKey(iv);
        byte[] bKey = padKey(password).getBytes();
        
        SecretKeySpec skeySpec = new SecretKeySpec(bKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(iv.getBytes()));
        byte[] encData = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
        
        // NO_WRAP keeps the Base64 on a single line, and trim strips any surrounding whitespace.
        return new String(Base64.encode(encData, Base64.NO_WRAP), StandardCharsets.UTF_8).trim();
    }
}
