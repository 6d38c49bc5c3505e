/*
 * Declares, on top of AppProvider, the calls for loading splash and full-screen ads into an
 * activity through callbacks, and for SDK setup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface AdLoaderListener3 extends AppProvider {

	void loadSplashAd(Activity activity, boolean enabled, ResultCallback8 callback);

	void loadFullScreenAd(Activity activity, String callBackSid, String targetCode, RefreshCallback callback);

	void initSdk(Context context, String stdMobileVersion);

}
