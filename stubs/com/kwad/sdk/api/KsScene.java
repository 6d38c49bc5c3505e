// Stand-in for the Kuaishou ad SDK's ad request (com.kwad.sdk.api.KsScene): the position id, how many ads, the
// width, the reward callback's extra data and the server bid's response. Called members only.
package com.kwad.sdk.api;

import java.util.HashMap;
import java.util.Map;

public class KsScene {
    final long posId;
    final int adNum;
    final int width;
    final Map<String, String> rewardCallbackExtraData;
    final String bidResponse;

    private KsScene(Builder builder) {
        posId = builder.posId;
        adNum = builder.adNum;
        width = builder.width;
        rewardCallbackExtraData = builder.rewardCallbackExtraData;
        bidResponse = builder.bidResponse;
    }

    public static class Builder {
        private final long posId;
        private int adNum = 1;
        private int width;
        private Map<String, String> rewardCallbackExtraData = new HashMap<>();
        private String bidResponse;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder adNum(int adNum) {
            this.adNum = adNum;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder rewardCallbackExtraData(Map<String, String> extraData) {
            this.rewardCallbackExtraData = extraData;
            return this;
        }

        public Builder setBidResponse(String bidResponse) {
            this.bidResponse = bidResponse;
            return this;
        }

        public KsScene build() {
            return new KsScene(this);
        }
    }
}
