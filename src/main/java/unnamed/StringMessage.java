package unnamed;

public class StringMessage extends ValueHolder<String> {
    public static final int TYPE_DEFAULT = 0;

    public StringMessage() {
    }

    public StringMessage(int i) {
        super(i);
    }

    public StringMessage(int i, String str) {
        super(i, str);
    }
}
