package unnamed;

/**
 * A source of ad requests of one kind (T), as an AdSourceProvider hands it out.
 */
public interface AdRequestSource<T> {
}
