package com.syvetor.hongbao;

import static org.junit.Assert.assertNotNull;

import com.alibaba.android.arouter.facade.service.InterceptorService;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.StartedApp;

/**
 * The router that the app's start sets up: arouter-api's own routes are registered before ARouter.init, so the
 * router has the interceptor service that every activity navigation goes through (without it, navigating to an
 * activity route throws inside ARouter). The app's activity routes can't be shown here: their paths are hidden.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = StartedApp.SANDBOX)
public class HBApplicationTest {

    @Rule
    public final StartedApp app = new StartedApp();

    @Test
    public void theRouterHasItsInterceptorServiceFromTheStart() throws Exception {
        app.launch();
        assertNotNull(ARouter.getInstance().navigation(InterceptorService.class));
    }
}
