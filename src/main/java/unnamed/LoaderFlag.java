/*
 * Holds an optional on/off flag tied to a single loader key.
 */
package unnamed;

import android.text.TextUtils;

public class LoaderFlag {

    public String key;

    /**
     * Boxed so that null can mean unset: hasEnabled tells unset apart from false, and isEnabled
     * treats unset as false.
     */
    public Boolean enabled;

    public boolean hasEnabled() {
        return enabled != null;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean matchesKey(String loaderKey) {
        // A null or empty key never matches, even when the stored key is also empty.
        if (TextUtils.isEmpty(loaderKey)) {
            return false;
        }
        return TextUtils.equals(key, loaderKey);
    }

    public boolean isEnabled() {
        return enabled != null ? enabled : false;
    }
}
