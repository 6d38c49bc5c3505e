/*
 * Receives a loader result and shows the loader's first image URL in the given ImageView. It uses
 * Universal Image Loader's singleton with DownloadSetup's default display options.
 */
package unnamed;

import android.widget.ImageView;

import java.util.List;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageLoadCallback extends AspectRatioBase {

    private ImageView imageView;

    public ImageLoadCallback(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onResult(BaseAdLoader2<?> loader) {
        long start = System.currentTimeMillis();
        // Does nothing when no view was supplied, or when the loader returns a null or empty URL
        // list. Only element 0 is ever displayed, even if more URLs are present.
        if (imageView != null) {
            List<String> imageUrls = loader.getImageUrls();
            if (imageUrls != null && !imageUrls.isEmpty()) {
                ImageLoader.getInstance().displayImage(imageUrls.get(0), imageView, DownloadSetup.getDefaultConfig());
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713753684365L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
