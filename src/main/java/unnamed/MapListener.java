/*
 * Callback that receives a map of cached ad items keyed by integer.
 */
package unnamed;

import java.util.HashMap;

public interface MapListener {

  void onMapLoaded(HashMap<Integer, CachedAdItem> map);
}
