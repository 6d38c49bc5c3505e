/*
 * Two shared string constants, each set by StringDecoder.decode when the interface is initialised.
 */
package unnamed;

public interface StringConstants3 {
    String DEFAULT_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    String FALLBACK_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
}
