// Stand-in for the Kuaishou ad SDK's init settings (com.kwad.sdk.api.SdkConfig): called members only.
package com.kwad.sdk.api;

public class SdkConfig {
    final String appId;
    final String appName;
    final String appKey;
    final String appWebKey;
    final boolean debug;
    final boolean showNotification;
    final KsCustomController customController;

    private SdkConfig(Builder builder) {
        appId = builder.appId;
        appName = builder.appName;
        appKey = builder.appKey;
        appWebKey = builder.appWebKey;
        debug = builder.debug;
        showNotification = builder.showNotification;
        customController = builder.customController;
    }

    public static class Builder {
        private String appId;
        private String appName;
        private String appKey;
        private String appWebKey;
        private boolean debug;
        private boolean showNotification;
        private KsCustomController customController;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder appWebKey(String appWebKey) {
            this.appWebKey = appWebKey;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder showNotification(boolean showNotification) {
            this.showNotification = showNotification;
            return this;
        }

        public Builder customController(KsCustomController customController) {
            this.customController = customController;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
