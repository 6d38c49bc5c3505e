/*
 * ValueHolder specialised to an AdPayload, built empty, with only a code, or with a code and a
 * payload.
 */
package unnamed;

public class PayloadMessage extends ValueHolder<AdPayload> {
    public static final int TYPE_DEFAULT = 0;

    public PayloadMessage() {
    }

    public PayloadMessage(int code) {
        super(code);
    }

    public PayloadMessage(int code, AdPayload adPayload) {
        super(code, adPayload);
    }
}
