/*
 * Abstract hook for loading a named module in a context, given update information.
 */
package unnamed;

import android.content.Context;

public abstract class ModuleLoader {
    public abstract void load(Context context, String module, UpdateInfo updateInfo);
}
