package com.syvetor.main.debug;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdVersion;

import unnamed.AppInitializer;

/** The text of the debug panel's page of the ad SDK: its state, server and the versions of its ad sources. */
public class SdkInformationDisplay {

    private SdkInformationDisplay() {
    }

    public static String buildContent(Activity activity) {
        StringBuilder text = new StringBuilder();
        text.append("initialized: ").append(AppInitializer.isInitialized());
        text.append("\nserver: ").append(AppInitializer.getServerUrl());
        text.append("\nbuild: ").append(AppInitializer.getBuildTag());
        text.append("\ndevice id: ").append(AppInitializer.getDeviceIdentifier());
        for (AdVersion source : AdVersion.values()) {
            text.append('\n').append(source.name()).append(": ").append(source.getTargetName());
        }
        return text.toString();
    }
}
