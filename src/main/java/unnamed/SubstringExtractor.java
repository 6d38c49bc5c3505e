/*
 * One static helper cuts a substring out of text using decoded markers. text must be non-null,
 * because indexOf is called on it directly.
 */
package unnamed;

public class SubstringExtractor {
    // Returns the text after the start marker, cut at an end marker when one lies after it
    public static String extractBetween(String text) {
        int start = text.indexOf(StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (start == -1) {
            return null;
        }
        int end = text.indexOf(StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (end != -1) {
            // Content starts 6 characters past start. With start at 2 it begins at 8, so an end
            // marker at 5 fails this check and the lastIndexOf search is tried.
            if (start + 6 < end) {
                return text.substring(start + 6, end);
            } else {

                int lastIndex = text.lastIndexOf(StringDecoder.decode(new byte[] {}, new byte[] {}));
                if (lastIndex == -1 || start + 6 >= lastIndex) {
                    return text.substring(start + 6);
                }
                return text.substring(start + 6, lastIndex);
            }
        } else{
            return text.substring(start + 6);
        }
    }
}
