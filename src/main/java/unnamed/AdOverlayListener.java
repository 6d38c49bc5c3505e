/*
 * Contract for an ad overlay: dismissal, a clickability switch, a set of string tags that can be
 * added, tested and counted against another set, plus a label and an enabled flag.
 */
package unnamed;

import java.util.Set;

public interface AdOverlayListener {
    String KEY_A = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_B = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_C = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_D = StringDecoder.decode(new byte[]{}, new byte[]{});

    void dismiss();

    void setClickable(boolean isClick);

    int countMatchingTags(Set<String> tags);

    void addTag(String tag);

    boolean hasTag(String tag);

    String getLabel();

    void addAllTags(Set<String> tags);

    boolean isEnabled();
}
