package com.syvetor.basis.componentprovider.main;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/**
 * The base of the app's main-business service: what every app does with the main module's calls. Once the user
 * agrees to the privacy policy the analytics (Sensors) may collect data; a launch hands its parameters to the
 * app's parsing first, then to its extra handling.
 */
public abstract class SensorMainBusinessService implements IMainBusinessService {

    @Override
    public void onPrivacyAgreed() {
        SensorsDataAPI.sharedInstance().enableDataCollect();
        onPrivacyStateChanged(true);
    }

    /** The app came to the foreground: nothing to do in the base. */
    @Override
    public void onAppForeground() {
    }

    @Override
    public void onLaunch(JSONObject launchParams) {
        parseLaunchParams(launchParams);
        handleExtraParams(launchParams);
    }

    @Override
    public void onResumeLaunch(JSONObject launchParams) {
        handleExtraParams(launchParams);
    }
}
