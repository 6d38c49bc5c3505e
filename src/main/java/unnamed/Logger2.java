package unnamed;

/** The SDK log under the name that the ad-loading and debug classes use: the same calls as {@link LogHelper}. */
public class Logger2 extends LogHelper {
}
