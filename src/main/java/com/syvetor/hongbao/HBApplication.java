package com.syvetor.hongbao;

import android.app.Application;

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
    }
}
