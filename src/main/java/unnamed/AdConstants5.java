/*
 * Interface that holds one string constant, built when the class loads by StringDecoder.decode.
 */
package unnamed;

public interface AdConstants5 {
    public interface Strings {
        public static final String value = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
