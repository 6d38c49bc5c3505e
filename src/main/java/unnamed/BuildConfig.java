package unnamed;

public final class BuildConfig {
    public static final String BUILD_TYPE = "release";   // 构建类型
    public static final boolean DEBUG = false;    // 是否为调试模式
    public static final String EXTRA_SUFFIX = "";
    public static final String JAR_NAME = "1.0.0.12.jar";   // 模块 jar 名称
    public static final String PACKAGE_NAME = "com.vivo.identifier"; // 当前模块的包名
    public static final int VERSION_CODE = 13;   // 当前模块的版本号
}
