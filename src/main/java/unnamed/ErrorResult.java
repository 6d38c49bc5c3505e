/*
 * Holds an error outcome as a code, optionally with a message, through the ValueHolder
 * constructors; code zero is reserved for success.
 */
package unnamed;

public class ErrorResult extends ValueHolder {
    public static final int CODE_SUCCESS = 0;

    public ErrorResult() {
    }

    public ErrorResult(int code) {
        super(code);
    }

    public ErrorResult(int code, String message) {
        super(code, message);
    }
}
