/*
 * Static checks tied to build and install identity: whether the app counts as a restricted region,
 * the fixed default host list, and whether the build flavor is allowed.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RegionChecks {
    public static boolean isRestrictedRegion() {
        // An app config override wins whenever it is non-null, and the install channel is not read
        // in that case.
        Boolean cache = ComponentManager.Companion.getInstance().getAppConfig().getRestrictedRegionOverride();
        if (cache != null) {
            return cache;
        }

        String channel = ChannelReader2.getChannel(AppHelper.getApplication());
        // The decoded value is the receiver of equals, so a null channel matches none of the five
        // values and the method returns false.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        return false;
    }

    public static List<String> getDefaultHosts() {
        // Each call builds a new mutable list of four decoded entries, so changes made by one
        // caller never reach another.
        ArrayList<String> defaultHosts = new ArrayList<>();
        defaultHosts.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        defaultHosts.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        defaultHosts.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        defaultHosts.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return defaultHosts;
    }

    public static boolean isAllowedFlavor() {
        final String flavor = AppBuildInfo.flavor;
        final String[] notAllowedFlavors = new String[]{};

        // Returns false as soon as flavor equals an entry of notAllowedFlavors; if no entry
        // matches, the method returns true.
        for (String supportFlavor: Arrays.asList(notAllowedFlavors)) {
            if (flavor.equals(supportFlavor) ) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + flavor + StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + flavor + StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }
}
