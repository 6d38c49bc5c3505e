package unnamed;

import android.app.Application;

/**
 * 接收应用程序对象的初始化接口。
 */
public interface ApplicationInitializer {
    /**
     * 传入应用程序对象。
     * @param application 应用程序对象。
     */
    void attachApplication(Application application);
}
