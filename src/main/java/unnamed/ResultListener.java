/*
 * Callback that receives a single AdInfo3 result through onResult.
 */
package unnamed;

public interface ResultListener {

  void onResult(AdInfo3 result);
}
