/*
 * Hashes strings and files with a digest whose algorithm name is decoded at run time, and turns
 * the digest bytes into hex text. bytesToHex feeds each byte through byteToHex, which looks up two
 * digits in HEX_DIGITS; hashShort and hashString build on it, while fileChecksum formats through
 * BigInteger instead. Every method catches its exceptions and prints them rather than throwing.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class HashUtils {
    private static final String[] HEX_DIGITS = {};

    /**
     * Returns the middle 16 characters of the 32-character hex digest,
     * or the input itself when hashing fails.
     * @param stringToHash text to hash
     * @return shortened hash
     */
    public static String hashShort(String stringToHash) {
        String hash = null;
        try {
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            hash = bytesToHex(md.digest(stringToHash.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null input throws inside the try and leaves hash null, so null is returned; any hex
        // length other than 32 also returns the input unchanged.
        if (hash == null || hash.length()!=32) {
            return stringToHash;
        } else {
            return hash.substring(8, 24);
        }
    }

    private static String byteToHex(byte bIn) {
        // Maps the signed byte into 0..255, e.g. -1 becomes 255, giving d1 = 15 and d2 = 15 as the
        // high and low digit indexes.
        int b = bIn;
        if (b < 0)
            b += 256;
        int d1 = b / 16;
        int d2 = b % 16;
        return HEX_DIGITS[d1] + HEX_DIGITS[d2];
    }

    public static String hashString(String sourceStr) {
        String result = null;
        try {
            // If digest creation fails after this copy, the input text itself is returned; a null
            // input throws here and leaves the result null.
            result = new String(sourceStr);
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            result = bytesToHex(md.digest(result.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String bytesToHex(byte[] b) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            sb.append(byteToHex(b[i]));
        }
        return sb.toString();
    }

    public static String fileChecksum(File file) {
        String checksum = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            MappedByteBuffer byteBuffer = fis.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            digest.update(byteBuffer);
            BigInteger bigInt = new BigInteger(1, digest.digest());
            // Width is twice the digest length, so a 16-byte digest gives %032x and keeps the
            // leading zeros that BigInteger drops.
            checksum = String.format("%0" + digest.getDigestLength() * 2 + "x", bigInt);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return checksum;
    }
}
