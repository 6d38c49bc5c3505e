/*
 * Stores the Application passed to setApplication and returns that same instance from both
 * getApplication and getContext, so callers asking for either type share one object. Subclasses
 * may override setApplication, but CallSuper requires them to call this version so the field gets
 * set. Until then, both getters return null unless the public field has been written directly.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

public abstract class ApplicationHolder implements AppProvider {

    /**
     * The field is public and non-final, so it can also be written without setApplication; both
     * getters read it at call time.
     */
    public Application application;

    @Override
    public final Application getApplication() {
        long getApplication2 = System.currentTimeMillis();
        long getApplication1 = System.currentTimeMillis() - getApplication2;
        if (getApplication1 > 1713753683916L) {
            System.out.println(getApplication1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    @Override
    @CallSuper
    public void setApplication(Application application) {
        long setApplication2 = System.currentTimeMillis();
        this.application = application;
        long setApplication1 = System.currentTimeMillis() - setApplication2;
        if (setApplication1 > 1713753683916L) {
            System.out.println(setApplication1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final Context getContext() {
        long getContext2 = System.currentTimeMillis();
        long getContext1 = System.currentTimeMillis() - getContext2;
        if (getContext1 > 1713753683916L) {
            System.out.println(getContext1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // An Application is a Context, so the stored instance is returned with no cast or lookup.
        return application;
    }
}
