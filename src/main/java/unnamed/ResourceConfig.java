/*
 * A mutable configuration record: an outer ResourceConfig holds ten plain properties plus one
 * nested Metadata record, and each property is read and written through its own accessor pair. The
 * two classes define value equality, hashing and text output over the same fields.
 * ResourceConfig.equals, hashCode and toString reach every field through its getter, so they
 * follow any overridden getter, and they pass the details field to Metadata's own equals, hashCode
 * and toString. Every field starts at its Java default except enabled, which is set to false, so a
 * freshly built instance reports isEmpty() as true. Nothing is validated on the way in.
 */
package unnamed;

import java.util.Arrays;

public class ResourceConfig {

    /**
     * Compared null-safely in equals, and hashed as 43 when null.
     */
    private String author;
    private String name;
    /**
     * Nested record that may be null. equals treats two nulls as equal; otherwise it calls
     * Metadata.equals. hashCode uses Metadata.hashCode, or 43 for null, and toString shows its
     * Metadata.toString text.
     */
    private Metadata details;
    private String path;
    /**
     * Any int is accepted. It is the second primitive that equals compares and the second value
     * folded into hashCode.
     */
    private int size;
    /**
     * Zero is the only value for which isEmpty() returns true. It is also the first field that
     * equals compares and the first one hashCode folds in, so it sets the start of the hash chain.
     */
    private int count;
    private String label;
    private String host;
    private String version;
    /**
     * Initialised to false on purpose, so a new instance has a known flag. In hashCode, true adds
     * 79 and false adds 97.
     */
    private boolean enabled = false;

