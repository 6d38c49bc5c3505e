/*
 * ARouter-registered main-business service that picks the home fragment at launch, records launch
 * timing and splash state through AppLaunchTracker, and passes a launch URL to the main screen.
 * handleLaunchIntent stores a URL extra and clears hasPostedSticky. The next onMainActivityShow
 * then posts that URL once, on the main thread, as a sticky PendingUrlEvent, so subscribers that
 * register later still receive it. Whether the user is active, per AppSettings3, selects the home
 * route, decides whether a login callback is given, and sets the scene-launch flag. Most other
 * hooks return fixed defaults or do nothing.
 */
package com.syvetor.hongbao.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService
import com.syvetor.hongbao.R
import com.syvetor.hongbao.debug.JYDebug
import com.syvetor.hongbao.permission.HBCheckPermissionActivity
import com.yao.guang.debugtools.model.DebugModel

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import unnamed.AppHelper
import unnamed.AppLaunchTracker
import unnamed.AppSettings3
import unnamed.ConsentConfig
import unnamed.ConsentProvider
import unnamed.ConfigType
import unnamed.LaunchHelper
import unnamed.LaunchParams
import unnamed.ListenerParam
import unnamed.NotchUtils
import unnamed.PendingUrlEvent
import unnamed.PermissionCallback
import unnamed.ResultCallback4
import unnamed.StringDecoder

@Route(path = "/main_business/service/main")
class HBMainBusinessService : SensorMainBusinessService() {
    /**
     * Created on the first call from a non-active user, then reused for the life of the service.
     */
    private var loginCallback : ResultCallback4<Boolean>? = null
    /**
     * Taken from the launch intent. It stays null when the activity or the extra is missing, and
     * then nothing is posted.
     */
    private var pendingUrl: String? = null
    /**
     * Prevents reposting the URL on every main-activity show. Only handleLaunchIntent resets it.
     */
    private var hasPostedSticky = false

    /**
     * Reads the field from the given service rather than from this. postSticky keeps the event, so
     * a subscriber that registers afterwards still gets it.
     */
    private fun postPendingUrl(service: HBMainBusinessService) {
        service.pendingUrl?.let {
            EventBus.getDefault().postSticky(PendingUrlEvent(it))
        }
    }
    override fun createLaunchFragment(
        launchParams: LaunchParams?
    ): LayoutBaseFragment? {
        return null
    }

    override fun isServiceEnabled(): Boolean {
        return true
    }

    override fun onMainInit() {
    }

    /**
     * Shows the status bar and makes it transparent, then records launch duration and a launch
     * event.
     */
    override fun setupTransparentStatusBar(activity: Activity) {
        BarUtils.setStatusBarVisibility(activity, true)
        BarUtils.transparentStatusBar(activity)
        AppLaunchTracker.recordLaunchDuration()
        AppLaunchTracker.trackLaunch()
    }
    override fun isInterceptLaunch(): Boolean {
        return false
    }

    /**
     * Active users get null, meaning no login callback. All other users share one cached
     * LoginCallback.
     */
    override fun obtainLoginCallback(): ResultCallback4<Boolean>? {
        if (AppSettings3.getInstance().isActiveUser) {
            return null
        }

        if (loginCallback == null) {
            loginCallback = LoginCallback()
        }

        return loginCallback
    }

