/*
 * Receives float progress updates during a request, then the resulting BaseAdLoader2 through
 * onResult.
 */
package unnamed;

public interface AdRequestCallback {

    void onProgress(float progress);
    void onResult(BaseAdLoader2<?> adLoader);
}
