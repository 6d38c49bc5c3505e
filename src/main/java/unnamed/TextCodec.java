/*
 * Converts text to and from a Base64 string built around ByteScrambler. encodeText turns
 * characters into bytes in a named charset, passes them through encodeBytes and Base64-encodes the
 * result. decodeText undoes these steps in reverse order with the same charset name, and both
 * return null if that charset is unsupported.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class TextCodec {
    /** 编码 */
    public static byte[] encodeBytes(byte[] text) {
        
        long t = System.currentTimeMillis();
        // The second argument is fixed at 1 for every caller of this method.
        byte[] ret = ByteScrambler.encode(text, 1);
        
        t = System.currentTimeMillis()-t;
        if(t > 1713753684557l)
            System.out.println(t+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }
    
    /** 解码 */
    public static byte[] decodeBytes(byte[] text) {
        
        long t = System.currentTimeMillis();
        byte[] ret = ByteScrambler.decode(text);
        
        t = System.currentTimeMillis()-t;
        if(t > 1713753684557l)
            System.out.println(t+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }
    
    /** 编码文本 */
    public static String encodeText(String text) {
        
        long t = System.currentTimeMillis();
        String ret = null;
        try {
            // The charset name here must match the one in decodeText, or the round trip yields
            // different text. Base64.DEFAULT wraps long output across several lines.
            ret = Base64.encodeToString(encodeBytes(text.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}))), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            
            t = System.currentTimeMillis()-t;
            if(t > 1713753684557l)
                System.out.println(t+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        
        t = System.currentTimeMillis()-t;
        if(t > 1713753684557l)
            System.out.println(t+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }
    
    /** 解码 */
    public static String decodeText(String text) {
        
        long t = System.currentTimeMillis();
        String ret = null;
        try {
            // The steps run in the reverse order of encodeText: Base64 first, then decodeBytes,
            // then the charset. Malformed Base64 throws IllegalArgumentException, which is not
            // caught here.
            ret = new String(decodeBytes(Base64.decode(text, Base64.DEFAULT)), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            
            t = System.currentTimeMillis()-t;
            if(t > 1713753684557l)
                System.out.println(t+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        
        t = System.currentTimeMillis()-t;
        if(t > 1713753684557l)
            System.out.println(t+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }
    
    /**
     * Decodes one fixed string and prints the recovered text, or null if the charset is
     * unsupported.
     */
    public static void main(String[] args){
        
        long t = System.currentTimeMillis();
        String a = StringDecoder.decode(new byte[]{}, new byte[]{});
        System.out.println(decodeText(a));
        
        t = System.currentTimeMillis()-t;
        if(t > 1713753684557l)
            System.out.println(t+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
