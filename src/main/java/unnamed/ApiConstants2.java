/*
 * Holds API string constants, each produced once by StringDecoder.decode when the interface is
 * initialized; as interface fields they are implicitly public, static and final.
 */
package unnamed;

public interface ApiConstants2 {
    String apiBaseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Nested group of host, path and key constants, decoded the same way and initialized when this
     * nested interface is first used.
     */
    interface ApiKeys {
        String apiHost = StringDecoder.decode(new byte[]{}, new byte[]{});
        String apiPathV1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String apiPathV2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String apiSignKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String apiAuthKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String apiTimeoutKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String apiRetryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String apiCacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
