// Stand-in for the CSJ (Pangle) ad SDK's draw (full-screen feed) ad (com.bytedance.sdk.openadsdk.TTDrawFeedAd).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTDrawFeedAd extends TTFeedAd {
    void setActivityForDownloadApp(Activity activity);

    void setCanInterruptVideoPlay(boolean canInterrupt);
}
