// Stand-in for the GDT ad SDK's express (SDK-rendered) ad loader (com.qq.e.ads.nativ.NativeExpressAD): called members
// only. loadAD answers through the listener (no-fill unless a test offered a fill, see com.qq.e.ads.StandInAdServer).
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.StandInAdServer;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {
    private final Context context;
    private final String positionId;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize size, String positionId, NativeExpressADListener listener) {
        this(context, size, positionId, listener, null);
    }

    public NativeExpressAD(Context context, ADSize size, String positionId, NativeExpressADListener listener, String token) {
        this.context = context;
        this.positionId = positionId;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
    }

    public void loadAD(int count) {
        StandInAdServer.load(positionId, new StandInAdServer.Answer() {
            @Override
            public void fill(int price) {
                List<NativeExpressADView> views = new ArrayList<>();
                for (int i = 0; i < Math.max(1, count); i++) {
                    views.add(new NativeExpressADView(context, positionId, price, listener));
                }
                listener.onADLoaded(views);
            }

            @Override
            public void fail(AdError error) {
                listener.onNoAD(error);
            }
        });
    }

    public interface NativeExpressADListener {
        void onNoAD(AdError error);

        void onADLoaded(List<NativeExpressADView> views);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);
    }
}
