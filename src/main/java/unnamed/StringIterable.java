package unnamed;

/** A sequence of values read one by one, such as the lines of a reader. */
public interface StringIterable<T> extends Iterable<T> {
}
