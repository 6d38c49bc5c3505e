/*
 * Holds a decoded settings name and a fixed request code constant.
 */
package unnamed;

public class AppConstants7 {
    public static final String SETTINGS_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final int REQUEST_CODE = 1008;
}
