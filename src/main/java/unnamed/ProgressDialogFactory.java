/*
 * Builds a ProgressDialog and turns cancelling off with setCancelable(false) before returning it
 * as an AlertDialog. As a result, the back key and touches outside the dialog do not dismiss it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.yao.guang.pack.view.ProgressDialog;

public class ProgressDialogFactory {

    public static AlertDialog createProgressDialog(Context context) {

        long startTime = System.currentTimeMillis();
        AlertDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684547L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return progressDialog;
    }

}
