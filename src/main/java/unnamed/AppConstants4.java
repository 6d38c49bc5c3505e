/*
 * Holds fixed app-wide settings: three strings decoded once at class load, a result code, and a
 * debug switch that is off.
 */
package unnamed;

public final class AppConstants4 {

    public static final String SERVER_HOST = StringDecoder.decodeS(new byte[]{},
            new byte[]{ });

    public static final String PREF_NAME = StringDecoder.decodeS(new byte[]{}, new byte[]{ });

    public static final String API_KEY_NAME = StringDecoder.decodeS(new byte[]{}, new byte[]{ });

    public static final int RESULT_CODE = 30001;

    public static final boolean DEBUG_MODE = false;
}
