/*
 * ValueHolder carrying any Object with an int code, with constants for codes 0 (default), 1
 * (success) and 2 (error).
 */
package unnamed;

public class ObjectMessage extends ValueHolder<Object> {
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_ERROR = 2;
    public static final int TYPE_SUCCESS = 1;

    public ObjectMessage(int code) {
        super(code);
    }

    public ObjectMessage(int code, Object value) {
        super(code, value);
    }
}
