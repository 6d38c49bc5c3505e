/*
 * Exposes two constants computed once, when the nested Values interface is first initialised.
 */
package unnamed;

public interface AppConstants3 {
    interface Values {
        String NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Decoded number shifted by 100000
        int CODE_OFFSET = Integer.parseInt(StringDecoder.decode(new byte[]{}, new byte[]{})) + 100000;
    }
}
