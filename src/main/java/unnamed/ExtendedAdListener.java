/*
 * Adds an AdListener getter to the AdEventSource contract.
 */
package unnamed;

public interface ExtendedAdListener extends AdEventSource {
    AdListener getCallback();
}
