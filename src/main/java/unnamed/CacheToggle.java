/*
 * Holds one shared on/off flag; volatile makes each write visible to other threads.
 */
package unnamed;

public class CacheToggle {
    public volatile boolean enabled;
}
