/*
 * Extends NativeAdLayout with a style setter and a second title view.
 */
package unnamed;

import android.widget.TextView;

public interface AdStyleView extends NativeAdLayout {

  void setStyle(int style);

  TextView getTitleView2();
}
