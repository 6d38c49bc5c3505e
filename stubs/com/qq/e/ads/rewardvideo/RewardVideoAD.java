// Stand-in for the GDT ad SDK's reward video ad (com.qq.e.ads.rewardvideo.RewardVideoAD): called members only.
// loadAD answers through the listener (no-fill unless a test offered a fill, see com.qq.e.ads.StandInAdServer);
// showAD shows a plain view over the current activity; its "x" completes the video, gives the reward and closes.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.StandInAdServer;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD extends LiteAbstractAD {
    private final Context context;
    private final RewardVideoADListener listener;
    private ServerSideVerificationOptions options;
    private boolean loaded;
    private boolean shown;

    public RewardVideoAD(Context context, String positionId, RewardVideoADListener listener) {
        this(context, positionId, listener, true, null);
    }

    public RewardVideoAD(Context context, String positionId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, positionId, listener, volumeOn, null);
    }

    public RewardVideoAD(Context context, String positionId, RewardVideoADListener listener, boolean volumeOn, String token) {
        super(positionId, token);
        this.context = context;
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.options = options;
    }

    public void loadAD() {
        StandInAdServer.load(positionId, new StandInAdServer.Answer() {
            @Override
            public void fill(int price) {
                ecpm = price;
                loaded = true;
                listener.onADLoad();
                listener.onVideoCached();
            }

            @Override
            public void fail(AdError error) {
                listener.onError(error);
            }
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public boolean isValid() {
        return loaded && !shown;
    }

    public void showAD() {
        showAD(StandInAdServer.activityFor(context));
    }

    public void showAD(Activity activity) {
        if (!loaded || activity == null) {
            listener.onError(new AdError(StandInAdServer.ERROR_NO_FILL, "ad not loaded"));
            return;
        }
        shown = true;
        FrameLayout view = new FrameLayout(activity);
        StandInAdServer.dress(view, positionId, v -> listener.onADClick(), v -> {
            StandInAdServer.remove(view);
            listener.onVideoComplete();
            Map<String, Object> reward = new HashMap<>();
            if (options != null) {
                reward.put("transId", options.getCustomData());
            }
            listener.onReward(reward);
            listener.onADClose();
        });
        StandInAdServer.showFullScreen(activity, view);
        listener.onADShow();
        listener.onADExpose();
    }
}
