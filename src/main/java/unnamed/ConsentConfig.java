/*
 * Answers the framework's consent request by handing it to the PrivacyPolicyManager singleton.
 */
package unnamed;

import android.app.Activity;

/**
 * The app's {@link ConsentProvider}: the SDK's privacy policy ({@link PrivacyPolicyManager}).
 */
public class ConsentConfig implements ConsentProvider {
    private static final ConsentConfig INSTANCE = new ConsentConfig();

    private ConsentConfig() {
    }

    public static ConsentConfig getInstance() {
        return INSTANCE;
    }

    @Override
    public void requestConsent(Activity activity, LoadStateListener listener) {
        // The listener is passed through unchanged, so it hears the policy flow's states directly.
        PrivacyPolicyManager.getInstance().requestPolicyThen(activity, listener);
    }
}
