package com.android.encode.encode24;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the "encode" library's AES helper (not served by any registry): AES/CBC/PKCS5 with this
 * stand-in's own 16-byte key and IV, answer in Base64.
 */
public final class AESUtils {

    private static final byte[] KEY = "encode24-aes-key".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "encode24-aes-iv!".getBytes(StandardCharsets.UTF_8);

    private AESUtils() {
    }

    public static String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }
}
