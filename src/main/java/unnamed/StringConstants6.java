/*
 * Groups four string constants in nested interfaces; each is an implicitly public static final
 * field computed by StringDecoder.decode when its own interface is first initialized.
 */
package unnamed;

public interface StringConstants6 {
    public interface PrimaryStrings {
        String PRIMARY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

        public interface PrimaryInner {
            String PRIMARY_INNER_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public interface SecondaryStrings {
        String SECONDARY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

        public interface SecondaryInner {
            String SECONDARY_INNER_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
}
