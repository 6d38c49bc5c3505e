/*
 * Operations a page calls on the screen that hosts it: toggling pull-to-refresh, lifecycle,
 * back-press and login-reload handling, showing or hiding loading indicators, exposing ad
 * containers and the Activity, and closing or reloading.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

public interface PageHost {

    void updateTipStatus(int status);

    ViewGroup getNativeAdGroup();

    ViewGroup getBannerContainer();

    void enablePullToRefresh(boolean enable);

    void enableOnResumeOnPause(boolean enable);

    void enableOnBackPressed(boolean enable);

    void enableReloadWhenLogin(boolean enable);

    void close();

    void onRefreshComplete();

    void pullToRefresh();

    Activity getActivity();

    void showLoadingPage();

    void hideLoadingPage();

    void showLoadingDialog();

    void hideLoadingDialog();

    void reload();
}