    /**
     * Returns the current flag. equals compares it only after count and size already match.
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = this.enabled;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
    
        if (executionTime > 1713753683880L){
            System.out.println(executionTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return enabled;
    }

    /**
     * Returns the stored reference, which may be null. equals, hashCode and toString all read the
     * name through this getter, not through the field.
     */
    public String getName() {
        long startTime = System.currentTimeMillis();
        String name = this.name;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
    
        if (executionTime > 1713753683880L){
            System.out.println(executionTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return name;
    }

    /**
     * Returns the raw count. equals, hashCode and toString call this getter, while isEmpty reads
     * the field directly, so an override of getCount changes the first three but not isEmpty.
     */
    public int getCount() {
        long startTime = System.currentTimeMillis();
        int count = this.count;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
    
        if (executionTime > 1713753683880L){
            System.out.println(executionTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return count;
    }

    /**
     * Stores the flag as given. Changing it on an instance held in a hash-based collection changes
     * its hashCode (79 against 97), so the entry can no longer be found under its new hash.
     */
    public void setEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        this.enabled = enabled;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
    
        if (executionTime > 1713753683880L){
            System.out.println(executionTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * No range check: negative and zero sizes are stored unchanged. Changing size after insertion
     * into a hash set or map changes hashCode in the same way as the other fields.
     */
    public void setSize(int size) {
        long startTime = System.currentTimeMillis();
        this.size = size;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
    
        if (executionTime > 1713753683880L){
            System.out.println(executionTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * May return null. equals compares it null-safely, and hashCode maps null to 43.
     */
    public String getAuthor() {
        long startTime = System.currentTimeMillis();
        String author = this.author;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
    
        if (executionTime > 1713753683880L){
            System.out.println(executionTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return author;
    }

    /**
     * Returns the stored host, null until setHost is called.
     */
    public String getHost() {
        long startTime = System.currentTimeMillis();
        String host = this.host;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
    
        if (executionTime > 1713753683880L){
            System.out.println(executionTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return host;
    }

    /**
     * Returns the raw size. It is compared right after count in equals.
     */
    public int getSize() {
        long startTime = System.currentTimeMillis();
        int size = this.size;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
    
        if (executionTime > 1713753683880L){
            System.out.println(executionTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return size;
    }

    /**
     * Stores the reference as given, null included. Path is the first reference field checked in
     * equals, so a path mismatch ends the comparison before host and the later fields are read.
     */
    public void setPath(String path) {
        long startTime = System.currentTimeMillis();
        this.path = path;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
    
        if (executionTime > 1713753683880L){
            System.out.println(executionTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public boolean equals(Object o) {
        // Fields are checked from cheapest to most costly: identity first, then type and canEqual,
        // then the three primitives, then six strings, and the nested Metadata last. The first
        // mismatch returns false at once.
        long startTime = System.currentTimeMillis();
        // Same reference: equal with no field reads, so x.equals(x) is always true.
        if (o == this) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1713753683880L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without throwing.
        if (!(o instanceof ResourceConfig)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1713753683880L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The cast cannot fail, because the instanceof test above has passed.
        final ResourceConfig other = (ResourceConfig) o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual to
        // demand its own type then makes both a.equals(b) and b.equals(a) return false, which
        // keeps the relation symmetric.
        if (!other.canEqual((Object) this)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1713753683880L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Primitive fields are compared with !=. For example, counts 3 and 4 return false here,
        // before size or any string is examined.
        if (this.getCount() != other.getCount()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1713753683880L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getSize() != other.getSize()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1713753683880L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isEnabled() != other.isEnabled()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1713753683880L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The values are read into locals so that each getter is called once per side.
        final Object this$path = this.getPath();
        final Object other$path = other.getPath();
        // Null-safe rule, repeated for every reference field: if this side is null, the result is
        // equal only when the other side is null too; otherwise String.equals decides, and it
        // returns false when the other side is null.
        if (this$path == null ? other$path != null : !((String) this$path).equals(other$path)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1713753683880L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$host = this.getHost();
        final Object other$host = other.getHost();
        if (this$host == null ? other$host != null : !((String) this$host).equals(other$host)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1713753683880L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$version = this.getVersion();
        final Object other$version = other.getVersion();
        if (this$version == null ? other$version != null : !((String) this$version).equals(other$version)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1713753683880L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$label = this.getLabel();
        final Object other$label = other.getLabel();
        if (this$label == null ? other$label != null : !((String) this$label).equals(other$label)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1713753683880L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !((String) this$name).equals(other$name)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1713753683880L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$author = this.getAuthor();
        final Object other$author = other.getAuthor();
        if (this$author == null ? other$author != null : !((String) this$author).equals(other$author)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1713753683880L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Equality of the nested record is left to Metadata.equals, which compares all eight of
        // its fields and compares items element by element.
        final Object this$details = this.getDetails();
        final Object other$details = other.getDetails();
        if (this$details == null ? other$details != null : !((ResourceConfig.Metadata) this$details).equals(other$details)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1713753683880L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713753683880L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached only when all ten fields match. These are the same ten fields hashCode uses, so
        // equal objects get equal hash codes.
        return true;
    }

    @Override
    public int hashCode() {
        long startTime = System.currentTimeMillis();
        // Starts at 1 and, for each field in turn, multiplies by 59 and adds that field's
        // contribution. Int overflow wraps silently. Example with count 2, size 3, enabled false:
        // 1*59+2=61, 61*59+3=3602, 3602*59+97=212615, after which the seven reference fields are
        // folded in the same way.
        int result = 1;
        result = result * 59 + this.getCount();
        result = result * 59 + this.getSize();
        // The flag adds 79 or 97, not 1 or 0, so it still moves the hash in a way the
        // multiplication does not erase.
        result = result * 59 + (this.isEnabled() ? 79 : 97);
        final Object $path = this.getPath();
        // A null reference adds the fixed value 43 in place of its own hashCode, so nulls do not
        // throw and still take part in the sum.
        result = result * 59 + ($path == null ? 43 : $path.hashCode());
        final Object $host = this.getHost();
        result = result * 59 + ($host == null ? 43 : $host.hashCode());
        final Object $version = this.getVersion();
        result = result * 59 + ($version == null ? 43 : $version.hashCode());
        final Object $label = this.getLabel();
        result = result * 59 + ($label == null ? 43 : $label.hashCode());
        final Object $name = this.getName();
        result = result * 59 + ($name == null ? 43 : $name.hashCode());
        final Object $author = this.getAuthor();
        result = result * 59 + ($author == null ? 43 : $author.hashCode());
        final Object $details = this.getDetails();
        // details uses Metadata.hashCode, which hashes its items array by content. Two separate
        // but equal arrays therefore give the same outer hash.
        result = result * 59 + ($details == null ? 43 : $details.hashCode());
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713753683880L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The argument, named label, is stored in the version field, not in the label field. setLabel
     * is the only shown method that writes label.
     */
    public void setVersion(String label) {
        long startTime = System.currentTimeMillis();
        this.version = label;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
    
        if (executionTime > 1713753683880L){
            System.out.println(executionTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Reads the count field directly and tests it against zero. A negative count gives false, and
     * a new instance gives true.
     */
    public boolean isEmpty() {
        long startTime = System.currentTimeMillis();
        boolean result = count == 0;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
    
        if (executionTime > 1713753683880L){
            System.out.println(executionTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Stores the reference unchanged, null included.
     */
    public void setAuthor(String author) {
        long startTime = System.currentTimeMillis();
        this.author = author;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
    
        if (executionTime > 1713753683880L){
            System.out.println(executionTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Accepts any ResourceConfig, subclasses included, and refuses null and other types. equals
     * calls it on the other object, so a subclass can narrow what it will compare equal to.
     */
    public boolean canEqual(Object other) {
        long startTime = System.currentTimeMillis();
        boolean result = other instanceof ResourceConfig;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
    
        if (executionTime > 1713753683880L){
            System.out.println(executionTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Keeps the given Metadata reference, not a copy, so later changes made through the caller's
     * reference show up here and in this object's equals and hashCode.
     */
    public void setDetails(Metadata details) {
        long startTime = System.currentTimeMillis();
        this.details = details;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
    
        if (executionTime > 1713753683880L){
            System.out.println(executionTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns the value stored by setVersion.
     */
    public String getVersion() {
        long startTime = System.currentTimeMillis();
        String version = this.version;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
    
        if (executionTime > 1713753683880L){
            System.out.println(executionTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return version;
    }

    /**
     * Writes the label field. The outer label is separate from the label field inside Metadata.
     */
    public void setLabel(String label) {
        long startTime = System.currentTimeMillis();
        this.label = label;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
    
        if (executionTime > 1713753683880L){
            System.out.println(executionTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns the stored path, null until setPath is called.
     */
    public String getPath() {
        long startTime = System.currentTimeMillis();
        String path = this.path;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
    
        if (executionTime > 1713753683880L){
            System.out.println(executionTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return path;
    }

    /**
     * Returns the outer label, which is the fourth string compared in equals.
     */
    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String label = this.label;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
    
        if (executionTime > 1713753683880L){
            System.out.println(executionTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return label;
    }

    /**
     * Any int is accepted. Setting 0 makes isEmpty() return true.
     */
    public void setCount(int count) {
        long startTime = System.currentTimeMillis();
        this.count = count;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
    
        if (executionTime > 1713753683880L){
            System.out.println(executionTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Stores the host reference unchanged.
     */
    public void setHost(String host) {
        long startTime = System.currentTimeMillis();
        this.host = host;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
    
        if (executionTime > 1713753683880L){
            System.out.println(executionTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Stores the name reference unchanged.
     */
    public void setName(String name) {
        long startTime = System.currentTimeMillis();
        this.name = name;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
    
        if (executionTime > 1713753683880L){
            System.out.println(executionTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns the same Metadata instance that setDetails stored, so a caller can change its fields
     * in place and thereby change this object's equals and hashCode.
     */
    public Metadata getDetails() {
        long startTime = System.currentTimeMillis();
        Metadata details = this.details;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
    
        if (executionTime > 1713753683880L){
            System.out.println(executionTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return details;
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // Builds the text by joining decoded pieces with the field values in this order: count,
        // path, host, size, version, label, name, author, details, enabled. Null fields appear as
        // "null" through string concatenation, and details contributes Metadata.toString.
        String result = StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getCount() + 
               StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getPath() + 
               StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getHost() + 
               StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getSize() + 
               StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getVersion() + 
               StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getLabel() + 
               StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getName() + 
               StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getAuthor() + 
               StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getDetails() + 
               StringDecoder.decode(new byte[] {}, new byte[] {}) + this.isEnabled() + 
               StringDecoder.decode(new byte[] {}, new byte[] {});
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
    
        if (executionTime > 1713753683880L){
            System.out.println(executionTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * A nested record of seven scalar fields and one String array, with value equality over all
     * eight fields. Being final, it has no subclasses, so its equals needs no canEqual step.
     */
    public static final class Metadata {

        /**
         * Stored and returned as the caller's own array reference. Changes to its elements show up
         * in equals, hashCode and toString, which all read it by content.
         */
        private String[] items;
        private String kind;
        /**
         * The only primitive field, compared first in equals and folded first into hashCode.
         */
        private int level;
        private String code;
        private String tag;
        /**
         * Separate from the outer ResourceConfig label, and compared fifth among the string fields
         * in equals.
         */
        private String label;
        private String title;
        private String summary;

        /**
         * Stores the label for this Metadata only, leaving the outer label untouched.
         */
        public void setLabel(String label) {
            long startTime = System.currentTimeMillis();
            this.label = label;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
        
            if (executionTime > 1713753683879L){
                System.out.println(executionTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        /**
         * Returns the level, which equals compares before any string field.
         */
        public int getLevel() {
            long startTime = System.currentTimeMillis();
            int level = this.level;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
        
            if (executionTime > 1713753683878L){
                System.out.println(executionTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return level;
        }

        public String getTitle() {
            long startTime = System.currentTimeMillis();
            String title = this.title;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
        
            if (executionTime > 1713753683878L){
                System.out.println(executionTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return title;
        }

        /**
         * Any int is accepted, with no range check.
         */
        public void setLevel(int level) {
            long startTime = System.currentTimeMillis();
            this.level = level;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
        
            if (executionTime > 1713753683879L){
                System.out.println(executionTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        public void setTitle(String title) {
            long startTime = System.currentTimeMillis();
            this.title = title;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
        
            if (executionTime > 1713753683879L){
                System.out.println(executionTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        public void setCode(String code) {
            long startTime = System.currentTimeMillis();
            this.code = code;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
        
            if (executionTime > 1713753683879L){
                System.out.println(executionTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        public String getSummary() {
            long startTime = System.currentTimeMillis();
            String summary = this.summary;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
        
            if (executionTime > 1713753683879L){
                System.out.println(executionTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return summary;
        }

        public String getKind() {
            long startTime = System.currentTimeMillis();
            String kind = this.kind;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
        
            if (executionTime > 1713753683879L){
                System.out.println(executionTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return kind;
        }

        /**
         * Keeps the array reference itself. Changing an element afterwards through the caller's
         * array changes this record's equality and hash.
         */
        public void setItems(String[] items) {
            long startTime = System.currentTimeMillis();
            this.items = items;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
        
            if (executionTime > 1713753683879L){
                System.out.println(executionTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        @Override
        public boolean equals(Object o) {
            // Checks identity, then type, then level, then six strings null-safely, and the items
            // array by content last.
            long startTime = System.currentTimeMillis();
            if (o == this) {
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1713753683879L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // Also false for null. No canEqual check follows, because the class is final and
            // cannot be subclassed.
            if (!(o instanceof ResourceConfig.Metadata)) {
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1713753683879L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // The cast is guaranteed to succeed after the instanceof test.
            final ResourceConfig.Metadata other = (ResourceConfig.Metadata) o;
            if (this.getLevel() != other.getLevel()) {
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1713753683879L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Object this$tag = this.getTag();
            final Object other$tag = other.getTag();
            // Same null-safe rule as the outer class: both null counts as equal, one null as
            // unequal, and otherwise String.equals decides.
            if (this$tag == null ? other$tag != null : !((String) this$tag).equals(other$tag)) {
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1713753683879L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Object this$title = this.getTitle();
            final Object other$title = other.getTitle();
            if (this$title == null ? other$title != null : !((String) this$title).equals(other$title)) {
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1713753683879L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Object this$code = this.getCode();
            final Object other$code = other.getCode();
            if (this$code == null ? other$code != null : !((String) this$code).equals(other$code)) {
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1713753683879L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Object this$summary = this.getSummary();
            final Object other$summary = other.getSummary();
            if (this$summary == null ? other$summary != null : !((String) this$summary).equals(other$summary)) {
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1713753683879L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Object this$label = this.getLabel();
            final Object other$label = other.getLabel();
            if (this$label == null ? other$label != null : !((String) this$label).equals(other$label)) {
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1713753683879L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Object this$kind = this.getKind();
            final Object other$kind = other.getKind();
            if (this$kind == null ? other$kind != null : !((String) this$kind).equals(other$kind)) {
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1713753683879L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Arrays.deepEquals treats two null arrays as equal and compares elements with equals,
            // including null elements. For example, {"a", null} equals {"a", null}, while {"a"}
            // and {"a", "b"} differ in length and are unequal.
            if (!Arrays.deepEquals(this.getItems(), other.getItems())) {
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1713753683879L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1713753683879L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // All eight fields match, which are the same eight that hashCode uses.
            return true;
        }

        @Override
        public int hashCode() {
            long startTime = System.currentTimeMillis();
            // Same 59-multiplier chain as the outer hashCode: level first, then the six strings
            // with 43 for null, then the items array.
            int result = 1;
            result = result * 59 + this.getLevel();
            final Object $tag = this.getTag();
            result = result * 59 + ($tag == null ? 43 : $tag.hashCode());
            final Object $title = this.getTitle();
            result = result * 59 + ($title == null ? 43 : $title.hashCode());
            final Object $code = this.getCode();
            result = result * 59 + ($code == null ? 43 : $code.hashCode());
            final Object $summary = this.getSummary();
            result = result * 59 + ($summary == null ? 43 : $summary.hashCode());
            final Object $label = this.getLabel();
            result = result * 59 + ($label == null ? 43 : $label.hashCode());
            final Object $kind = this.getKind();
            result = result * 59 + ($kind == null ? 43 : $kind.hashCode());
            // Arrays.deepHashCode hashes the array by content and gives 0 for a null array, so the
            // null array case needs no branch of its own here.
            result = result * 59 + Arrays.deepHashCode(this.getItems());
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1713753683879L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public void setKind(String kind) {
            long startTime = System.currentTimeMillis();
            this.kind = kind;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
        
            if (executionTime > 1713753683879L){
                System.out.println(executionTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        public String getCode() {
            long startTime = System.currentTimeMillis();
            String code = this.code;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
        
            if (executionTime > 1713753683879L){
                System.out.println(executionTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return code;
        }

        /**
         * Returns the stored reference itself, not a copy, so writing to the result changes this
         * record.
         */
        public String[] getItems() {
            long startTime = System.currentTimeMillis();
            String[] items = this.items;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
        
            if (executionTime > 1713753683879L){
                System.out.println(executionTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return items;
        }

        public String getLabel() {
            long startTime = System.currentTimeMillis();
            String label = this.label;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
        
            if (executionTime > 1713753683879L){
                System.out.println(executionTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return label;
        }

        /**
         * Returns the tag, which is the first string compared in equals.
         */
        public String getTag() {
            long startTime = System.currentTimeMillis();
            String tag = this.tag;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
        
            if (executionTime > 1713753683878L){
                System.out.println(executionTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return tag;
        }

        public void setTag(String tag) {
            long startTime = System.currentTimeMillis();
            this.tag = tag;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
        
            if (executionTime > 1713753683879L){
                System.out.println(executionTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        public void setSummary(String summary) {
            long startTime = System.currentTimeMillis();
            this.summary = summary;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
        
            if (executionTime > 1713753683879L){
                System.out.println(executionTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        @Override
        public String toString() {
            long startTime = System.currentTimeMillis();
            // Joins decoded pieces with tag, level, title, code, summary, label, kind and items,
            // in that order. Arrays.deepToString prints the items array element by element, and
            // prints "null" for a null array.
            String result = StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getTag() + 
				   StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getLevel() + 
				   StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getTitle() + 
				   StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getCode() + 
				   StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getSummary() + 
				   StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getLabel() + 
				   StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getKind() + 
				   StringDecoder.decode(new byte[] {}, new byte[] {}) + Arrays.deepToString(this.getItems()) + 
				   StringDecoder.decode(new byte[] {}, new byte[] {});
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
        
            if (executionTime > 1713753683879L){
                System.out.println(executionTime+StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }
    }
}
