package unnamed;

/** An unsigned 64-bit value, held in the bits of a long. */
public final class UnsignedLongBits {

    private UnsignedLongBits() {
    }

    /** The unsigned value with the bits of v (a narrower value sign-extended first, as its conversion does). */
    public static long of(long v) {
        return v;
    }
}
