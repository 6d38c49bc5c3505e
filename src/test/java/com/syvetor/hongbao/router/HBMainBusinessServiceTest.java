package com.syvetor.hongbao.router;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ConsentConfig;

/**
 * The host's main-business service: after the app's start the router finds it by its @Route path, keeps one
 * instance, and the framework's provider hands the debug model on to it.
 */
@RunWith(RobolectricTestRunner.class)
public class HBMainBusinessServiceTest {

    @Test
    public void theRouterFindsTheServiceThatTheFrameworkHandsOnTo() {
        IMainBusinessService service = IMainBusinessService.get();
        assertTrue(service instanceof HBMainBusinessService);
        assertSame(service, IMainBusinessService.get());
        assertSame(ConsentConfig.getInstance(), service.getConsentProvider());
        assertNotNull(ComponentManager.Companion.getInstance().getProvider().getDebugModel());
    }
}
