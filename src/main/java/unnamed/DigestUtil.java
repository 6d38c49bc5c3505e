/*
 * Computes a message digest of a string and renders it as hex text. digest fixes uppercase,
 * digestHex lets the caller pick the case, and toHex does the byte-to-hex conversion.
 */
package unnamed;

import java.security.MessageDigest;

/**
 * 摘要工具类
 */
public class DigestUtil {
    /**
     * 摘要(大写十六进制)
     *
     * @param s 原文
     * @return 摘要值
     */
    public static String digest(String s) {
        return digestHex(s, true);
    }

    /**
     * Each byte is shifted into 0..255 and padded to two digits. For example, byte -1 becomes 255,
     * giving "ff", and byte 10 gives "0a".
     */
    public static String toHex(byte[] bytes, boolean upperCase) {
        StringBuffer buffer = new StringBuffer();
        int value = 0;
        int index = 0;
        while (index < bytes.length) {
            value = bytes[index];
            if (value < 0) {
                value += 256;
            }
            if (value < 16) {
                buffer.append("0");
            }
            buffer.append(Integer.toHexString(value));
            index++;
        }
        if (upperCase) {
            return buffer.toString().toUpperCase();
        }
        return buffer.toString().toLowerCase();
    }

    /**
     * 摘要(十六进制), 失败时返回空字符串
     *
     * @param s         原文
     * @param upperCase true:大写,false:小写
     * @return 摘要值
     */
    public static String digestHex(String s, boolean upperCase) {
        try {
            // getBytes uses the platform default charset, so the same text can hash differently on
            // platforms with different defaults.
            return toHex(MessageDigest.getInstance("")
                    .digest(s.getBytes()), upperCase);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
