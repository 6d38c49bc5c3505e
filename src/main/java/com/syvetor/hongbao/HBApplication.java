package com.syvetor.hongbao;

import android.app.Application;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.hongbao.router.HBMainBusinessService;

import unnamed.AppBootstrap;
import unnamed.AppComponentInit;
import unnamed.AppRuntime;

/**
 * The app: publishes itself to AppRuntime (AppHelper reads it there), installs the framework services, then
 * starts AppBootstrap (init) and the app component, whose RouteConfig the framework hands to AppBootstrap.attach.
 */
public class HBApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppRuntime.getInstance().getState().setApplication(this);
        HBServices.install();
        AppBootstrap.getInstance().init();
        new AppComponentInit(this).init();
        addRoutes();
    }

    /**
     * The app's @Route services, as ARouter's annotation processor and register plugin would hand them to the router
     * (neither runs in this Maven build, and there is no dex for the router to scan).
     */
    private static void addRoutes() {
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put(IMainBusinessService.PATH,
                RouteMeta.build(RouteType.PROVIDER, HBMainBusinessService.class, IMainBusinessService.PATH,
                        "main_business", null, -1, Integer.MIN_VALUE)));
    }
}
