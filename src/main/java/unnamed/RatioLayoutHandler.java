/*
 * When a load result arrives, this extends the banner image handling: it first applies a positive
 * aspect ratio to the RatioLayout container, then runs the inherited result handling.
 */
package unnamed;

import android.view.ViewGroup;

import com.yao.guang.pack.view.RatioLayout;

public class RatioLayoutHandler extends BannerImageHelper {

    public RatioLayoutHandler(RatioLayout container) {
        super(container);
    }

    @Override
    public void onResult(BaseAdLoader2<?> adLoader) {
        long startTime = System.currentTimeMillis();
        // aspectRatio is inherited; a value of 0 or below leaves the container's ratio unchanged.
        float ratio = aspectRatio;
        if (ratio > 0.0F) {
            ViewGroup layout = this.container;
            if (layout instanceof RatioLayout) {
                ((RatioLayout) layout).setRatio(ratio);
            }
        }
        // Runs after setRatio, so the inherited handling sees the container with the new ratio
        // already set.
        super.onResult(adLoader);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713753684366L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
