package unnamed;

import android.content.Context;

/**
 * Starts a login with a third-party account.
 */
public interface LoginLauncherApi {

    void launchLogin(Context context, RequestCallback requestCallback);

    void launchOneKeyLogin(Context context, AlipayAuthCallback alipayAuthCallback);
}
