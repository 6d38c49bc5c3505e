/*
 * Wraps another NativeAdLayout so that its root view sits inside a NativeAdContainer from the
 * com.qq.e native ad library. The constructor splices that container into the view tree where the
 * delegate's container used to be. After that, getContainer returns the new outer container, while
 * every other getter and setter is passed straight to the delegate. The delegate's container must
 * already exist when the wrapper is built, because the constructor reads it and moves it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class NativeAdContainerWrapper  implements NativeAdLayout {

    /**
     * Layout that supplies every view and setting except the outer container; the wrapper never
     * replaces it.
     */
    public final NativeAdLayout delegate;
    /**
     * Outer view created once in the constructor; it always holds the delegate's container as a
     * child.
     */
    public final NativeAdContainer adContainer;

    public NativeAdContainerWrapper(NativeAdLayout delegate) {
        this.delegate = delegate;

        // Read before anything is moved, so that its parent, index and layout params still
        // describe its original place in the tree.
        ViewGroup container = delegate.getContainer();
        // 设置容器
        adContainer = new NativeAdContainer(container.getContext());
        // When the container is not yet attached, no splice is needed; the new container stays
        // detached until the caller adds what getContainer returns.
        if (container.getParent() != null) {
            ViewGroup parent = (ViewGroup) container.getParent();
            // The index is taken before removal, so the wrapper lands in the same sibling slot.
            // For example, a container at index 2 of its parent is replaced by adContainer at
            // index 2.
            int index = parent.indexOfChild(container);
            parent.removeView(container);
            // The original layout params move to the wrapper, so it takes the space the container
            // used to occupy.
            parent.addView(adContainer, index, container.getLayoutParams());
            // The inner container then fills the wrapper instead of keeping its old size rules.
            container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // An Android view may have only one parent, so this add comes after the removal above;
        // otherwise an attached container would make addView throw.
        adContainer.addView(container);
    }

    @Override
    public void setNativeDate(BaseAdLoader2<?> vhd) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.setNativeDate(vhd);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684588L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public <T extends ViewGroup> T getContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        NativeAdContainer container = adContainer;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684588L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Unchecked cast; a caller that asks for a ViewGroup type that NativeAdContainer is not an
        // instance of gets a ClassCastException where the result is used.
        return (T) container;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = delegate.getTitleView();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684588L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getSubTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = delegate.getSubTitle();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684588L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getBottomButton() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = delegate.getBottomButton();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684588L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = delegate.getIconView();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684588L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup bannerContainer = delegate.getBannerContainer();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684588L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public TextView getCountdownText() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = delegate.getCountdownText();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684588L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = delegate.getAdTagView();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684588L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = delegate.getAdIconView();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684588L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setCloseVisible(boolean visible) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.setCloseVisible(visible);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684588L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setIconVisible(boolean visible) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.setIconVisible(visible);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684588L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setTagVisible(boolean visible) {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.setTagVisible(visible);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684588L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = delegate.getCloseButton();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684588L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public Context getContext() {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = delegate.getContext();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684588L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    @Override
    public int getLayoutRes() {
        long currentTimeMillis = System.currentTimeMillis();
        int layoutRes = delegate.getLayoutRes();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713753684588L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }
}