    /**
     * Active users always go to a fixed route with the launch param, or an empty string, plus a
     * true flag. Other users need both launchParams and a URL, otherwise the callback is never
     * called. In every branch the callback fires only when ARouter returns a LayoutBaseFragment.
     */
    override fun loadMainFragment(
        context: Activity?,
        launchParams: LaunchParams?,
        callback: IMainBusinessService.FragmentCallback?
    ) {
        val activeUser = AppSettings3.getInstance().isActiveUser
        if (activeUser) {
            val path = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Fallback used when launchParams or its param is null.
            val param = ""
            AppLaunchTracker.setHomePage(path, param)
            val navigation = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), launchParams?.param ?: param).withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true).navigation()
            if (navigation is LayoutBaseFragment) {
                callback?.onFragmentLoaded(navigation)
            }
        } else {
            launchParams?.let {
                it.url?.let { url ->
                    val pageGroupType = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    AppLaunchTracker.setHomePage(pageGroupType, it.url)
                    // URLs that contain neither marker are parsed as a route URI and navigated
                    // directly. URLs that contain either marker go to a fixed route that receives
                    // the whole URL as a string extra.
                    if (!url.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) && !url.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        val navigation = ARouter.getInstance().build(Uri.parse(it.url)).navigation()
                        if (navigation is LayoutBaseFragment) {
                            callback?.onFragmentLoaded(navigation)
                        }
                    } else {
                        val navigation = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it.url).navigation()
                        if (navigation is LayoutBaseFragment) {
                            callback?.onFragmentLoaded(navigation)
                        }
                    }
                }
            }
        }

    }

    override fun onSplashActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    /**
     * Runs the base handling first, then stores the agreement time in milliseconds since the
     * epoch.
     */
    override fun onPrivacyAgreed() {
        super.onPrivacyAgreed()
        AppLaunchTracker.setPrivacyAgreeTime(System.currentTimeMillis())
    }

    override fun isLaunchHandled(): Boolean {
        return false
    }

    override fun isSplashHandled(): Boolean {
        return false
    }

    /**
     * Applies cutout handling before hiding the status bar, then sets a white navigation bar.
     */
    override fun setupHiddenStatusBar(activity: Activity) {
        NotchUtils.applyCutoutCompat(activity)
        BarUtils.setStatusBarVisibility(activity, false)

        // 导航栏背景色
        BarUtils.setNavBarColor(activity, ContextCompat.getColor(activity, R.color.color_ffffff))
    }

    /**
     * Clears the background flag that onAppBackground sets, after the base handling runs.
     */
    override fun onAppForeground() {
        super.onAppForeground()
        inBackground = false
    }

    /**
     * The post runs postPendingUrl after the current main-thread work. hasPostedSticky is set at
     * once, so repeated shows before that run queue no further posts.
     */
    override fun onMainActivityShow(activity: Activity?) {
        if (!hasPostedSticky) {
            mainThreadHandler.post { postPendingUrl(this) }
            hasPostedSticky = true
        }
    }

    /**
     * Created on first use by onMainActivityShow. It is bound to the main looper, so its posts run
     * on the UI thread.
     */
    private val mainThreadHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private var inBackground: Boolean = false

    override fun onAppBackground() {
        inBackground = true
    }

    /**
     * No pre-entry check: the callback runs at once on the caller's thread.
     */
    override fun checkBeforeEnter(activity: Activity, callback: Runnable) {
        callback.run()
    }

    override fun isRouteHandled(): Boolean {
        return false
    }

    override fun getLaunchFlag(): Boolean? {
        return null
    }

    /**
     * Reads from the activity's own intent, not the intent parameter. Each new launch re-arms the
     * one-time post in onMainActivityShow.
     */
    override fun handleLaunchIntent(context: Activity?, intent: Intent?) {
        hasPostedSticky = false
        pendingUrl = context?.intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun onPrivacyStateChanged(isPrivacyAgree: Boolean) {
    }

    override fun checkBeforeLaunch(activity: Activity?, runnable: Runnable?, fallback: Runnable?) {
    }

    override fun onMainActivityStop(activity: Activity?) {
    }

    override fun onMainActivityCreate(activity: Activity?, savedInstanceState: Bundle?) {
    }

    override fun getDebugModel(): DebugModel? {
        return JYDebug.buildDebugModel()
    }

    override fun init(context: Context?) {

    }

    override fun onMainActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun setListener(callback: ListenerParam?) {
    }

    override fun getSplashFlag(): Boolean? {
        return null
    }

    override fun isPageHandled(): Boolean {
        return false
    }

    override fun parseLaunchParams(launchParams: JSONObject?) {
        launchParams?.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * A launch counts as a scene launch exactly when the user is not active. This is the inverse
     * of the branch choice in loadMainFragment.
     */
    override fun isSceneLaunch(launchTarget: String?): Boolean {
        return !AppSettings3.getInstance().isActiveUser
    }

    /**
     * onRequest is announced before the permission flow starts, and the wrapping
     * PermissionRequestCallback receives the outcome. When no request is needed, onGranted is
     * called right away. A null callback still triggers the request.
     */
    override fun checkPermission(callback: PermissionCallback?) {
        if (HBCheckPermissionActivity.needRequestPermission(AppHelper.getApplication())) {
            callback?.onRequest()

            HBCheckPermissionActivity.requestPermission(PermissionRequestCallback(callback))
        } else {
            callback?.onGranted()
        }
    }

    override fun getConsentProvider(): ConsentProvider {
        return ConsentConfig.getInstance()
    }

    override fun onMainRefresh() {

    }

    override fun getExtraInfo(): String {
        return ""
    }

    /**
     * Base launch handling runs first, then the duration is recorded and the splash state is set.
     */
    override fun onLaunch(launchParams: JSONObject?) {
        super.onLaunch(launchParams)

        AppLaunchTracker.recordLaunchDuration()
        AppLaunchTracker.setSplashState(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun handleExtraParams(launchParams: JSONObject?) {
    }

    /**
     * Clears LaunchHelper's state when the main activity is destroyed.
     */
    override fun onMainActivityDestroy(activity: Activity?) {
        LaunchHelper.clear()
    }

    override fun getConfigType(): ConfigType? {
        return null
    }

    /**
     * Resumed launches only update the splash state. Unlike onLaunch, no duration is recorded.
     */
    override fun onResumeLaunch(launchParams: JSONObject?) {
        super.onResumeLaunch(launchParams)
        AppLaunchTracker.setSplashState(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun resetLaunchTracker() {
        AppLaunchTracker.reset()
    }

    /**
     * Delegates to the base onLaunch, then sets the splash state without recording a duration.
     */
    override fun onInitialLaunch(launchParams: JSONObject?) {
        super.onLaunch(launchParams)
        AppLaunchTracker.setSplashState(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun isExitHandled(): Boolean {
        return false
    }

    override fun isBackHandled(): Boolean {
        return false
    }

    companion object {
        private val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

}
