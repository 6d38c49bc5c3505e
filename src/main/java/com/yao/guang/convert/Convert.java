package com.yao.guang.convert;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * The SDK's transport codec for request and answer bodies: a body travels gzip-compressed and then
 * Base64-encoded; a signature is the SHA-256 hex digest of the sorted {@code key=value} pairs.
 */
public final class Convert {

    private Convert() {
    }

    /** Compresses and Base64-encodes a text; null stays null. */
    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
                gzip.write(text.getBytes(StandardCharsets.UTF_8));
            }
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (IOException e) {
            return null;
        }
    }

    /** The reverse of {@link #encode}; null when the text is not in that form. */
    public static String decode(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] packed = Base64.getDecoder().decode(text.trim());
            try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(packed))) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    /** The light form for short values (ids): Base64 of the UTF-8 bytes. */
    public static String aEn1(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /** The reverse of {@link #aEn1}; null when the text is not Base64. */
    public static String aDe1(String text) {
        try {
            return new String(Base64.getDecoder().decode(text.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static String encrypt(String text) {
        return encode(text);
    }

    public static String decrypt(String text) {
        return decode(text);
    }

    /** The encoded form of a JSON object (the default body form). */
    public static String convertDefault(JSONObject json) {
        return toEncrypted(json);
    }

    /** The plain form of a JSON object. */
    public static String convertPractical(JSONObject json) {
        return toPlain(json);
    }

    public static String toEncrypted(JSONObject json) {
        return encode(json.toString());
    }

    public static String toPlain(JSONObject json) {
        return json.toString();
    }

    /** MD5 hex digest of a text. */
    public static String md5(String text) {
        return hex("MD5", text);
    }

    /** SHA-256 hex digest of the object's {@code key=value} pairs, sorted by key and joined by '&'. */
    public static String sign(JSONObject json) {
        List<String> keys = new ArrayList<>();
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        Collections.sort(keys);
        StringBuilder source = new StringBuilder();
        for (String key : keys) {
            if (source.length() > 0) {
                source.append('&');
            }
            source.append(key).append('=').append(json.opt(key));
        }
        return hex("SHA-256", source.toString());
    }

    private static String hex(String algorithm, String text) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
