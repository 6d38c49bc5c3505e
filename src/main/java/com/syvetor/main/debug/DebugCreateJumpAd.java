package com.syvetor.main.debug;

import android.app.Activity;

import com.yao.guang.debugtools.model.DebugModel;

/** The debug panel's page that opens the ad SDK's screens, one item each. */
public class DebugCreateJumpAd {

    public DebugModel createDebugModel(Activity activity) {
        return DebugCreateJump.createJumps(activity, "\u5e7f\u544a\u9875\u9762\u8df3\u8f6c", "com.yao.guang.");
    }
}
