/*
 * Holds a mutable pair of an int code and a value of type T. Both are public fields, and the
 * accessors read or write them directly with the same elapsed-time check used elsewhere.
 */
package unnamed;

public class ValueHolder<T> {
    public int code;
    public T value;

    /**
     * Leaves code at 0 and value at null, the Java defaults.
     */
    public ValueHolder() {
    }

    /**
     * The elapsed time covers only the field read; the print runs only above the threshold.
     */
    public int getCode() {
        long start = java.lang.System.currentTimeMillis();
        int result = code;
        long elapsed = java.lang.System.currentTimeMillis() - start;
        if (elapsed > 1713753683882L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setCode(int code) {
        long start = java.lang.System.currentTimeMillis();
        this.code = code;
        long elapsed = java.lang.System.currentTimeMillis() - start;
        if (elapsed > 1713753683882L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public T getValue() {
        long start = java.lang.System.currentTimeMillis();
        T result = value;
        long elapsed = java.lang.System.currentTimeMillis() - start;
        if (elapsed > 1713753683882L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setValue(T value) {
        long start = java.lang.System.currentTimeMillis();
        this.value = value;
        long elapsed = java.lang.System.currentTimeMillis() - start;
        if (elapsed > 1713753683882L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Delegates with a null value, so new ValueHolder<>(5) has code 5 and value null.
     */
    public ValueHolder(int code) {
        this(code, null);
    }

    /**
     * Assigns the fields directly, without the timing check the setters run.
     */
    public ValueHolder(int code, T value) {
        this.code = code;
        this.value = value;
    }
}
