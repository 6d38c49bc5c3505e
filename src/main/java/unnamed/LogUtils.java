package unnamed;

/** The SDK log under the name that AdLoadController's callers use: the same calls as {@link LogHelper}. */
public class LogUtils extends LogHelper {
}
