/*
 * Holds a string value and an int code, stamped with an expiry time one day after construction.
 */
package unnamed;

public class ValueData {
    public String value;
    public int code;
    /**
     * 默认一天后失效
     */
    public long expiresAt;

    public ValueData(String value,int code) {
        this.value = value;
        this.code = code;
        // 24 × 60 × 60 × 1000 = 86,400,000 ms, which fits in int arithmetic before being added to
        // the current wall-clock time.
        expiresAt = System.currentTimeMillis() + 24*60*60*1000;
    }

    @Override
    public String toString() {
        return "ValueData{" +
                "value='" + value + '\'' +
                ", code=" + code +
                ", expired=" + expiresAt +
                '}';
    }
}
