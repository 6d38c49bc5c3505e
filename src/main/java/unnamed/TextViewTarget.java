/*
 * Abstract CountListener base that holds its TextView only through a weak reference, so the view
 * can be garbage-collected while the listener lives. Subclasses fetch the view through getView.
 */
package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

public abstract class TextViewTarget implements CountListener {
    private WeakReference<TextView> viewRef;

    /**
     * A null view leaves viewRef null.
     */
    public TextViewTarget(TextView textView) {
        if (textView != null) {
            viewRef = new WeakReference<>(textView);
        }

    }

    public TextView getView() {
        long startTime = System.currentTimeMillis();
        WeakReference<TextView> weakReference = this.viewRef;
        // Null comes back both when no view was given and when the view has already been
        // collected, so callers must check.
        TextView textView = weakReference == null ? null : weakReference.get();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713753684366L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

}
