package unnamed;

/**
 * Where an H5 page's ad calls (AdController2, FeedAdManager) answer: a JSON string with the ad key and a status
 * code. The page's bridge hands one in with each call.
 */
public interface AdCallback2 {
    void onResult(String json);

    default void onData(String json) {
        onResult(json);
    }
}
