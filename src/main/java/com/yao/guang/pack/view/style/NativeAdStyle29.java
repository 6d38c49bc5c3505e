/*
 * Maps the renderer's getters onto the views of the style-29 layout, mostly by looking up an id
 * inside container, and adds four app-detail fields that are shown as one joined line. Each setter
 * stores its value and builds that line again at once. The setters can therefore be called in any
 * order and any subset, and the line always holds the non-empty fields set so far.
 */
package com.yao.guang.pack.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

import unnamed.BannerImageHelper;
import unnamed.NativeAdRenderer;

/** Native style 57: a download ad with the app's details (version, developer, privacy policy and permissions), as its source gives them. */
public class NativeAdStyle29 extends NativeAdRenderer {

    public NativeAdStyle29(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.yg_sdk_native_ad_style_29;
    }

    @Override
    public View getCloseButton() {
        return container.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getIconView() {
        // Returns null under this getter; the layout's icon view is returned by getAdIconView
        // instead.
        return null;
    }

    @NonNull
    @Override
    public View getBottomButton() {
        // Returns the same view as getSubTitle: the tv_ad_btn TextView serves as both the button
        // and its label.
        return container.findViewById(R.id.tv_ad_btn);
    }

    /** The ad's title. */
    @Override
    public TextView getCountdownText() {
        return container.findViewById(R.id.tv_ad_title);
    }

    /** The ad's description. */
    @Override
    public TextView getTitleView() {
        return container.findViewById(R.id.tv_ad_desc);
    }

    /** The button's text. */
    @Override
    public TextView getSubTitle() {
        return container.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return container.findViewById(R.id.fl_ad_img);
    }

    @Override
    public ImageView getAdTagView() {
        return container.findViewById(R.id.iv_tag);
    }

    @Override
    public void initIconHolder() {
        // Passes a BannerImageHelper bound to the fl_ad_img container to setListener.
        setListener(new BannerImageHelper(getBannerContainer()));
    }

    @Override
    public ImageView getAdIconView() {
        return container.findViewById(R.id.iv_ad_icon);
    }

    /**
     * All four start as null and stay out of the line until set to a non-empty value.
     */
    private String versionName;
    private String authorName;
    private String privacyUrl;
    private String permissionsUrl;

    public void setVersionName(String versionName) {
        this.versionName = versionName;
        showAppInfo();
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
        showAppInfo();
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
        showAppInfo();
    }

    public void setPermissionsUrl(String permissionsUrl) {
        this.permissionsUrl = permissionsUrl;
        showAppInfo();
    }

    /** The app's details in one line, those that are known. */
    private void showAppInfo() {
        StringBuilder info = new StringBuilder();
        // Uses a fixed order: version, developer, privacy, permissions. For example, version "2.1"
        // and permissions "p" with the other two empty give "2.1 | p".
        for (String part : new String[]{versionName, authorName, privacyUrl, permissionsUrl}) {
            if (part != null && !part.isEmpty()) {
                // The separator goes only before a part that follows another, so the line never
                // starts or ends with " | ".
                info.append(info.length() > 0 ? " | " : "").append(part);
            }
        }
        TextView infoView = container.findViewById(R.id.tv_app_info);
        infoView.setText(info);
        // When no part is non-empty the line is set to GONE, which also frees its space in the
        // layout.
        infoView.setVisibility(info.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
