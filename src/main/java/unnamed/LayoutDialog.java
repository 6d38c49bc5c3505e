/*
 * Wraps an Android Dialog around a layout that the constructor inflates right away, so callers can
 * reach its views through contentView before the dialog is ever shown. onCreate then installs that
 * same view as the content. onStop records that the dialog has stopped. show and dismiss absorb
 * exceptions from the framework, and only a show failure is logged, and only in debug.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.syvetor.basis.R;

public class LayoutDialog extends Dialog {
    private int layoutId;
    public View contentView;
    private boolean stopped;

    public LayoutDialog(Activity ownerActivity, int layoutId) {
        this(ownerActivity, R.style.customDialog, layoutId);
    }

    public boolean isStopped() {
        return stopped;
    }

    @Override
    public void dismiss() {
        // Any exception from the framework dismiss is dropped, so the caller never sees it.
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

    public View getContentView() {
        return this.contentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(this.contentView);
    }

    @Override
    public void onStop() {
        // Set before super.onStop so isStopped reports true from here on; nothing in this class
        // resets it.
        this.stopped = true;
        super.onStop();
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception ex) {
            // Without debug enabled the show failure is dropped silently.
            if (DebugFlags.isEnabled()) {
                Logger2.log(StringDecoder.decode(new byte[]{}, new byte[]{}), ex.getMessage());
            }
        }
    }

    public LayoutDialog(Activity context, int themeResId, int layoutId) {
        super(context, themeResId);
        this.layoutId = layoutId;
        // Inflated with a null parent, so the layout root's layout params are not resolved against
        // any container.
        this.contentView = LayoutInflater.from(getContext()).inflate(this.layoutId, null);
    }
}
