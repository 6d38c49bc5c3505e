/*
 * Parses an ad's parameter map into fields. Three map keys give the title, a raw parameter string
 * and the click URL. The raw string is then split on a separator into segments, and each segment's
 * leading prefix selects the impression URL, download URL, deep link or fallback URL. Each
 * prefixed value has its prefix removed and, when clean is true, passes through cleanValue. Fields
 * that nothing matches stay null.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;
import java.util.Set;

public class AdParams {

    private String title;
    private String rawParams;
    private String clickUrl;
    private String impressionUrl;
    private String downloadUrl;
    private String deepLink;
    private String fallbackUrl;


    public AdParams(Map<String, String> map, boolean clean) {
        // A null map leaves every field null; keys other than the three matched ones are ignored.
        if (map == null) {
            return;
        }
        Set<String> keys = map.keySet();
        for (String key : keys) {
            if (TextUtils.equals(key,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}))) {
                title = map.get(key);
            } else if (TextUtils.equals(key,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}))) {
                rawParams = map.get(key);
            } else if (TextUtils.equals(key,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}))) {
                clickUrl = map.get(key);
            }
        }
        // Without a raw string none of the four prefixed fields can be set, so they stay null.
        if (rawParams == null) {
            return;
        }

        String[] split = rawParams.split(StringDecoder.decode(new byte[]{0x1f},
                new byte[]{}));
        // Prefixes are tried in a fixed order, and a segment takes only the first one it starts
        // with. A later segment with the same prefix overwrites the earlier value.
        for (String s : split) {
            if (s.startsWith(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                impressionUrl = cleanValue(stripPrefix(StringDecoder.decode(new byte[]{},
                        new byte[]{}), s), clean);
            } else if (s.startsWith(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                downloadUrl = cleanValue(stripPrefix(StringDecoder.decode(new byte[]{},
                        new byte[]{}), s), clean);
            } else if (s.startsWith(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                deepLink = cleanValue(stripPrefix(StringDecoder.decode(new byte[]{},
                        new byte[]{}), s), clean);
            } else if (s.startsWith(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                fallbackUrl = cleanValue(stripPrefix(StringDecoder.decode(new byte[]{},
                        new byte[]{}), s), clean);
            }
        }
    }

    /**
     * Called only after startsWith has matched, so the prefix is never longer than the segment;
     * for example, a 4-character prefix on a 10-character segment keeps the last 6 characters.
     */
    private String stripPrefix(String prefix, String origin) {
        return origin.substring(prefix.length(), origin.length());
    }

    private String cleanValue(String value, boolean clean) {
        // A null or empty value, or clean set to false, passes through unchanged.
        if (!clean || TextUtils.isEmpty(value)) {
            return value;
        }
        if (value.startsWith(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            // replaceFirst treats the decoded text as a regular expression and removes its first
            // match in the value.
            value = value.replaceFirst(StringDecoder.decode(new byte[]{},
                    new byte[]{}), "");
        }
        if (value.endsWith(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            // Exactly one trailing character is dropped, so a 12-character value becomes 11
            // characters.
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }


    public String getDownloadUrl() {
        return downloadUrl;
    }


    public String getDeepLink() {
        return deepLink;
    }

    public String getRawParams() {
        return rawParams;
    }

    public String getImpressionUrl() {
        return impressionUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getFallbackUrl() {
        return fallbackUrl;
    }


    @Override
    public String toString() {
        // Null fields are joined as the text null; impressionUrl, downloadUrl and fallbackUrl are
        // left out.
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) +
                deepLink +
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) +
                title +
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) +
                clickUrl +
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) +
                rawParams +
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
    }
}
