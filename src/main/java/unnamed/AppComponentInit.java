/*
 * Sets up app components in a fixed order: PreInitTask runs before the base init. A RouteConfig is
 * then built with AppConfig3's config and a FeatureInitializer, whose features are initialized
 * before the config is registered with ComponentManager.
 */
package unnamed;

import android.app.Application;

import com.syvetor.basis.componentprovider.ComponentManager;

public class AppComponentInit extends BaseComponentInit {

    public AppComponentInit(Application context) {
        super(context);
    }

    @Override
    public void init() {
        new PreInitTask().execute();
        super.init();
        RouteConfig rc = new RouteConfig();
        rc.enabled = true;
        rc.appConfig = AppConfig3.getConfig();

        FeatureInitializer featureInitializer = new FeatureInitializer();
        rc.featureInitializer = featureInitializer;
        //初始化特性
        featureInitializer.initFeatures();

        ComponentManager.Companion.getInstance().getProviderRegistry().register(rc);
    }

}
