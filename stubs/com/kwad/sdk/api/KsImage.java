// Stand-in for the Kuaishou ad SDK's ad image (com.kwad.sdk.api.KsImage): called members only.
package com.kwad.sdk.api;

public interface KsImage {
    String getImageUrl();
}
