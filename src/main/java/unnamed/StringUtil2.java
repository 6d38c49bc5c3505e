/*
 * Provides one static helper that returns an empty string for null and passes any other string
 * back unchanged.
 */
package unnamed;

public class StringUtil2 {
    public static String nullToEmpty(String string) {
        long startTime = System.currentTimeMillis();
        String returnValue = string != null ? string : "";
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753683925L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

}
