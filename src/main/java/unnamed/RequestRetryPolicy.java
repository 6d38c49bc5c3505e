package unnamed;

/**
 * The retry policy of the SDK's requests: initial timeout (ms), number of retries, backoff multiplier.
 */
public class RequestRetryPolicy extends RetryPolicy {

    public RequestRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
