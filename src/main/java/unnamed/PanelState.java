/*
 * Holds the mutable state of one panel: flags, a label and tag, a count, offsets, a view
 * container, a holder factory and a JSON extras object. Every accessor reads or writes one field
 * between two clock readings and prints the elapsed time with a decoded suffix only when it
 * exceeds a fixed constant; the stored or returned value never depends on that check. Extras carry
 * the only real logic: setExtras adopts or merges, markExtrasTrue creates on demand, and
 * clearExtras drops the object.
 */
package unnamed;

import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

public class PanelState {

    private String label;
    /**
     * selected, locked and active start false explicitly; ready, hidden and expanded also start
     * false as Java boolean defaults.
     */
    private boolean selected = false;
    private ViewGroup container;
    private ViewHolderFactory handler;
    private boolean ready;
    /**
     * Defaults to 0 until setCount is called; no range is enforced.
     */
    private int count;
    private String tag;
    private boolean locked = false;
    /**
     * Null until setExtras or markExtrasTrue supplies an object; getExtras hands out this same
     * instance, so callers that edit it change the panel's state.
     */
    private JSONObject extras;
    private boolean hidden;
    private boolean active = false;
    private boolean expanded;

    /**
     * Stored and returned by reference with no copy, so edits made through getOffsets or through
     * the caller's original array are shared.
     */
    private int[] offsets;

    public boolean getSelected() {
        long startMs = System.currentTimeMillis();
        boolean result = selected;
        long elapsedMs = System.currentTimeMillis() - startMs;
        // The constant is compared with a millisecond difference; when the check fails nothing is
        // printed and the accessor acts as a plain field access.
        if (elapsedMs > 1713753684285L) {System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));};
        return result;
    }

    public boolean getExpanded() {
        long startMs = System.currentTimeMillis();
        boolean result = expanded;
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1713753684285L) {System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));};
        return result;
    }

    public String getTag() {
        long startMs = System.currentTimeMillis();
        String result = tag;
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1713753684285L) {System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));};
        return result;
    }

    /**
     * Any string, including null, is stored as given.
     */
    public void setLabel(String label) {
        long startMs = System.currentTimeMillis();
        this.label = label;
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1713753684285L) {System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));};
    }

    /**
     * After this, getExtras returns null until setExtras or markExtrasTrue runs again, and
     * setExtras will adopt its argument instead of merging.
     */
    public void clearExtras() {
        long startMs = System.currentTimeMillis();
        extras = null;
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1713753684285L) {System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));};
    }

    public void setHidden(boolean hidden) {
        long startMs = System.currentTimeMillis();
        this.hidden = hidden;
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1713753684285L) {System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));};
    }

    public boolean getHidden() {
        long startMs = System.currentTimeMillis();
        boolean result = hidden;
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1713753684285L) {System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));};
        return result;
    }

    /**
     * Overwrites the tag with no check for null or duplicates; getTag returns the latest value.
     */
    public void setTag(String tag) {
        long startMs = System.currentTimeMillis();
        this.tag = tag;
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1713753684285L) {System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));};
    }

    public ViewGroup getContainer() {
        long startMs = System.currentTimeMillis();
        // Null until setContainer is called.
        ViewGroup result = container;
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1713753684285L) {System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));};
        return result;
    }

    public int[] getOffsets() {
        long startMs = System.currentTimeMillis();
        // Returns the stored array itself, or null if setOffsets was never called.
        int[] result = offsets;
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1713753684285L) {System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));};
        return result;
    }

    public void markExtrasTrue() {
        long startMs = System.currentTimeMillis();
        // Creates the object lazily so the flag can be recorded even when no extras were ever set.
        if (extras == null) {
            extras = new JSONObject();
        }
        // A JSONException is caught and printed, so the method never throws it; put with a boolean
        // overwrites any earlier value under the same key.
        try {
            extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1713753684285L) {System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));};
    }

    /**
     * Replaces the factory reference; passing null clears it.
     */
    public void setHandler(ViewHolderFactory handler) {
        long startMs = System.currentTimeMillis();
        this.handler = handler;
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1713753684285L) {System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));};
    }

    public boolean getReady() {
        long startMs = System.currentTimeMillis();
        boolean result = ready;
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1713753684285L) {System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));};
        return result;
    }

    /**
     * Only this setter changes ready; nothing else in the class reads it.
     */
    public void setReady(boolean ready) {
        long startMs = System.currentTimeMillis();
        this.ready = ready;
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1713753684285L) {System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));};
    }

    public void setCount(int count) {
        long startMs = System.currentTimeMillis();
        this.count = count;
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1713753684285L) {System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));};
    }

    public String getLabel() {
        long startMs = System.currentTimeMillis();
        String result = label;
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1713753684285L) {System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));};
        return result;
    }

    public void setActive(boolean active) {
        long startMs = System.currentTimeMillis();
        this.active = active;
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1713753684285L) {System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));};
    }

    public void setExtras(JSONObject newExtras) {
        long startMs = System.currentTimeMillis();
        // The first call stores the caller's object itself, not a copy, so later edits by the
        // caller show through getExtras; a null argument leaves extras null.
        if (extras == null) {
            extras = newExtras;
        } else {
            // Once extras exists, the held object and the argument are passed to
            // AppEventLogger.mergeJson, and the field keeps pointing to the held object.
            AppEventLogger.mergeJson(extras, newExtras);
        }
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1713753684285L) {System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));};
    }

    /**
     * Locking is only recorded here; no setter checks locked before changing other fields.
     */
    public void setLocked(boolean locked) {
        long startMs = System.currentTimeMillis();
        this.locked = locked;
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1713753684285L) {System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));};
    }

    /**
     * May return null before any extras exist or after clearExtras.
     */
    public JSONObject getExtras() {
        long startMs = System.currentTimeMillis();
        JSONObject result = extras;
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1713753684285L) {System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));};
        return result;
    }

    public void setContainer(ViewGroup container) {
        long startMs = System.currentTimeMillis();
        this.container = container;
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1713753684285L) {System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));};
    }

    /**
     * Null until setHandler is called.
     */
    public ViewHolderFactory getHandler() {
        long startMs = System.currentTimeMillis();
        ViewHolderFactory result = handler;
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1713753684285L) {System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));};
        return result;
    }

    /**
     * Returns the last value given to setCount, or 0.
     */
    public int getCount() {
        long startMs = System.currentTimeMillis();
        int result = count;
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1713753684285L) {System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));};
        return result;
    }

    /**
     * expanded is independent of hidden; setting one does not touch the other.
     */
    public void setExpanded(boolean expanded) {
        long startMs = System.currentTimeMillis();
        this.expanded = expanded;
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1713753684285L) {System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));};
    }

    public boolean getActive() {
        long startMs = System.currentTimeMillis();
        boolean result = active;
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1713753684285L) {System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));};
        return result;
    }

    public void setOffsets(int[] offsets) {
        long startMs = System.currentTimeMillis();
        this.offsets = offsets;
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1713753684285L) {System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));};
    }

    public boolean getLocked() {
        long startMs = System.currentTimeMillis();
        boolean result = locked;
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1713753684285L) {System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));};
        return result;
    }

    /**
     * Any value is accepted and no other flag changes, so selected, active and locked stay
     * independent.
     */
    public void setSelected(boolean selected) {
        long startMs = System.currentTimeMillis();
        this.selected = selected;
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1713753684285L) {System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));};
    }
}
