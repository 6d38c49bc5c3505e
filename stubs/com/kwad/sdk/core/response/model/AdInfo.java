// Stand-in for the Kuaishou ad SDK's description of one ad (com.kwad.sdk.core.response.model.AdInfo): the fields
// that the adapters report (the advertiser's app and the ad's text).
package com.kwad.sdk.core.response.model;

public class AdInfo {
    public AdBaseInfo adBaseInfo = new AdBaseInfo();

    public static class AdBaseInfo {
        public String appName;
        public String corporationName;
        public String appPackageName;
        public String productName;
        public String adDescription;
    }
}
