/*
 * Links ad handlers into a chain, each testing one ad type.
 */
package unnamed;

import android.content.Context;

public interface AdChainHandler {
    void setNext(AdChainHandler next);
    AdChainHandler getNext();
    boolean canHandle(Context context, String adType);
}
