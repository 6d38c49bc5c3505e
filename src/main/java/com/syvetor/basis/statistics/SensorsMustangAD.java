package com.syvetor.basis.statistics;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdBaseController;
import unnamed.AdIdentifier;

/**
 * The framework's Sensors events of an ad shown through an H5 page (AdController2): the show, the impression, and the
 * show under the page's ad key, each with the ad's position, source and price.
 */
public class SensorsMustangAD {
    public static final Companion Companion = new Companion();
    private static final SensorsMustangAD INSTANCE = new SensorsMustangAD();

    public static final class Companion {
        private Companion() {
        }

        public static SensorsMustangAD getInstance() {
            return INSTANCE;
        }
    }

    public void trackShow(AdBaseController controller) {
        track("AdShow", controller, null);
    }

    public void trackImpression(AdBaseController controller) {
        track("AdImpression", controller, null);
    }

    public void trackShowForKey(AdBaseController controller, String key) {
        track("AdShowForKey", controller, key);
    }

    private void track(String event, AdBaseController controller, String key) {
        if (controller == null) {
            return;
        }
        AdIdentifier info = controller.getAdInfo();
        JSONObject properties = new JSONObject();
        try {
            properties.put("ad_position", info.getAdUnitId());
            properties.put("ad_source", info.getSourceId());
            properties.put("ad_ecpm", info.getEcpm());
            if (key != null) {
                properties.put("ad_key", key);
            }
        } catch (JSONException ignored) {
        }
        SensorsDataAPI.sharedInstance().track(event, properties);
    }
}
