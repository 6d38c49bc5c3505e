package unnamed;

public class PayloadMessage extends ValueHolder<AdPayload> {
    public static final int TYPE_DEFAULT = 0;

    public PayloadMessage() {
    }

    public PayloadMessage(int i) {
        super(i);
    }

    public PayloadMessage(int i, AdPayload adPayload) {
        super(i, adPayload);
    }
}
