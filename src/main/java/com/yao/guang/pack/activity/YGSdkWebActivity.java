/*
 * Each request the page makes is offered to the shared interceptor first, and each link the page
 * follows goes to WebViewHelper. The interceptor is also told when a page finishes. The WebView is
 * handed back to WebViewHelper for teardown when the screen is destroyed.
 */
package com.yao.guang.pack.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syvetor.web.view.BaseWebView;

import unnamed.DebugFlags;
import unnamed.WebBridgeConfig;
import unnamed.WebInterceptorManager;
import unnamed.WebViewHelper;

/**
 * The SDK's H5 page screen: it loads the url of its intent in a {@link BaseWebView}, set up by
 * {@link WebViewHelper}; the page's resources are asked of the offline interceptor ({@link WebInterceptorManager})
 * first, and other links are handed to {@link WebViewHelper#openUrl}.
 */
public class YGSdkWebActivity extends Activity {
    public static final String EXTRA_URL = "url";

    private BaseWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The interceptor is given this activity's options before any url is loaded, so the first
        // page's requests already go through it.
        final WebInterceptorManager interceptor = WebInterceptorManager.getInstance2();
        interceptor.setProvider(new WebBridgeConfig.Options(this));
        webView = new BaseWebView(this);
        setContentView(webView);
        WebViewHelper.setupWebView(this, webView, DebugFlags.isDebug());
        // Set after setupWebView, so this client takes the place of any client the helper
        // installed.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return interceptor.interceptWebRequest(request);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return interceptor.interceptRequest(url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A true result keeps the WebView from loading the url; false lets it load in this
                // view.
                return WebViewHelper.openUrl(YGSdkWebActivity.this, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Lets the interceptor act on each finished page, such as after a redirect.
                interceptor.notifyPageFinished(view, url);
            }
        });
        String url = getIntent().getStringExtra(EXTRA_URL);
        // With a missing or empty url, nothing is loaded and the screen stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is torn down before super.onDestroy, and the field is cleared so the
        // activity no longer holds it.
        WebViewHelper.destroyWebView(webView);
        webView = null;
        super.onDestroy();
    }
}
