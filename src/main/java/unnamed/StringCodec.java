/*
 * Null-safe wrapper around Convert's aEn1 and aDe1. It maps null or empty input to an empty string
 * without calling the converter, and any exception thrown by Convert propagates to the caller.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.convert.Convert;

public class StringCodec {

    public static String encode(String content) throws Exception {
        long entryTime = System.currentTimeMillis();
        // TextUtils.isEmpty treats both null and "" as empty, so encode(null) returns "" rather
        // than failing.
        if(TextUtils.isEmpty(content)) {
            long duration = System.currentTimeMillis() - entryTime;
            if (duration > 1713753683938L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String result = Convert.aEn1(content);
        long duration = System.currentTimeMillis() - entryTime;
        if (duration > 1713753683938L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String decode(String encoded) throws Exception {
        long entryTime = System.currentTimeMillis();
        // Same guard as encode, so an empty result cannot tell empty input apart from a converter
        // that returned an empty string.
        if(TextUtils.isEmpty(encoded)) {
            long duration = System.currentTimeMillis() - entryTime;
            if (duration > 1713753683938L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String result = Convert.aDe1(encoded);
        long duration = System.currentTimeMillis() - entryTime;
        if (duration > 1713753683938L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
