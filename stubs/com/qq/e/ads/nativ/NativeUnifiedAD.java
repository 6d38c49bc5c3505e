// Stand-in for the GDT ad SDK's native ad loader (com.qq.e.ads.nativ.NativeUnifiedAD): called members only. loadData
// answers through the listener (no-fill unless a test offered a fill, see com.qq.e.ads.StandInAdServer) with plain
// ads built from the request; binding one to a container reports its exposure and clicks.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.StandInAdServer;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD {
    private final String positionId;
    private final String token;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String positionId, NativeADUnifiedListener listener) {
        this(context, positionId, listener, null);
    }

    public NativeUnifiedAD(Context context, String positionId, NativeADUnifiedListener listener, String token) {
        this.positionId = positionId;
        this.token = token;
        this.listener = listener;
    }

    public void loadData(int count) {
        StandInAdServer.load(positionId, new StandInAdServer.Answer() {
            @Override
            public void fill(int price) {
                List<NativeUnifiedADData> ads = new ArrayList<>();
                for (int i = 0; i < Math.max(1, count); i++) {
                    ads.add(new Data(positionId, token, price));
                }
                listener.onADLoaded(ads);
            }

            @Override
            public void fail(AdError error) {
                listener.onNoAD(error);
            }
        });
    }

    private static final class Data extends LiteAbstractAD implements NativeUnifiedADData {
        private NativeADEventListener eventListener;
        private boolean exposed;

        Data(String positionId, String token, int price) {
            super(positionId, token);
            ecpm = price;
        }

        @Override
        public String getTitle() {
            return "Ad " + positionId;
        }

        @Override
        public String getDesc() {
            return "Ad " + positionId;
        }

        @Override
        public String getIconUrl() {
            return null;
        }

        @Override
        public String getImgUrl() {
            return null;
        }

        @Override
        public List<String> getImgList() {
            return new ArrayList<>();
        }

        @Override
        public boolean isAppAd() {
            return false;
        }

        @Override
        public int getAdPatternType() {
            return 1;
        }

        @Override
        public AppMiitInfo getAppMiitInfo() {
            return null;
        }

        @Override
        public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams, List<View> clickViews) {
            if (clickViews != null) {
                for (View view : clickViews) {
                    view.setOnClickListener(v -> {
                        if (eventListener != null) {
                            eventListener.onADClicked();
                        }
                    });
                }
            }
            StandInAdServer.onShown(container, () -> {
                if (eventListener != null && !exposed) {
                    exposed = true;
                    eventListener.onADExposed();
                }
            });
        }

        @Override
        public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener mediaListener) {
            if (mediaListener != null) {
                mediaListener.onVideoInit();
            }
        }

        @Override
        public void setNativeAdEventListener(NativeADEventListener listener) {
            eventListener = listener;
        }

        @Override
        public void resume() {
        }
    }
}
