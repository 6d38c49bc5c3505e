package unnamed;

/**
 * A RequestCallback that does nothing; callers override what they need.
 */
public class SimpleRequestCallback implements RequestCallback {

    @Override
    public void onSuccess(UserInfo3 userInfo) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(String message) {
    }
}
