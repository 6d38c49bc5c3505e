/*
 * Exposes one decoded string constant through a nested label interface.
 */
package unnamed;

public interface StringConstants4 {

    interface Labels {
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
