/*
 * Classifies the running install by comparing three inputs against fixed strings produced by
 * StringDecoder.decode: the channel string from ChannelReader2.getChannel, the brand held in
 * AdConfig7.brand, and Build.MANUFACTURER. Every member is static, and the only shared state is
 * the knownPackages list, which the static initializer fills once when the class loads.
 * isRiskEnvironment combines a lookup in that list with the five isSuspectApp channel checks and
 * succeeds on the first match. isHighRiskDevice instead requires four conditions together: the
 * brand, a stored flag from AppSettings3, one channel group and the manufacturer. getBrand and
 * getBrandTag map the configured brand to a label and fall back to a default string.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.List;

public class RiskDetector {
    /**
     * The three channel constants are decoded once during class initialization. isPrimaryPackage,
     * isSecondaryPackage and isTertiaryPackage each compare the current channel against one of
     * them.
     */
    public static final String hostPackage = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String secondaryPackage = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String tertiaryPackage = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Written only by the static block below and read only by isRiskEnvironment through contains.
     * A channel therefore matches only by exact, case-sensitive equals on one entry, and neither
     * the order of entries nor a duplicate changes the result.
     */
    private static final List<String> knownPackages = new ArrayList<>();

    static {
        // Twelve entries are added in total. The blank lines group them visually, but the lookup
        // treats every entry alike.
        knownPackages.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownPackages.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownPackages.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownPackages.add(StringDecoder.decode(new byte[]{}, new byte[]{}));

        knownPackages.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownPackages.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownPackages.add(StringDecoder.decode(new byte[]{}, new byte[]{}));

        knownPackages.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownPackages.add(StringDecoder.decode(new byte[]{}, new byte[]{}));

        knownPackages.add(StringDecoder.decode(new byte[]{}, new byte[]{}));

        knownPackages.add(StringDecoder.decode(new byte[]{}, new byte[]{}));

        knownPackages.add(StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * The constant is the receiver of equals, so a null channel yields false instead of throwing.
     */
    public static boolean isTertiaryPackage(Context context) {
        return tertiaryPackage.equals(ChannelReader2.getChannel(context));
    }

    /**
     * Exact, case-sensitive comparison with Build.MANUFACTURER. Because the decoded value is the
     * receiver, a null manufacturer gives false.
     */
    public static boolean isTargetManufacturer() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MANUFACTURER);
    }

    /**
     * Reads AdConfig7.brand once and tries four candidates in turn, returning true at the first
     * match. A null brand falls through all four and returns false, because the decoded value is
     * the receiver.
     */
    public static boolean isKnownBrand() {
        String brand = AdConfig7.brand;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return true;
        }
        return false;
    }

    /**
     * Here channelId is the receiver of equals, so a null channel would throw NullPointerException
     * rather than return false. The eight comparisons short-circuit: for example, a match on the
     * second candidate skips the remaining six decodes.
     */
    public static boolean isSuspectAppAlpha(Context context) {
        String channelId = ChannelReader2.getChannel(context);
        if (channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + channelId;
            return true;
        }
        return false;
    }

    /**
     * Same shape as isSuspectAppAlpha with its own eight candidates. isRiskEnvironment consults it
     * after the Epsilon and Gamma checks.
     */
    public static boolean isSuspectAppBeta(Context context) {
        String channelId = ChannelReader2.getChannel(context);
        if (channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + channelId;
            return true;
        }
        return false;
    }

    /**
     * Third eight-candidate channel group. Besides isRiskEnvironment, isHighRiskDevice also
     * requires this check to pass.
     */
    public static boolean isSuspectAppGamma(Context context) {
        String channelId = ChannelReader2.getChannel(context);
        if (channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + channelId;
            return true;
        }
        return false;
    }

    /**
     * Tries seven brand candidates in order and returns the label paired with the first match, or
     * a default label when none match. If two candidates decoded to the same brand, only the
     * earlier pair could ever be returned.
     */
    public static String getBrand(Context context) {
        String brand = AdConfig7.brand;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Compares the channel against secondaryPackage, using the constant as receiver so a null
     * channel yields false.
     */
    public static boolean isSecondaryPackage(Context context) {
        return secondaryPackage.equals(ChannelReader2.getChannel(context));
    }

    /**
     * storedFlag is read from AppSettings3 once and reused. The other three checks are evaluated
     * while building the message and again on the return line. Because && short-circuits, a false
     * isKnownBrand means the channel and manufacturer are not consulted a second time.
     */
    public static boolean isHighRiskDevice(Context context) {
        boolean storedFlag = AppSettings3.getInstance().isStoredFlagSet();
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + isKnownBrand()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + storedFlag
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isSuspectAppGamma(context)
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isTargetManufacturer();
        // All four conditions must hold. For example, a matching brand and channel on a different
        // manufacturer still returns false.
        return isKnownBrand() && storedFlag && isSuspectAppGamma(context) && isTargetManufacturer();
    }

    /**
     * Unlike the secondary and tertiary checks, the channel is the receiver here, so a null
     * channel throws instead of returning false.
     */
    public static boolean isPrimaryPackage(Context context) {
        return ChannelReader2.getChannel(context).equals(hostPackage);
    }

    /**
     * Builds a new two-element list on every call: the getBrand label for AppHelper.getContext()
     * first, then hostPackage. The private knownPackages list is never exposed, so callers may
     * modify the returned list.
     */
    public static List<String> getKnownPackages() {
        List<String> packages = new ArrayList<>();
        packages.add(getBrand(AppHelper.getContext()));
        packages.add(hostPackage);
        return packages;
    }

    /**
     * Checks run in a fixed order: the known list, then Epsilon, Gamma, Beta, Alpha, Delta. The
     * first true return skips the rest, and each later check reads the channel again through
     * ChannelReader2. A null channel passes contains but then throws inside isSuspectAppEpsilon.
     */
    public static boolean isRiskEnvironment(Context context) {
        if (knownPackages.contains(ChannelReader2.getChannel(context))) {
            return true;
        }
        if (isSuspectAppEpsilon(context)) {
            return true;
        }
        if (isSuspectAppGamma(context)) {
            return true;
        }
        if (isSuspectAppBeta(context)) {
            return true;
        }
        if (isSuspectAppAlpha(context)) {
            return true;
        }
        if (isSuspectAppDelta(context)) {
            return true;
        }
        return false;
    }

    /**
     * Fourth eight-candidate channel group, checked last by isRiskEnvironment. It follows the same
     * short-circuit and null behaviour as the others.
     */
    public static boolean isSuspectAppDelta(Context context) {
        String channelId = ChannelReader2.getChannel(context);
        if (channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + channelId;
            return true;
        }
        return false;
    }

    /**
     * Same seven-way structure as getBrand, with its own candidate and label strings, and it takes
     * no Context. The final return is the fallback when AdConfig7.brand matches nothing, including
     * when it is null.
     */
    public static String getBrandTag() {
        String brand = AdConfig7.brand;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Fifth eight-candidate channel group, and the first of the suspect checks that
     * isRiskEnvironment runs after the list lookup.
     */
    public static boolean isSuspectAppEpsilon(Context context) {
        String channelId = ChannelReader2.getChannel(context);
        if (channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + channelId;
            return true;
        }
        return false;
    }

    /**
     * Returns whatever the current provider of the ComponentManager singleton reports. Nothing is
     * cached, so each call asks the provider again.
     */
    public static boolean isComponentReady() {
        return ComponentManager.Companion.getInstance().getProvider().isReady();
    }

    /**
     * Matches the channel against a single candidate only, with channelId as receiver, so a null
     * channel throws.
     */
    public static boolean isVerifiedApp(Context context) {
        String channelId = ChannelReader2.getChannel(context);
        if (channelId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + channelId;
            return true;
        }
        return false;
    }
}
