// Stand-in for the Kuaishou ad SDK's privacy controller (com.kwad.sdk.api.KsCustomController): the app tells the SDK
// which device data it may read, and hands it the ids itself. Called members only.
package com.kwad.sdk.api;

public abstract class KsCustomController {
    public abstract boolean canReadInstalledPackages();

    public abstract boolean canUsePhoneState();

    public abstract String getImei();

    public abstract boolean canUseOaid();

    public abstract String getOaid();

    public abstract String getAndroidId();
}
