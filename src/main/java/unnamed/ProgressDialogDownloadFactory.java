/*
 * Creates a download callback that shows a horizontal progress dialog that cannot be cancelled,
 * moves it by percent from byte counts, and closes it on success or on error. On error it also
 * opens a dialog on the top tracked activity that asks whether to download again. Its negative
 * button calls the inherited dispatch to start over. Its neutral button finishes every tracked
 * activity when the task is forced, and otherwise only dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

public class ProgressDialogDownloadFactory extends ActionBase {

    private void showRedownloadDialog() {
        // The dialog is built on the tracker's top activity, not the one given to createAction; a
        // forced task makes it non-cancelable, so only a button closes it.
        new AlertDialog.Builder(ActivityTracker.getInstance().getTopActivity())
                .setCancelable(!task.isForced())
                .setTitle("")
                .setMessage("是否重新下载？")
                .setNeutralButton(task.isForced() ? "" : "", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        if (task.isForced()) {
                            ActivityTracker.getInstance().finishAll();
                        } else {
                            dialog.dismiss();
                        }
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setNegativeButton("", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // Runs the task again through the inherited dispatch, which can lead to
                        // another createAction and a new progress dialog.
                        dispatch();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .show();
    }

    @Override
    public ActionResult createAction(UpdateInfo info, Activity activity) {
        //create and show progress dialog
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // The maximum of 100 matches the percent that onProgress computes.
        progressDialog.setMax(100);
        progressDialog.setProgress(0);
        // With back and outside touches both blocked, only onSuccess or onError closes this
        // dialog.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        DialogUtils.showSafely(progressDialog);

        return new ActionResult() {

            @Override
            public void onSuccess(File file) {
                DialogUtils.dismissSafely(progressDialog);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(long downloaded, long total) {
                // Float math stops integer division from cutting the result to 0: 512 of 2048
                // bytes gives 0.25 × 100 = 25. If total is 0, the result is Infinity or NaN, and
                // the int cast turns these into Integer.MAX_VALUE or 0.
                progressDialog.setProgress((int) (1.0f * downloaded / total * 100));
            }

            @Override
            public void onError(Throwable error) {
                // The progress dialog is dismissed first, so it is gone before the retry dialog
                // opens.
                DialogUtils.dismissSafely(progressDialog);
                //show the retry dialog if error occurred
                showRedownloadDialog();
            }
        };
    }
}
