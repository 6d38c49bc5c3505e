package com.syvetor.hongbao;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.hongbao.router.HBMainBusinessService;

import java.lang.reflect.Method;

import unnamed.AppBootstrap;
import unnamed.AppComponentInit;
import unnamed.AppRuntime;

/**
 * The app: publishes itself to AppRuntime (AppHelper reads it there), installs the framework services, then
 * starts AppBootstrap (init), the router's own routes and the app component, whose RouteConfig the framework hands
 * to AppBootstrap.attach.
 */
public class HBApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppRuntime.getInstance().getState().setApplication(this);
        HBServices.install();
        AppBootstrap.getInstance().init();
        registerRouterRoutes();
        new AppComponentInit(this).init();
        addRoutes();
    }

    /**
     * arouter-api's own route root (the group of its interceptor and autowired services) and providers, handed to
     * LogisticsCenter before ARouter.init, as the register plugin's code in its loadRouterMap would
     * (LogisticsCenter.register(className)); the router then has the interceptor service that activity navigation
     * goes through.
     */
    private static void registerRouterRoutes() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi");
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
