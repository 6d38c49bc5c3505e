/*
 * Binds one fixed native ad layout to the NativeAdRenderer hooks. getLayoutRes names the layout,
 * and each view getter finds its view by id inside the inherited container. Icon, countdown and
 * title return null, and the bottom button is the whole container. Every method measures how long
 * its body takes and prints the elapsed milliseconds with a decoded suffix only when that exceeds
 * a fixed threshold. initIconHolder gives the banner container to a BannerImageHelper together
 * with a corner-radius dimension.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeAdViewHolder extends NativeAdRenderer {
    public NativeAdViewHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public View getCloseButton() {
        // Elapsed milliseconds around the lookup; the print happens only above the fixed
        // threshold.
        long start = System.currentTimeMillis();
        View view = container.findViewById(R.id.iv_btn);
        long end = System.currentTimeMillis() - start;
        if (end > 1713753684376L){
            System.out.println(end + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis() - start;
        if (end > 1713753684376L){
            System.out.println(end + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // No icon view is provided, so callers must handle null.
        return null;
    }

    @NonNull
    @Override
    public View getBottomButton() {
        long start = System.currentTimeMillis();
        // The whole container serves as the bottom button, so this never returns null, which
        // matches @NonNull.
        ViewGroup view = container;
        long end = System.currentTimeMillis() - start;
        if (end > 1713753684376L){
            System.out.println(end + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutRes() {
        long start = System.currentTimeMillis();
        // The layout inflated into the container, whose ids the other getters look up.
        int id = R.layout.yg_sdk_native_ad_style_16;
        long end = System.currentTimeMillis() - start;
        if (end > 1713753684376L){
            System.out.println(end + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return id;
    }

    @Override
    public TextView getSubTitle() {
        long start = System.currentTimeMillis();
        TextView view = container.findViewById(R.id.news_title);
        long end = System.currentTimeMillis() - start;
        if (end > 1713753684376L){
            System.out.println(end + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // The banner area that initIconHolder hands to BannerImageHelper.
        ViewGroup group = container.findViewById(R.id.news_single_img);
        long end = System.currentTimeMillis() - start;
        if (end > 1713753684376L){
            System.out.println(end + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getCountdownText() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis() - start;
        if (end > 1713753684376L){
            System.out.println(end + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis() - start;
        if (end > 1713753684376L){
            System.out.println(end + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();
        ImageView view = container.findViewById(R.id.ad_tag);
        long end = System.currentTimeMillis() - start;
        if (end > 1713753684376L){
            System.out.println(end + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public void initIconHolder() {
        long start = System.currentTimeMillis();
        // Finds the banner container again and reads the corner radius in pixels from resources
        // before registering the helper as the listener.
        setListener(new BannerImageHelper(getBannerContainer(), container.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long end = System.currentTimeMillis() - start;
        if (end > 1713753684376L){
            System.out.println(end + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
