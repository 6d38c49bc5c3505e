/*
 * Build-time settings. Because these are compile-time constants, their values are inlined into the
 * code that reads them.
 */
package unnamed;

public final class SdkInfo {

    public static final String VERSION_NAME = "1.0";
    public static final String BUILD_TYPE = "release";
    public static final boolean ENABLED = false;
    public static final String TARGET_PACKAGE = "com.zui.opendeviceidlibrary";
    public static final String DEFAULT_TAG = "";
    public static final int CHANNEL_ID = 1;
}
