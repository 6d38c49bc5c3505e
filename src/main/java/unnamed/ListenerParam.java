package unnamed;

/** A listener that the main module hands the main-business service (setListener) for the main page's events. */
public interface ListenerParam {
}
