/*
 * A native ad for the tests, built on BaseAdLoader2 over a plain Object. It answers with fixed
 * texts, no icon or label, and the image URLs given when it is built. Each view the ad is given
 * through onViewsAttached is kept in clickViews, and a click on it calls scheduleClickedNotify.
 * The CountingListener handed to the base class is also kept, so a test can read its counts. The
 * static shows method searches a view tree for a visible TextView that holds a given text.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** A native ad as a source hands it on: its texts and images, and the views it registers for clicks. */
class NativeAdSample extends BaseAdLoader2<Object> {
    /**
     * The fixed texts that getAdTitle, getAdSubtitle and getAdButtonText return, so that shows()
     * can look for them in a rendered ad.
     */
    static final String TITLE = "An ad title";
    static final String DESCRIPTION = "An ad description";
    static final String BUTTON = "Open it";
    /**
     * A fixed-size list over the constructor's array; it is empty when the ad is built with no
     * URLs.
     */
    final List<String> images;
    /**
     * Grows on each onViewsAttached call and is never cleared, so views attached twice appear
     * twice.
     */
    final List<View> clickViews = new ArrayList<>();
    /**
     * The same instance the base class was given, kept here so that its counters can be read.
     */
    final CountingListener listener;

    NativeAdSample(String... images) {
        this(new CountingListener(), images);
    }

    /**
     * A field can't be set before super() runs, so the public constructor makes the listener once
     * and passes it here, where it goes both to the base class and to the field.
     */
    private NativeAdSample(CountingListener listener, String... images) {
        super(new Object(), listener);
        this.listener = listener;
        this.images = Arrays.asList(images);
    }

    @Override
    public void onViewsAttached(ViewGroup adView, List<View> views) {
        // Any click listener the views already had is replaced by the one set here.
        clickViews.addAll(views);
        for (View view : views) {
            view.setOnClickListener(v -> scheduleClickedNotify());
        }
    }

    @Override
    public View createAdView() {
        // The ad makes no view of its own.
        return null;
    }

    @Override
    public void refresh() {
    }

    @Override
    public boolean isAdValid() {
        return true;
    }

    @Override
    public String getAdTitle() {
        return TITLE;
    }

    @Override
    public String getAdSubtitle() {
        return DESCRIPTION;
    }

    @Override
    public List<String> getImageUrls() {
        // Returns the constructor's list itself unless it is empty.
        return images.isEmpty() ? Collections.emptyList() : images;
    }

    @Override
    public String getAdImageUrl() {
        // The first URL serves as the main image: ("a", "b") gives "a", and no URLs give null.
        return images.isEmpty() ? null : images.get(0);
    }

    @Override
    public String getAdIconUrl() {
        return null;
    }

    @Override
    public String getAdLabel() {
        return null;
    }

    @Override
    public String getAdButtonText() {
        return BUTTON;
    }

    @Override
    public int getIconRes() {
        return 0;
    }

    /** Whether the view, or a view in it, shows the text. */
    static boolean shows(View view, String text) {
        // contentEquals compares only the characters, so a styled text still matches. Only this
        // view's own visibility is read: a VISIBLE TextView inside a GONE parent still counts as
        // shown.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.getVisibility() == View.VISIBLE;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first over the children, stopping at the first match.
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Counts clicks and closes only; every other callback does nothing.
     */
    static class CountingListener implements AdListener {
        int clicked;
        int closed;

        @Override
        public void onAdClicked() {
            clicked++;
        }

        @Override
        public void onAdClosed() {
            closed++;
        }

        @Override
        public void onAdLoaded() {
        }

        @Override
        public void onAdStarted() {
        }

        @Override
        public void onAdShown() {
        }

        @Override
        public void onAdCompleted() {
        }

        @Override
        public void onAdFailed(String error) {
        }

        @Override
        public void onAdRequested() {
        }

        @Override
        public void onSkippedVideo() {
        }

        @Override
        public void onAdRewarded() {
        }
    }
}
