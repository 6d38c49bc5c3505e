/*
 * Identifies an ad either by an AdIdentifier or by a named slot, and each factory sets exactly one
 * of the two. equals compares ids when both sides have one, then slot names. For keys built by the
 * factories, equal keys hash alike.
 */
package unnamed;

import java.util.Objects;

public class AdKey {
    public AdIdentifier id;
    public SlotInfo slot;


    /**
     * Private, so keys come only from the factories, but the public fields can still be changed
     * later.
     */
    private AdKey() {

    }

    public static AdKey ofSlot(SlotInfo slotInfo) {
        AdKey adKey = new AdKey();
        adKey.slot = slotInfo;
        return adKey;
    }

    public static AdKey ofId(AdIdentifier id) {
        AdKey adKey = new AdKey();
        adKey.id = id;
        return adKey;
    }

    public boolean hasId() {
        return id != null;
    }

    public boolean hasSlot() {
        return slot != null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AdKey)) return false;

        AdKey adKey = (AdKey) o;

        // 场景1：双方都有广告ID
        if (this.hasId() && adKey.hasId()) {
            // Here the ids decide alone: equal ids make the keys equal even if their slots differ.
            return Objects.equals(this.id, adKey.id);
        }

        // 场景2：双方都有slot且名称相同
        if (this.hasSlot() && adKey.hasSlot() && Objects.equals(this.slot.name, adKey.slot.name)) {
            return true;
        }

        // 场景3：其他所有情况（类型、slot、id三者都相等才算相等）
        if (o == null || getClass() != o.getClass()) return false;
        // Reached for mixed keys such as ofId(x) against ofSlot(s). There slot compares s with
        // null, so the result is false. SlotInfo compares by identity.
        return Objects.equals(slot, adKey.slot) && Objects.equals(id, adKey.id);
    }

    @Override
    public int hashCode() {
        // Changing id or slot.name while a key sits in a hashed collection changes this value.
        return Objects.hash(hasSlot() ? slot.name : null, id);
    }


    @Override
    public String toString() {
        // When both are set, the id takes precedence over the slot.
        if (hasId()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + id.getValue() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + id.getType() +
                    StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (hasSlot()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.name + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + slot +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + id +
                    "}";
        }
    }

    public static class SlotInfo {
        public String name;


    }

}
