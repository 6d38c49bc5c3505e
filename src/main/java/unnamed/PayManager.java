package unnamed;

/**
 * Holds the callback of the WeChat payment under way, until WeChat's answer reaches WXEntryActivity.
 */
public class PayManager {

    private static final PayManager INSTANCE = new PayManager();

    private PayCallback callback;

    public static PayManager getInstance() {
        return INSTANCE;
    }

    public PayCallback getCallback() {
        return callback;
    }

    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }
}
