package unnamed;

import android.app.Application;

/** A component's start step, run with the Application; a component's init() builds on this one's. */
public abstract class BaseComponentInit {
    protected final Application context;

    public BaseComponentInit(Application context) {
        this.context = context;
    }

    public void init() {
    }
}
