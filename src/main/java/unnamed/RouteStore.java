/*
 * Declares a route store that is initialised with a Context, saves, loads and opens routes, and
 * reports whether one exists.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface RouteStore {

    void init(Context context);

    void saveRoute(String name, int type);

    @NonNull
    PositionConfigHolder loadRoute(String name, int type);

    @NonNull
    PositionConfigHolder openRoute(String name, boolean flag);

    boolean hasRoute(String name);
}
