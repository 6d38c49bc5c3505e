/*
 * Supplies one banner-ad layout style to AbstractBannerAd by naming its layout resource and
 * answering each view getter, either with a lookup by id inside container or with null for the
 * icon and ad-tag slots. setNativeDate first hands the ad data to the superclass and then fills
 * the small app icon, the second title and the second subtitle from that data. Each overridden
 * method wraps its work in the same elapsed-time check.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class InteractionStyle6View extends AbstractBannerAd {

    /**
     * The container is handed to the superclass, and the getters below search container by id. A
     * lookup only succeeds once container holds a view with that id; otherwise findViewById
     * returns null.
     */
    public InteractionStyle6View(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public View getCloseButton() {
        // The clock is read before and after the lookup so that the elapsed time can be compared
        // below. The same start and stop pattern repeats in every overridden method.
        long startTime = System.currentTimeMillis();

        View view = container.findViewById(R.id.iv_close);

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        // The elapsed milliseconds and a decoded message are printed only when the difference
        // exceeds this fixed threshold. A lookup taking 3 ms stays far below it, so nothing is
        // printed.
        if (executionTime > 1713753684374L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();

        // This style provides no icon view, so the getter returns null and callers must cope with
        // a missing icon.
        ImageView view = null;

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713753684374L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    /**
     * Although this getter is declared non-null, findViewById yields null for an absent id, so the
     * layout from getLayoutRes needs a view with the id bottom_container.
     */
    @Override
    @NonNull
    public View getBottomButton() {
        long startTime = System.currentTimeMillis();

        View view = container.findViewById(R.id.bottom_container);

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713753684374L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public int getLayoutRes() {
        // Supplies the layout resource id for this style; the getters look their ids up inside
        // container.
        long startTime = System.currentTimeMillis();

        int yg_sdk_interction_style_6 = R.layout.yg_sdk_interction_style_6;

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713753684374L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return yg_sdk_interction_style_6;
    }

    @Override
    public TextView getSubTitle() {
        long startTime = System.currentTimeMillis();

        TextView view = container.findViewById(R.id.sub_title);

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713753684374L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();

        ViewGroup view = container.findViewById(R.id.fl_empty_ad_container);

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713753684374L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public TextView getCountdownText() {
        long startTime = System.currentTimeMillis();

        TextView view = container.findViewById(R.id.title);

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713753684374L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public TextView getTitleView2() {
        long startTime = System.currentTimeMillis();

        TextView view = container.findViewById(R.id.sceneAdSdk_count_down_close);

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713753684374L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();

        TextView view = container.findViewById(R.id.tv_view);

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713753684374L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();

        // As in getIconView, no ad-tag image is provided, and null is returned whatever container
        // holds.
        ImageView view = null;

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713753684374L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public ImageView getAdIconView() {
        long startTime = System.currentTimeMillis();

        ImageView view = container.findViewById(R.id.icon);

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713753684374L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    @Override
    public void initIconHolder() {
        // No icon setup happens here; only the timing check runs.
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713753684374L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(BaseAdLoader2<?> data) {
        long startTime = System.currentTimeMillis();

        // The superclass receives the data even when it is null, before this class fills its extra
        // fields.
        super.setNativeDate(data);

        // With null data only the superclass call runs, and the small icon, second title and
        // second subtitle keep their earlier contents.
        if (data != null) {
            // Universal Image Loader fetches the icon URL into iv_app_icon_small with the options
            // from DownloadSetup.getDefaultConfig(). The casts assume these ids name an ImageView
            // and TextViews. A mismatched type throws ClassCastException, and a missing id makes
            // setText throw NullPointerException.
            ImageLoader.getInstance().displayImage(data.getAdIconUrl(), (ImageView) container.findViewById(R.id.iv_app_icon_small), DownloadSetup.getDefaultConfig());
            ((TextView) container.findViewById(R.id.title_2)).setText(data.getAdImageUrl());
            ((TextView) container.findViewById(R.id.sub_title_2)).setText(data.getAdLabel());
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1713753684374L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
