/*
 * Lets callers set and read the Application and obtain a Context.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public interface AppProvider {
    Application getApplication();

    void setApplication(Application application);

    Context getContext();
}
