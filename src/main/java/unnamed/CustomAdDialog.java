/*
 * Wraps a dialog that can inflate a layout resource when it is created, and remembers its content
 * view. It tracks whether the dialog is stopped through onStart and onStop. It also manages a
 * second, separate progress dialog: showDialog does nothing while stopped, builds the progress
 * dialog on first use and shows it only if it is not already visible, and dismissDialog hides it
 * when one exists. The show and dismiss overrides catch exceptions from the platform and log them,
 * so callers never see them.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class CustomAdDialog extends Dialog {
    /**
     * Log tag, assigned once in the static block and passed to LogHelper by show and dismiss.
     */
    private static final String L;
    /**
     * Zero, which the one-argument constructor passes, means onCreate inflates nothing and the
     * caller must supply the content view.
     */
    private int layoutResId;
    /**
     * True from onStop until the next onStart; it starts out false.
     */
    private boolean stopped;
    public View contentView;
    /**
     * The secondary progress dialog; it stays null until the first showDialog call and is reused
     * after that.
     */
    public Dialog dialog;
    public Activity activity;

    public CustomAdDialog(Context context) {
        this(context, R.style.SSdkCustomDialog, 0);
    }

    public CustomAdDialog(Context context, int layoutResId) {
        this(context, R.style.SSdkCustomDialog, layoutResId);
    }

    public CustomAdDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        // The context must be an Activity, or this cast throws ClassCastException; createDialog
        // hands the activity to ProgressDialogFactory.
        this.activity = (Activity) context;
        this.layoutResId = layoutResId;
    }

    /**
     * Returns null until onCreate has inflated a layout or setContentView has been called.
     */
    public View getContentView() {
        long startTime = System.currentTimeMillis();
        View view = this.contentView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684316L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    public boolean isStopped() {
        long startTime = System.currentTimeMillis();
        boolean isStopped = this.stopped;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684316L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isStopped;
    }

    @Override
    public void dismiss() {
        long startTime = System.currentTimeMillis();
        try {
            super.dismiss();
        } catch (Exception e) {
            LogHelper.logException(L, e);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684316L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a new progress dialog on every call; showDialog stores the first result in the dialog
     * field and does not call this again while that field is set.
     */
    public Dialog createDialog() {
        long startTime = System.currentTimeMillis();
        AlertDialog progressDialog = ProgressDialogFactory.createProgressDialog(this.activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684316L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return progressDialog;
    }

    public void showDialog() {
        long startTime = System.currentTimeMillis();
        // While stopped, return before creating or showing the progress dialog.
        if (this.stopped) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684316L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (this.dialog == null) {
            this.dialog = createDialog();
        }
        // The guard keeps show from being called on a dialog that is already visible.
        if (!isDialogShowing()) {
            this.dialog.show();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684316L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The dialog reference is kept, so a later showDialog shows the same instance again and does
     * not build a new one.
     */
    public void dismissDialog() {
        long startTime = System.currentTimeMillis();
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684316L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isDialogShowing() {
        long startTime = System.currentTimeMillis();
        boolean showing = this.dialog != null && this.dialog.isShowing();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684316L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return showing;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        // Only a positive id is inflated. Inflating with a null root means the layout root's own
        // layout params are not applied.
        if (this.layoutResId > 0) {
            View inflateView = LayoutInflater.from(getContext())
                    .inflate(this.layoutResId, null);
            this.contentView = inflateView;
            setContentView(inflateView);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684316L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStart() {
        long startTime = System.currentTimeMillis();
        // Cleared so that showDialog works again once the dialog restarts after an earlier onStop.
        this.stopped = false;
        super.onStart();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684316L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStop() {
        long startTime = System.currentTimeMillis();
        this.stopped = true;
        super.onStop();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684316L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setContentView(@NonNull View view) {
        long startTime = System.currentTimeMillis();
        super.setContentView(view);
        // Keeps contentView in step when a caller sets a view directly, not only through onCreate.
        this.contentView = view;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684316L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void show() {
        long startTime = System.currentTimeMillis();
        try {
            super.show();
        } catch (Exception e) {
            // Only the message is logged, at debug level; the dialog stays unshown and the
            // exception does not reach the caller.
            LogHelper.logDebug(L, e.getMessage());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684316L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    static {
        L = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
