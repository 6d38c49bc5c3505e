/*
 * Holds one nested key constant, decoded when the interface initializes.
 */
package unnamed;

/**
 * 常量定义
 */
public interface AdConstants9 {
    interface Keys {
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
