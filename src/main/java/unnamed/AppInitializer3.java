package unnamed;

import android.content.Context;

/** A module that starts with the app and stops with it (registered in ServiceRegistry: ModuleLauncher). */
public interface AppInitializer3 extends AppProvider {
    void initialize(Context context);

    void release(Context context);
}
