/*
 * Declares one factory method that builds a NativeAdLayout from a type, a context, a root view
 * group and a loader.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public interface ViewHolderFactory {

    NativeAdLayout create(
            int type,
            Context context,
            ViewGroup root,
            BaseAdLoader2<?>
                    loader);
}
