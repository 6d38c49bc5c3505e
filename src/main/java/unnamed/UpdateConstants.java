/*
 * Fixed build values: a library package identifier, a release build type with debugging off,
 * version name 1.0 and version code 1.
 */
package unnamed;

/**
 * Build configuration constants.
 */
public final class UpdateConstants {
  public static final String PACKAGE_NAME = "org.lzh.framework.updatepluginlib";

  public static final String EMPTY = "";

  public static final boolean DEBUG = false;

  public static final String VERSION_NAME = "1.0";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 1;
}
