package unnamed;

public class SubstringExtractor {
    // Returns the text after the start marker, cut at an end marker when one lies after it
    public static String extractBetween(String str) {
        String result;
        int start = str.indexOf(StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (start == -1) {
            return null;
        }
        int end = str.indexOf(StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (end != -1) {
            if (start + 6 < end) {
                result = str.substring(start + 6, end);
                return result;
            } else {

                int lastIndex = str.lastIndexOf(StringDecoder.decode(new byte[] {}, new byte[] {}));
                if (lastIndex == -1 || start + 6 >= lastIndex) {
                    result = str.substring(start + 6);
                    return result;
                }
                result = str.substring(start + 6, lastIndex);
                return result;
            }
        } else{
            result = str.substring(start + 6);
            return result;
        }
    }
}
