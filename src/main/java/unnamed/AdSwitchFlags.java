/*
 * Two global static switches, both false until code assigns them.
 */
package unnamed;

public class AdSwitchFlags {
    public static boolean oaidAllowed;
    public static boolean personalRecommendAllowed;
}
