package unnamed;

/**
 * The base of the SDK's holder-based singletons (AdSingleton): one instance, made by its class's holder.
 */
public abstract class BaseSingleton {
}
