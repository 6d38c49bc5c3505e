/*
 * Maps an ad layout's child views to the slots AbstractBannerAd asks for. Each getter looks up one
 * id in rootView, so it is useful only after rootView holds the layout from getLayoutRes.
 * findViewById returns null for an id the layout lacks, and each cast assumes the id belongs to
 * the expected widget type. setNativeDate lets the base class bind the ad's data first and then
 * loads the ad's image into the icon view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeInteractionAdView3 extends AbstractBannerAd {

    public NativeInteractionAdView3(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /**
     * The constant 1 is reported to the base class, which decides what this style value selects.
     */
    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        try {
            return 1;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684372l) {
                System.out.println(elapsed + "" + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returned as a plain View with no cast, so any widget type in the layout works as the close
     * button.
     */
    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        try {
            return rootView.findViewById(R.id.naive_interction_ad_close_btn);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684372l) {
                System.out.println(elapsed + "" + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getCountdownText() {
        long startTime = System.currentTimeMillis();
        try {
            // The cast throws ClassCastException if the layout gives this id to something other
            // than a TextView.
            return (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684372l) {
                System.out.println(elapsed + "" + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        try {
            // The icon lives at banner_2, which is separate from little_icon used by
            // getAdIconView. setNativeDate loads the ad image into this view.
            return (ImageView) rootView.findViewById(R.id.banner_2);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684372l) {
                System.out.println(elapsed + "" + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        try {
            return (TextView) rootView.findViewById(R.id.title);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684372l) {
                System.out.println(elapsed + "" + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Uses the same id as getBottomButton, so the second title and the bottom button are one view.
     * Text set through this TextView becomes the button's label.
     */
    @Override
    public TextView getTitleView2() {
        long startTime = System.currentTimeMillis();
        try {
            return (TextView) rootView.findViewById(R.id.btn);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684372l) {
                System.out.println(elapsed + "" + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The subtitle is the des view of the layout.
     */
    @Override
    public TextView getSubTitle() {
        long startTime = System.currentTimeMillis();
        try {
            return (TextView) rootView.findViewById(R.id.des);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684372l) {
                System.out.println(elapsed + "" + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Must be an ImageView in the layout, or the cast fails.
     */
    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        try {
            return (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684372l) {
                System.out.println(elapsed + "" + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The container must be a ViewGroup subclass in the layout so that the base class can add
     * children to it.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        try {
            return (ViewGroup) rootView.findViewById(R.id.banner_container);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684372l) {
                System.out.println(elapsed + "" + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @NonNull
    @Override
    public View getBottomButton() {
        long startTime = System.currentTimeMillis();
        try {
            return rootView.findViewById(R.id.btn);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684372l) {
                System.out.println(elapsed + "" + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * A small icon separate from getIconView's banner_2, so the two can show different images.
     */
    @Override
    public ImageView getAdIconView() {
        long startTime = System.currentTimeMillis();
        try {
            return (ImageView) rootView.findViewById(R.id.little_icon);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684372l) {
                System.out.println(elapsed + "" + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * super runs first so the base class binds the ad's data before the image is loaded. A new
     * ImageLoadCallback is made on every call, and none is made when the layout has no icon view.
     */
    @Override
    public void setNativeDate(BaseAdLoader2<?> ad) {
        long startTime = System.currentTimeMillis();
        try {
            super.setNativeDate(ad);

            ImageView iconView = getIconView();
            if (iconView != null) {
                new ImageLoadCallback(iconView).onResult(ad);
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684372l) {
                System.out.println(elapsed + "" + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Every id looked up above must exist in this layout with the matching widget type, so
     * replacing the layout means keeping those ids.
     */
    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        try {
            return R.layout.yg_sdk_interction_style_4;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713753684372l) {
                System.out.println(elapsed + "" + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
