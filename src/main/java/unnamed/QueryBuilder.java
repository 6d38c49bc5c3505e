/*
 * Assembles request strings for an Android client by joining decoded constant prefixes with an
 * address built from DeviceInfo3.resolveHost for the environment that
 * DebugFlags.currentEnvironment reports, plus a per-method path suffix and any caller arguments.
 * Most builders follow prefix + URLEncoder.encode(host + suffix + args), so the inner address
 * travels as one escaped value, and a few also append a second, re-encoded copy of the address.
 * Other methods return or route unescaped host paths, launch ARouter routes with extras, or pick
 * constants by debug mode. The class holds only static constants, and the host is looked up again
 * on every call.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Builds URL-encoded route and query strings on top of the environment-specific host.
 */
public class QueryBuilder {
    /**
     * Each constant is decoded once, during class initialization, and then reused by the builders
     * below; the public ones can also be read by other classes, so changing their decoded value
     * affects callers outside this class too.
     */
    public static final String queryPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String reportSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String fallbackPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String accountSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String statusSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sessionSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cacheSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String idSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String versionSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String listSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String tokenSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sizeSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String modeSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String formatSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String localeSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String priceSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String typeSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String countSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String regionSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String channelSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String orderSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String deviceSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String userSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String signedSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String trackingSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String suffixedSegment = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String flagSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String cacheKeySuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String trackingTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String indexSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String detailSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String priceValueSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String tokenTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String deviceTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String logKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String contentTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sessionTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String countTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String userTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String headerTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String encodedPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String localeTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Gets its result by resolving the host on each call rather than caching it, so the string
     * follows whatever environment is current at call time. The single-argument URLEncoder.encode
     * uses the platform default charset and turns spaces into '+'.
     */
    public static String buildBaseQuery() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo3.resolveHost(DebugFlags.currentEnvironment()) + statusSuffix);
    }

    /**
     * The index is appended directly after indexSuffix with no separator, so i = 5 yields host +
     * indexSuffix + "5" before the whole address is escaped.
     */
    public static String buildIndexedQuery(int i) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo3.resolveHost(DebugFlags.currentEnvironment()) + indexSuffix + i);
    }

    /**
     * Shares orderSuffix with buildOrderQuery, which adds a separator and a caller value after it.
     */
    public static String buildDefaultQuery() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo3.resolveHost(DebugFlags.currentEnvironment()) + orderSuffix);
    }

    public static String buildCacheQuery() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo3.resolveHost(DebugFlags.currentEnvironment()) + cacheKeySuffix);
    }

    public static String buildSessionQuery() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo3.resolveHost(DebugFlags.currentEnvironment()) + countSuffix);
    }

    /**
     * The AdConfig7.configKey41 value is joined inside the encoded part, so any reserved
     * characters in it are escaped along with the host.
     */
    public static String buildModeQuery() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo3.resolveHost(DebugFlags.currentEnvironment()) + modeSuffix + AdConfig7.configKey41);
    }

    public static String buildFormatQuery() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo3.resolveHost(DebugFlags.currentEnvironment()) + userSuffix);
    }

    /**
     * An empty or null str skips both the separator and the argument, leaving only host +
     * deviceTag. The format pattern receives the already-escaped address, and the returned string
     * holds that formatted text twice: once as is and once re-encoded after a second decoded
     * prefix. Re-encoding escapes the percent signs again, so a fragment "a%2Fb" in the formatted
     * text appears as "a%252Fb" in the second copy.
     */
    public static String buildPagedQuery(String str) {
        String encoded = TextUtils.isEmpty(str) ? URLEncoder.encode(DeviceInfo3.resolveHost(DebugFlags.currentEnvironment()) + deviceTag) : URLEncoder.encode(DeviceInfo3.resolveHost(DebugFlags.currentEnvironment()) + deviceTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        String formatted = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), encoded);
        String suffix = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(formatted);
        return formatted + suffix;
    }

    public static String buildIdQuery() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo3.resolveHost(DebugFlags.currentEnvironment()) + accountSuffix);
    }

    /**
     * Unlike the other builders, this one passes a decoded charset name to the two-argument
     * URLEncoder.encode. If that name is rejected, the stack trace is printed, encoded stays null,
     * and string concatenation appends the text "null" after the prefix.
     */
    public static String buildPriceQuery() {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String encoded = null;
        try {
            encoded = URLEncoder.encode(DeviceInfo3.resolveHost(DebugFlags.currentEnvironment()) + sizeSuffix, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return prefix + encoded;
    }

    /**
     * Returns the host path without any escaping; buildEncodedPathQuery wraps this same value in a
     * prefix and URL-encodes it.
     */
    public static String buildPathPrefix() {
        return DeviceInfo3.resolveHost(DebugFlags.currentEnvironment()) + tokenSuffix;
    }

    /**
     * Does not consult the resolved host: the escaped value comes only from decoded constants
     * around AdConfig7.configKey41, so it stays the same across environments.
     */
    public static String buildFallbackQuery() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdConfig7.configKey41 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds an ARouter request for a decoded route path, attaches both integers as extras under
     * decoded keys, and starts navigation immediately.
     */
    public static void navigateWithInts(int i, int i2) {
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), i).withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), i2).navigation();
    }

    public static String buildChannelQuery(int i) {
        // A decoded separator sits between listSuffix and the integer, unlike buildIndexedQuery,
        // which joins its integer directly.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo3.resolveHost(DebugFlags.currentEnvironment()) + listSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
    }

    public static String buildTagQuery() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo3.resolveHost(DebugFlags.currentEnvironment()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Chooses one of two fixed decoded addresses by DeviceInfo3.isDebugMode() rather than by the
     * resolved host. Either way the chosen address is escaped behind the same prefix.
     */
    public static String buildEnvironmentQuery() {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        return DeviceInfo3.isDebugMode() ? prefix + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{})) : prefix + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Joins prefix + encode(path), then a second decoded marker followed by encode(prefix + path).
     * In that second copy the prefix itself is escaped too, so the two copies differ in more than
     * their leading text.
     */
    public static String buildTypeQuery() {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String path = DeviceInfo3.resolveHost(DebugFlags.currentEnvironment()) + countTag;
        String suffix = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(prefix + path);
        return prefix + URLEncoder.encode(path) + suffix;
    }

    /**
     * Uses StringBuffer: str is inserted raw between two decoded constants and is not escaped,
     * while only host + cacheSuffix + i is URL-encoded. A null str is appended as the text "null".
     */
    public static String appendStringQuery(String str, int i) {
        return new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{})).append(str).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(URLEncoder.encode(DeviceInfo3.resolveHost(DebugFlags.currentEnvironment()) + cacheSuffix + i)).toString();
    }

    public static String buildFormattedQuery(String str, String str2, long j) {
        // Passes the host, localeTag, the two strings and the boxed long to a decoded format
        // pattern in that order. The result is escaped with Uri.encode, which writes spaces as %20
        // rather than the '+' that URLEncoder produces.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + Uri.encode(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.resolveHost(DebugFlags.currentEnvironment()), localeTag, str, str2, Long.valueOf(j)));
    }

    public static String resolveStatusText() {
        // Picks one of two decoded labels by comparing the resolved host for the current
        // environment with a decoded constant.
        return DeviceInfo3.resolveHost(DebugFlags.currentEnvironment()).equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String buildRegionQuery(String str) {
        // Places a decoded separator between suffixedSegment and str; buildContentQuery builds the
        // same address without the separator and argument.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo3.resolveHost(DebugFlags.currentEnvironment()) + suffixedSegment + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
    }

    /**
     * Hands an unescaped host path to RouteNavigator.navigateWithParams with null as the second
     * argument. sendFallbackLog and sendLog follow the same pattern with other decoded paths.
     */
    public static void sendDefaultLog() {
        RouteNavigator.navigateWithParams(DeviceInfo3.resolveHost(DebugFlags.currentEnvironment()) + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public static String buildSizeQuery() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo3.resolveHost(DebugFlags.currentEnvironment()) + idSuffix);
    }

    public static String buildOrderQuery(String str) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo3.resolveHost(DebugFlags.currentEnvironment()) + orderSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
    }

    /**
     * Has the same body as buildVersionQuery: the integer follows versionSuffix and a decoded
     * separator, and the address appears twice as in buildTypeQuery.
     */
    public static String buildCountQuery(int i) {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String path = DeviceInfo3.resolveHost(DebugFlags.currentEnvironment()) + versionSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + i;
        String suffix = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(prefix + path);
        return prefix + URLEncoder.encode(path) + suffix;
    }

    public static String buildPriceValueQuery(double price) {
        // The double is written with Double.toString, so 9.9 gives "9.9", 10 gives "10.0" and
        // 1.0E7 stays in exponent form before escaping.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo3.resolveHost(DebugFlags.currentEnvironment()) + priceSuffix + price);
    }

    public static String buildUserQuery() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo3.resolveHost(DebugFlags.currentEnvironment()) + typeSuffix);
    }

    public static void sendFallbackLog() {
        RouteNavigator.navigateWithParams(DeviceInfo3.resolveHost(DebugFlags.currentEnvironment()) + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    /**
     * The flag is written as the digit 1 or 0, so i = 3 and z = true end the address with "3", a
     * separator and "1". buildDetailedQuery writes booleans as "true" or "false" instead.
     */
    public static String buildFlaggedQuery(int i, boolean z) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo3.resolveHost(DebugFlags.currentEnvironment()) + flagSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + (z ? 1 : 0));
    }

    public static String resolveEnvironmentLabel() {
        // Depends only on DeviceInfo3.isDebugMode(), not on the resolved host.
        return DeviceInfo3.isDebugMode() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String buildLocaleQuery() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo3.resolveHost(DebugFlags.currentEnvironment()) + trackingTag);
    }

    public static String buildVersionQuery(int i) {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String path = DeviceInfo3.resolveHost(DebugFlags.currentEnvironment()) + versionSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + i;
        String suffix = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(prefix + path);
        return prefix + URLEncoder.encode(path) + suffix;
    }

    public static String buildTokenQuery() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo3.resolveHost(DebugFlags.currentEnvironment()) + contentTag);
    }

    public static String buildSuffixedPath(String str) {
        // The caller string follows encodedPath directly and nothing is escaped, so callers must
        // encode any parts that need it.
        return DeviceInfo3.resolveHost(DebugFlags.currentEnvironment()) + encodedPath + str;
    }

    public static String buildDefaultIndexQuery() {
        // Delegates with null, which TextUtils.isEmpty treats as empty, so the address carries
        // only host + deviceTag.
        return buildPagedQuery(null);
    }

    public static void navigateWithString(String str) {
        // Sets three boolean extras (true, false, true) and one string extra before navigating; if
        // two decoded keys were equal, the later value would replace the earlier one.
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), str).navigation();
    }

    public static void sendLog() {
        RouteNavigator.navigateWithParams(DeviceInfo3.resolveHost(DebugFlags.currentEnvironment()) + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public static String buildDualQuery(String str, String str2) {
        // The arguments are joined in reverse: str2 comes before str, each after its own decoded
        // separator.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo3.resolveHost(DebugFlags.currentEnvironment()) + userTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
    }

    public static String buildStatusQuery() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo3.resolveHost(DebugFlags.currentEnvironment()) + headerTag);
    }

    public static String buildDeviceTagQuery() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo3.resolveHost(DebugFlags.currentEnvironment()) + regionSuffix);
    }

    /**
     * Logs the same prefixed, escaped address at error level with a decoded tag and label, then
     * builds and returns that string again.
     */
    public static String logQuery() {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String path = DeviceInfo3.resolveHost(DebugFlags.currentEnvironment()) + reportSuffix;
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix + URLEncoder.encode(path));
        return prefix + URLEncoder.encode(path);
    }

    public static String buildRetryQuery() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo3.resolveHost(DebugFlags.currentEnvironment()) + signedSuffix);
    }

    public static String buildKeyQuery(String str) {
        // The argument follows detailSuffix directly with no separator, just as buildNameQuery
        // does with priceValueSuffix.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo3.resolveHost(DebugFlags.currentEnvironment()) + detailSuffix + str);
    }

    public static String buildDetailedQuery(String str, int i, int i2, boolean z) {
        // The four values come after formatSuffix, each preceded by a decoded separator.
        // StringBuffer writes the boolean as "true" or "false", and the whole address is then
        // escaped in one pass.
        return new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{})).append(URLEncoder.encode(new StringBuffer(DeviceInfo3.resolveHost(DebugFlags.currentEnvironment())).append(formatSuffix).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(str).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(i).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(i2).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(z).toString())).toString();
    }

    public static String buildNameQuery(String str) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo3.resolveHost(DebugFlags.currentEnvironment()) + priceValueSuffix + str);
    }

    public static boolean containsLogKey(String str) {
        // Matches logKey as a plain substring of the given text; a null str throws
        // NullPointerException because contains is called on it.
        return str.contains(logKey);
    }

    public static String buildDetailedPriceQuery(String str, double d, double d2, boolean z) {
        // Follows the same layout as buildDetailedQuery, but the two doubles are written with
        // Double.toString, so 2.0 appears as "2.0".
        return new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{})).append(URLEncoder.encode(new StringBuffer(DeviceInfo3.resolveHost(DebugFlags.currentEnvironment())).append(formatSuffix).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(str).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(d).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(d2).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(z).toString())).toString();
    }

    public static String buildEncodedPathQuery() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(buildPathPrefix());
    }

    public static String buildTrackingQuery() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo3.resolveHost(DebugFlags.currentEnvironment()) + trackingSuffix);
    }

    public static String buildAdQuery() {
        // Uses logKey as the path suffix, the same constant that containsLogKey searches for.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo3.resolveHost(DebugFlags.currentEnvironment()) + logKey);
    }

    public static String buildAccountQuery() {
        // Its body is identical to buildIdQuery, so both return the same string for the same
        // environment.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo3.resolveHost(DebugFlags.currentEnvironment()) + accountSuffix);
    }

    public static String buildChannelSuffixQuery() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo3.resolveHost(DebugFlags.currentEnvironment()) + channelSuffix);
    }

    public static String buildHeaderQuery() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo3.resolveHost(DebugFlags.currentEnvironment()) + localeSuffix);
    }

    public static String buildContentQuery() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo3.resolveHost(DebugFlags.currentEnvironment()) + suffixedSegment);
    }

    public static String buildSessionTagQuery() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo3.resolveHost(DebugFlags.currentEnvironment()) + deviceSuffix);
    }

    public static String buildVersionTagQuery() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo3.resolveHost(DebugFlags.currentEnvironment()) + sessionSuffix);
    }

    public static String buildSignedQuery() {
        // Follows the two-copy layout of buildTypeQuery, with sessionTag as the path suffix.
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String path = DeviceInfo3.resolveHost(DebugFlags.currentEnvironment()) + sessionTag;
        String suffix = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(prefix + path);
        return prefix + URLEncoder.encode(path) + suffix;
    }
}
