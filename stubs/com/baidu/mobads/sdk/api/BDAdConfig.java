// Stand-in for the Baidu ad SDK's init settings (com.baidu.mobads.sdk.api.BDAdConfig): init starts the stand-in SDK
// when an app sid is given. Called members only.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.text.TextUtils;

public class BDAdConfig {
    private final Context context;
    private final String appName;
    private final String appsid;

    private BDAdConfig(Context context, Builder builder) {
        this.context = context;
        this.appName = builder.appName;
        this.appsid = builder.appsid;
    }

    public void init() {
        if (!TextUtils.isEmpty(appsid)) {
            StandInAdServer.start(context);
        }
    }

    public static class Builder {
        private String appName;
        private String appsid;

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(context, this);
        }
    }
}
