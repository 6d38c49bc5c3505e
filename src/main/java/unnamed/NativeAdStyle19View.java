/*
 * Describes one native ad style to the base NativeAdRenderer: which layout resource to use and
 * which child views of container fill each role. Roles found by id come from container through
 * findViewById, which returns null when the id is absent, and getters that return null supply no
 * view for that role. initIconHolder builds a BannerImageHelper over the banner container with a
 * corner radius from resources and installs it with setListener. Each method records the time on
 * entry and prints the elapsed time with a decoded suffix only when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeAdStyle19View extends NativeAdRenderer {

    public NativeAdStyle19View(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public View getCloseButton() {
        long fv0 = System.currentTimeMillis();
        long t = System.currentTimeMillis() - fv0;
        if (t > 1713753684377L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long fv0 = System.currentTimeMillis();
        long t = System.currentTimeMillis() - fv0;
        if (t > 1713753684377L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getBottomButton() {
        long fv0 = System.currentTimeMillis();
        // try/finally lets the timing check run after the return value is already computed,
        // without changing what is returned.
        try {
            // The whole container is used as the bottom button, so this never returns null, which
            // matches @NonNull.
            return container;
        } finally {
            long t = System.currentTimeMillis() - fv0;
            if (t > 1713753684377L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int getLayoutRes() {
        long fv0 = System.currentTimeMillis();
        try {
            // Layout for this style; the ids looked up in the other getters (fl_ad_img,
            // tv_ad_title, iv_tag) are expected in it.
            return R.layout.yg_sdk_native_ad_style_19;
        } finally {
            long t = System.currentTimeMillis() - fv0;
            if (t > 1713753684377L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getSubTitle() {
        long fv0 = System.currentTimeMillis();
        long t = System.currentTimeMillis() - fv0;
        if (t > 1713753684377L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long fv0 = System.currentTimeMillis();
        try {
            // The banner image area; initIconHolder depends on this lookup for the helper it
            // builds.
            return container.findViewById(R.id.fl_ad_img);
        } finally {
            long t = System.currentTimeMillis() - fv0;
            if (t > 1713753684377L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getCountdownText() {
        long fv0 = System.currentTimeMillis();
        try {
            // The countdown role gets the view with id tv_ad_title, while getTitleView returns
            // null, so the title view slot in the layout is used for countdown text.
            return container.findViewById(R.id.tv_ad_title);
        } finally {
            long t = System.currentTimeMillis() - fv0;
            if (t > 1713753684377L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getTitleView() {
        long fv0 = System.currentTimeMillis();
        long t = System.currentTimeMillis() - fv0;
        if (t > 1713753684377L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long fv0 = System.currentTimeMillis();
        try {
            return container.findViewById(R.id.iv_tag);
        } finally {
            long t = System.currentTimeMillis() - fv0;
            if (t > 1713753684377L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getAdIconView() {
        long fv0 = System.currentTimeMillis();
        long t = System.currentTimeMillis() - fv0;
        if (t > 1713753684377L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initIconHolder() {
        long fv0 = System.currentTimeMillis();
        // getDimensionPixelSize converts the dimension to whole pixels for the helper.
        int cornerRadius = getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
        // getBannerContainer is called here, so container must already hold fl_ad_img, otherwise
        // the helper receives null.
        BannerImageHelper helper = new BannerImageHelper(
                getBannerContainer(),
                cornerRadius
        );
        setListener(helper);
        long t = System.currentTimeMillis() - fv0;
        if (t > 1713753684377L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
