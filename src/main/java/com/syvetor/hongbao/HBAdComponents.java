package com.syvetor.hongbao;

import android.app.Activity;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;

import org.json.JSONObject;

import unnamed.AdBaseController;
import unnamed.AdController4;
import unnamed.AdEventListener;
import unnamed.AdLoadController2;
import unnamed.AdLoader3;
import unnamed.AppInitializer;
import unnamed.SplashAdAnimator;
import unnamed.StringDecoder;

/**
 * The framework's ad components as this app installs them (HBServices): every ad request of the framework's callers
 * (H5 pages, the splash pair, the reward report) is run by the SDK's own controller, AdController4; a VIP user (as the SDK's
 * config tells) gets no ads; the reward flow's outcome is kept for the host's pages.
 */
final class HBAdComponents implements ComponentManager.AdProvider, ComponentManager.AdComponent,
        ComponentManager.RewardComponent {

    /** The last reward report: null none yet, else whether it was recorded (false also on a timeout). */
    volatile Boolean lastRewardRecorded;

    static void install(ComponentManager cm) {
        HBAdComponents ads = new HBAdComponents();
        cm.register(ComponentManager.AdProvider.class, ads);
        cm.register(ComponentManager.AdComponent.class, ads);
        cm.register(ComponentManager.RewardComponent.class, ads);
        cm.register(ComponentManager.AdConfig.class, () -> AdLoadController2.ERROR_NO_LOADER);
        // the main page reads the reward state again from the sticky event that RewardReporter posts next
        cm.register(ComponentManager.MainComponent.class, () -> { });
        cm.register(ComponentManager.AccountComponent.class, () -> cm.getUserService().getUserId());
    }

    @Override
    public AdBaseController createController(AdLoader3 request) {
        return new AdController4(request);
    }

    @Override
    public boolean isAdClosed(String position) {
        return !AppInitializer.isNotVip();
    }

    @Override
    public AdBaseController createAd(AdLoader3 request, AdEventListener listener) {
        AdBaseController controller = createController(request);
        controller.setListener(listener);
        return controller;
    }

    @Override
    public AdBaseController createViewAd(Activity activity, JSONObject json, AdEventListener listener) {
        AdLoader3 request = new AdLoader3();
        request.setActivity(activity);
        request.setAdKey(json.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        request.setContainer(new FrameLayout(activity));
        return createAd(request, listener);
    }

    @Override
    public void showAd(Activity activity, JSONObject json, AdBaseController controller) {
        controller.show(activity);
    }

    @Override
    public AdBaseController loadAd(AdLoader3 request, AdEventListener listener) {
        return createAd(request, listener);
    }

    /** The source of a splash whose ad goes on in the click-eye window after the splash closes. */
    @Override
    public boolean isTargetSource(String sourceId) {
        return sourceId != null && SplashAdAnimator.getInstance().splashAdRef != null
                && SplashAdAnimator.getInstance().splashAdRef.get() != null;
    }

    @Override
    public void onRewardResult(boolean callAdDismiss, boolean recordSuccess) {
        lastRewardRecorded = recordSuccess;
    }

    @Override
    public void onRewardTimeout() {
        lastRewardRecorded = false;
    }
}
