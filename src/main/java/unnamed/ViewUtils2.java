package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils2 {
    public static void removeFromParent(View view) {
        long startTime = System.currentTimeMillis();


        // Returns early for a null or detached view, so calling this twice on the same view does
        // nothing the second time.
        if (view == null || view.getParent() == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;

            if (elapsedTime > 1713753684310L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The cast assumes the parent is a ViewGroup; any other ViewParent throws
        // ClassCastException.
        ViewGroup parent = (ViewGroup) view.getParent();
        parent.removeView(view);

        long elapsedTime = System.currentTimeMillis() - startTime;

        if (elapsedTime > 1713753684310L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void hide(View view) {
        long startTime = System.currentTimeMillis();


        // Visibility is written only when it differs, so a view already GONE gets no setVisibility
        // call; a null view is ignored.
        if (view != null && view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }

        long elapsedTime = System.currentTimeMillis() - startTime;

        if (elapsedTime > 1713753684310L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public static void show(View view) {
        long startTime = System.currentTimeMillis();


        // Same guard as hide: a null or already VISIBLE view is left untouched.
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }

        long elapsedTime = System.currentTimeMillis() - startTime;

        if (elapsedTime > 1713753684310L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
