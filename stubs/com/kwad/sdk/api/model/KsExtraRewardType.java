// Stand-in for the Kuaishou ad SDK's marker of the extra reward kinds (com.kwad.sdk.api.model.KsExtraRewardType).
package com.kwad.sdk.api.model;

public @interface KsExtraRewardType {
}
