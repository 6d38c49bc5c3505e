package com.syvetor.basis.componentprovider.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.yao.guang.debugtools.model.DebugModel;

import org.json.JSONObject;

import unnamed.ConfigType;
import unnamed.ConsentProvider;
import unnamed.LaunchParams;
import unnamed.ListenerParam;
import unnamed.PermissionCallback;
import unnamed.ResultCallback4;

/**
 * The app's part of the main module: the main module's launcher (MainActivity) finds it through the router
 * ({@link #PATH}) and hands it the launch, the main screen's lifecycle, the consent and the permission check, and
 * asks it for the home page's fragment.
 */
public interface IMainBusinessService extends IProvider {

    /** The route of the app's main-business service. */
    String PATH = "/main_business/service/main";

    /** The app's service (one instance, kept by the router), or null before the router is set up or if none. */
    static IMainBusinessService get() {
        try {
            return (IMainBusinessService) ARouter.getInstance().build(PATH).navigation();
        } catch (InitException e) {
            return null;
        }
    }

    /** Hears the fragment that loadMainFragment found for the main screen. */
    interface FragmentCallback {
        void onFragmentLoaded(LayoutBaseFragment fragment);
    }

    LayoutBaseFragment createLaunchFragment(LaunchParams launchParams);

    boolean isServiceEnabled();

    void onMainInit();

    void setupTransparentStatusBar(Activity activity);

    boolean isInterceptLaunch();

    ResultCallback4<Boolean> obtainLoginCallback();

    void loadMainFragment(Activity context, LaunchParams launchParams, FragmentCallback callback);

    void onSplashActivityResult(int requestCode, int resultCode, Intent data);

    void onPrivacyAgreed();

    boolean isLaunchHandled();

    boolean isSplashHandled();

    void setupHiddenStatusBar(Activity activity);

    void onAppForeground();

    void onMainActivityShow(Activity activity);

    void onAppBackground();

    void checkBeforeEnter(Activity activity, Runnable callback);

    boolean isRouteHandled();

    Boolean getLaunchFlag();

    void handleLaunchIntent(Activity context, Intent intent);

    void onPrivacyStateChanged(boolean isPrivacyAgree);

    void checkBeforeLaunch(Activity activity, Runnable runnable, Runnable fallback);

    void onMainActivityStop(Activity activity);

    void onMainActivityCreate(Activity activity, Bundle savedInstanceState);

    DebugModel getDebugModel();

    void onMainActivityResult(int requestCode, int resultCode, Intent data);

    void setListener(ListenerParam callback);

    Boolean getSplashFlag();

    boolean isPageHandled();

    void parseLaunchParams(JSONObject launchParams);

    boolean isSceneLaunch(String launchTarget);

    void checkPermission(PermissionCallback callback);

    ConsentProvider getConsentProvider();

    void onMainRefresh();

    String getExtraInfo();

    void onLaunch(JSONObject launchParams);

    void handleExtraParams(JSONObject launchParams);

    void onMainActivityDestroy(Activity activity);

    ConfigType getConfigType();

    void onResumeLaunch(JSONObject launchParams);

    void resetLaunchTracker();

    void onInitialLaunch(JSONObject launchParams);

    boolean isExitHandled();

    boolean isBackHandled();
}
