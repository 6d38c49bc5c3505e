package unnamed;

/**
 * The analytics adapter that the host may name in AdConfig4's adapterClass (or AppConfig2's); AnalyticsManager
 * makes one of it, else its default {@link WebTimingHandler}.
 */
public abstract class AdapterClass implements JsonEventListener {
}
