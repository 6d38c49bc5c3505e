// Stand-in for the Kuaishou ad SDK's video settings of a native ad's video view
// (com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl): called members only.
package com.kwad.components.core.internal.api;

public class KSAdVideoPlayConfigImpl {
    private boolean videoSoundEnable = true;

    public void setVideoSoundEnable(boolean enable) {
        videoSoundEnable = enable;
    }
}
