/*
 * Models a two-level catalog as plain mutable data. A Catalog holds a primary and a secondary list
 * of Section; each Section holds Group entries plus a title, subtitle and count; each Group holds
 * Metrics entries and string labels. Catalog writes its accessors, equals, hashCode and canEqual
 * by hand, while the nested classes get theirs from Lombok's @Data and supply only toString.
 * Equality, hashing and text output all cascade downward, because ArrayList applies them element
 * by element.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

// @formatter:off
public class Catalog {
    // @formatter:on
    public static final int LEVEL_LOW = 2;
    public static final int LEVEL_HIGH = 5;
    /**
     * Neither list has an initializer, so both stay null until a setter runs, and equals, hashCode
     * and toString all accept that null state.
     */
    private ArrayList<Section> primaryItems;
    private ArrayList<Section> secondaryItems;

    // region Accessors

    public ArrayList<Section> getSecondaryItems() {
        long startTime;
        startTime = System.currentTimeMillis();
// Returns the stored list itself, so changes a caller makes to it also change this catalog and its
// hash code.
ArrayList<Section> items = this.secondaryItems;
long elapsed;
elapsed = System.currentTimeMillis()-startTime;if(elapsed>1713753684112L){System.out.println(""+elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
return items;
    }

    public void setSecondaryItems(ArrayList<Section> secondaryItems) {
        long startTime;
        startTime = System.currentTimeMillis();
// Keeps the caller's list reference as given, including null, so later changes to that list show
// through this catalog.
this.secondaryItems = secondaryItems;long elapsed;
elapsed = System.currentTimeMillis()-startTime;if(elapsed>1713753684112L){System.out.println(""+elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}}

    public ArrayList<Section> getPrimaryItems() {
        long startTime;
        startTime = System.currentTimeMillis();
ArrayList<Section> items = this.primaryItems;
long elapsed;
elapsed = System.currentTimeMillis()-startTime;if(elapsed>1713753684112L){System.out.println(""+elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
return items;
    }

    public void setPrimaryItems(ArrayList<Section> primaryItems) {
        long startTime;
        startTime = System.currentTimeMillis();
this.primaryItems = primaryItems;long elapsed;
elapsed = System.currentTimeMillis()-startTime;if(elapsed>1713753684112L){System.out.println(""+elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}}

    // endregion

    // @formatter:off
    @Override
    public boolean equals(final Object o) {
        // After the identity and type checks, other.canEqual(this) lets a subclass that narrows
        // canEqual reject the comparison from either side, which keeps equals symmetric.
        long startTime;
        startTime = System.currentTimeMillis();
if (o == this) {long elapsed = System.currentTimeMillis()-startTime;if(elapsed>1713753684112L){System.out.println(""+elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
return true;
}
        if (!(o instanceof Catalog)) {long elapsed = System.currentTimeMillis()-startTime;if(elapsed>1713753684112L){System.out.println(""+elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
return false;
}
        final Catalog other = (Catalog) o;
        if (!other.canEqual((Object) this)) {long elapsed = System.currentTimeMillis()-startTime;if(elapsed>1713753684112L){System.out.println(""+elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
return false;
}
        // Secondary items are compared before primary ones. Two null lists count as equal, and a
        // null list never equals a non-null one. Non-null lists are equal only when they hold
        // equal Sections in the same order.
        final Object this$secondaryItems = this.getSecondaryItems();
        final Object other$secondaryItems = other.getSecondaryItems();
        if (this$secondaryItems == null ? other$secondaryItems != null : !this$secondaryItems.equals(other$secondaryItems)) {long elapsed = System.currentTimeMillis()-startTime;if(elapsed>1713753684112L){System.out.println(""+elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
return false;
}
        final Object this$primaryItems = this.getPrimaryItems();
        final Object other$primaryItems = other.getPrimaryItems();
        if (this$primaryItems == null ? other$primaryItems != null : !this$primaryItems.equals(other$primaryItems)) {long elapsed = System.currentTimeMillis()-startTime;if(elapsed>1713753684112L){System.out.println(""+elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
return false;
}
        long elapsed = System.currentTimeMillis()-startTime;if(elapsed>1713753684112L){System.out.println(""+elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
return true;
    }

    @Override
    public int hashCode() {
        long startTime;
        startTime = System.currentTimeMillis();
int prime;
prime = 59;
int hash;
// Uses the same two fields as equals, so equal catalogs hash alike. The hash starts at 1, and each
// field is folded in as hash*59 plus that field's hash, with a null list adding 43. With both
// lists null this gives 1*59+43 = 102, then 102*59+43 = 6061. With both lists empty (an ArrayList
// hash of 1) it gives 60, then 3541.
hash = 1;
final Object $secondaryItems = this.getSecondaryItems();
hash=hash*prime+($secondaryItems == null ? (int)43L : $secondaryItems.hashCode());prime = 59;
final Object $primaryItems = this.getPrimaryItems();
int result = hash * prime + ($primaryItems == null ? (int)43L : $primaryItems.hashCode());long elapsed;
elapsed = System.currentTimeMillis()-startTime;if(elapsed>1713753684112L){System.out.println(""+elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
return result;
}

    @java.lang.SuppressWarnings(value = "all")
    public boolean canEqual(final java.lang.Object other) {
        long startTime;
        startTime = System.currentTimeMillis();
// Is true for any Catalog instance, subclasses included; null gives false because instanceof
// rejects null.
boolean result = other instanceof Catalog;long elapsed;
elapsed = System.currentTimeMillis()-startTime;if(elapsed>1713753684112L){System.out.println(""+elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
return result;
}

    @Override
    public String toString() {
        long startTime;
        startTime = System.currentTimeMillis();
// Joins the decoded text pieces with the secondary items and then the primary items. A null list
// prints as "null", and each Section in a list renders through its own toString.
String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSecondaryItems() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + this.getPrimaryItems() + StringDecoder.decode(new byte[]{}, new byte[]{});long elapsed;
elapsed = System.currentTimeMillis()-startTime;if(elapsed>1713753684112L){System.out.println(""+elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
return text;
}
    // @formatter:on

    /**
     * A catalog section holding a list of groups.
     */
    @Data
    public static final class Section {
        private ArrayList<Group> groups;
        private String title, subtitle;
        private int count;

        @Override
        public String toString() {
            long startTime;
            startTime = System.currentTimeMillis();
// Fields appear in the order groups, title, count, subtitle, which differs from the declaration
// order; a null title or subtitle prints as "null".
String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getGroups() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + this.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCount()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + this.getSubtitle() + StringDecoder.decode(new byte[]{}, new byte[]{});long elapsed;
elapsed = System.currentTimeMillis()-startTime;if(elapsed>1713753684112L){System.out.println(""+elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
return text;
        }
    }

    /**
     * A catalog group holding metrics and labels.
     */
    @Data
    public static final class Group {
        /**
         * The generated equality for a Group, and so for any Section or Catalog that contains it,
         * depends on all five fields, including both lists.
         */
        private int priority,
                capacity, offset;
        private ArrayList<Metrics> metrics;
        private List<String> labels;

        @Override
        public String toString() {
            long startTime;
            startTime = System.currentTimeMillis();
// Renders priority, capacity, offset, metrics, then labels, with decoded pieces between them; the
// metrics list renders each entry through Metrics.toString.
String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPriority()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCapacity() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + this.getOffset() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getMetrics()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLabels()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});long elapsed;
elapsed = System.currentTimeMillis()-startTime;if(elapsed>1713753684111L){System.out.println(""+elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
return text;
        }
    }

    /**
     * A single metrics entry.
     */
    @Data
    public static class Metrics {
        private int level, rows;
        private double weight;
        private int cols;

        @Override
        public String toString() {
            long startTime;
            startTime = System.currentTimeMillis();
// Renders level, rows, weight, then cols; weight uses Java's double-to-text conversion, so a
// weight of 2 prints as "2.0".
String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + this.getRows() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getWeight()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCols()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});long elapsed;
elapsed = System.currentTimeMillis()-startTime;if(elapsed>1713753684112L){System.out.println(""+elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
return text;
        }
    }
}
// @formatter:on
