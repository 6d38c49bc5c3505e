package unnamed;

import android.content.Context;

/**
 * The host app's remote settings as the SDK reads them (registered in ServiceRegistry, implemented by
 * AppInitializer2): the app's version codes, the config URL parameter and the app's status.
 */
public interface RemoteConfigSource extends AppProvider {

    int getVersionCode(Context context);

    int getTargetVersion(Context context);

    String getConfigUrl();

    void fetchStatus(Context context, ResultCallback7<Boolean> callback);
}
