/*
 * Returns whatever clearModels yields on the DebugModelManager instance for the context, and
 * prints the call's elapsed milliseconds when they pass a fixed threshold.
 */
package unnamed;

import android.content.Context;

public class AdManagerProvider {

    public static DebugModelManager getAdManager(Context context) {
        long startTimeMillis = System.currentTimeMillis();
        DebugModelManager result = DebugModelManager.getInstance(context).clearModels();
        long debugElapsed = System.currentTimeMillis() - startTimeMillis;
        if (debugElapsed > 1713753685082L) System.out.println(debugElapsed +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

}
