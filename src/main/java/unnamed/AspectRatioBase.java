/*
 * Stores the most recent aspect ratio passed to onProgress in a public field, for the abstract
 * subclasses that implement the rest of the callback.
 */
package unnamed;

public abstract class AspectRatioBase implements AdRequestCallback {

    /**
     * 16:9 as a float (16 / 9 ≈ 1.7777778); the field below is not set from it, so it reads 0
     * until onProgress first runs.
     */
    public static final float DEFAULT_ASPECT_RATIO = 1.7777778F;
    public float aspectRatio;
    
    @Override
    public void onProgress(float aspectRatio) {
        long startTime = System.currentTimeMillis();
        this.aspectRatio = aspectRatio;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684365L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
