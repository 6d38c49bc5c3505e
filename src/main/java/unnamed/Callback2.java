package unnamed;

/** A callback that takes one value and returns a result (callers that need none return null or VoidResult). */
public interface Callback2<P, R> {
    R invoke(P value);
}
