/*
 * Static wrapper that returns TextFormatter.normalizeText applied to the given text, adding no
 * state or other processing.
 */
package unnamed;

public class Transformer {

    public static String transform(String text) {
        long jobStartTime = System.currentTimeMillis();
        String result = TextFormatter.normalizeText(text);
        long cost = System.currentTimeMillis() - jobStartTime;
        if (cost > 1713753683864L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
