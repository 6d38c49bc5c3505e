/*
 * Abstract generic ad view that forwards its data and optional listener to BaseAdLoader2 and
 * overrides prepareView without attaching or changing the container or the material view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseAdView<T> extends BaseAdLoader2<T> {
    public BaseAdView(T data, @Nullable AdListener loader) {
        super(data, loader);
    }

    @Override
    public void prepareView(@NonNull ViewGroup container, @NonNull View materialView) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713753684201L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
