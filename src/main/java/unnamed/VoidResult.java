package unnamed;

/** The result type of a Callback2 whose result is not used. */
public final class VoidResult {
    private VoidResult() {
    }
}
