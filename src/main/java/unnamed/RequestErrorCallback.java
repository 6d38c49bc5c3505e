/*
 * Single-method callback that receives a RequestError result object.
 */
package unnamed;

public interface RequestErrorCallback {
    void onResult(RequestError err);
}
