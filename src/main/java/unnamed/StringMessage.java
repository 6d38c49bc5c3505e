package unnamed;

public class StringMessage extends ValueHolder<String> {
    public static final int TYPE_DEFAULT = 0;

    public StringMessage() {
    }

    public StringMessage(int code) {
        super(code);
    }

    public StringMessage(int code, String value) {
        super(code, value);
    }
}
