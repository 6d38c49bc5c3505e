package unnamed;

/**
 * Reversible scrambling of bytes with one of several keys: the first byte of the result names the key, so that
 * {@link #decode(byte[])} needs no key. Used for data that the server and the app exchange in scrambled form.
 */
public final class ByteScrambler {

    private ByteScrambler() {
    }

    public static byte[] encode(byte[] data, int key) {
        byte[] out = new byte[data.length + 1];
        out[0] = (byte) key;
        for (int i = 0; i < data.length; i++) {
            out[i + 1] = (byte) (data[i] ^ keyByte(key, i));
        }
        return out;
    }

    public static byte[] decode(byte[] data) {
        if (data == null || data.length == 0) {
            return new byte[0];
        }
        int key = data[0];
        byte[] out = new byte[data.length - 1];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (data[i + 1] ^ keyByte(key, i));
        }
        return out;
    }

    private static int keyByte(int key, int index) {
        return (key * 131 + index * 17 + 0x5a) & 0xff;
    }
}
