/*
 * Declares a startup step that takes a Boolean success callback and is then initialised with an
 * Android Context.
 */
package unnamed;

import android.content.Context;

public interface Bootstrap {
    void setCallback(SuccessCallback<Boolean> callback);
    void init(Context context);
}
