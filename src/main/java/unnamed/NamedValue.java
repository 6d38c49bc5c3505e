/*
 * Mutable name/value string pair. Each accessor times its own single read or write and prints the
 * elapsed time only when it passes a fixed threshold.
 */
package unnamed;

public class NamedValue {
    /**
     * Both fields start as empty strings, but the constructor overwrites them with whatever is
     * passed, including null.
     */
    private String name = "";
    private String value = "";

    public NamedValue(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        long startTime = System.currentTimeMillis();
        // The field is read into a local before the timing check, so the value returned is the one
        // read before the print.
        String result = name;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684316L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setName(String name) {
        long startTime = System.currentTimeMillis();
        // The assignment happens before the timing check, so the check cannot affect the stored
        // value.
        this.name = name;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684316L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getValue() {
        long startTime = System.currentTimeMillis();
        String result = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684316L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setValue(String value) {
        long startTime = System.currentTimeMillis();
        // Same timing guard as the other accessors; the new value is already stored by the time it
        // runs.
        this.value = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684316L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
