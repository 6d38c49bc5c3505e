package unnamed;

import android.app.Activity;

/**
 * What the framework asks before the app starts its work: the user's consent to the privacy policy.
 * The listener hears the dialog's states and onLoadStart once the start may go on.
 */
public interface ConsentProvider {

    void requestConsent(Activity activity, LoadStateListener listener);
}
