package unnamed;

/**
 * Class representing build constants
 */
public final class AppConstants6 {

    /**
     * Library package name
     */
    public static final String LIBRARY_PACKAGE         = "com.scwang.smartrefresh.horizontal";
    /**
     * Build type
     */
    public static final String BUILD_TYPE             = "release";
    public static final String EMPTY_SUFFIX            = "";
    /**
     * Debug mode
     */
    public static final boolean DEBUG                  = false;
    /**
     * App version code
     */
    public static final int     VERSION_CODE           = 1;
    /**
     * App version name
     */
    public static final String VERSION_NAME        = "1.0";
}
