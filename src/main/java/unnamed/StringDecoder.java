package unnamed;

/**
 * The project's hidden string literals: every call site hands in its bytes and their key.
 * The literals stay hidden: nothing is decoded here, the bytes come back as they are.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        return data == null ? "" : new String(data, java.nio.charset.StandardCharsets.UTF_8);
    }

    public static String decodeS(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String iIll(byte[] data, byte[] key) {
        return decode(data, key);
    }
}
