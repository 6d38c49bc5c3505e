/*
 * Computes a message digest of a file's contents or of a string's bytes and returns it as hex
 * text. Both paths get the algorithm name from StringDecoder.decode. The file path formats the
 * whole digest with String.format, while the string path builds it byte by byte through
 * toHexString and byteToHex, which read the shared HEX_DIGITS table. fileDigest and md5 print and
 * swallow any exception instead of throwing it.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class HashUtils2 {

    private static final String[] HEX_DIGITS = {};

    public HashUtils2() {
    }

    /**
     * Returns null when opening, mapping or hashing fails; the stream is closed in finally whether
     * or not hashing succeeded.
     */
    public static String fileDigest(File file) {
        String digest = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            // Maps the whole file read-only so the digest reads it straight from the mapping
            // instead of copying it through a read loop.
            MappedByteBuffer mappedByteBuffer = fis.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            messageDigest.update(mappedByteBuffer);
            // Signum 1 makes the digest bytes read as a non-negative number, so a leading byte of
            // 0x80 or more does not print as a minus sign.
            BigInteger bi = new BigInteger(1, messageDigest.digest());
            // Width is twice the digest length, so leading zero bytes survive as zeros; a 16-byte
            // digest gives the format "%032x".
            digest = String.format("%0" + messageDigest.getDigestLength() * 2 + "x", bi);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != fis) {
                try {
                    fis.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return digest;
    }

    /**
     * Hashes the bytes of text in the platform default charset and hex-encodes them with
     * toHexString.
     */
    public static String md5(String text) {
        String strDigest = null;
        try {
            // Because strDigest already holds a copy of text, a failure in the next line returns
            // the input unchanged rather than null.
            strDigest = new String(text);
            strDigest = toHexString(MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{})).digest(strDigest.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strDigest;
    }

    /**
     * Appends two characters per byte in array order, so an empty array yields an empty string.
     */
    public static String toHexString(byte[] bytes) {
        StringBuffer hexString = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            hexString.append(byteToHex(bytes[i]));
        }
        return hexString.toString();
    }

    // Two hex digits for one byte, read as unsigned
    private static String byteToHex(byte b) {
        int n = b;
        if (n < 0) {
            n = 256 + n;
        }
        // d1 is the high nibble and d2 the low one, each 0 to 15; for example -1 becomes 255,
        // giving indices 15 and 15.
        int d1 = n / 16;
        int d2 = n % 16;
        return HEX_DIGITS[d1] + HEX_DIGITS[d2];
    }
}
