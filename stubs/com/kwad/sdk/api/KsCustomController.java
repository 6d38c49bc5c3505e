// Stand-in for the Kuaishou ad SDK's privacy controller (com.kwad.sdk.api.KsCustomController): the app tells the SDK
// which device data it may read, and hands it the ids itself. Called members only.
package com.kwad.sdk.api;

public abstract class KsCustomController {
    public boolean canReadInstalledPackages() {
        return true;
    }

    public boolean canUsePhoneState() {
        return true;
    }

    public String getImei() {
        return "";
    }

    public boolean canUseOaid() {
        return true;
    }

    public String getOaid() {
        return "";
    }

    public String getAndroidId() {
        return "";
    }
}
