/*
 * Builds YGSdkWebActivity and inspects the WebView that it places as the first child of the
 * content view. One test checks that the page URL is loaded. It then checks that, once
 * WebInterceptorManager holds cached HTML for that URL, the screen's WebViewClient answers the
 * request from the cache. The other test checks that scripts pass through
 * WebViewHelper.evaluateScript, and that destroying the activity destroys and detaches the
 * WebView. Each test registers the Robolectric application with AppRuntime first.
 */
package com.yao.guang.pack.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.syvetor.web.view.BaseWebView;

import unnamed.AppRuntime;
import unnamed.WebInterceptorManager;
import unnamed.WebViewHelper;

/** The SDK's H5 screen: its WebView loads the page, and the page's requests are answered by the offline store. */
@RunWith(RobolectricTestRunner.class)
public class YGSdkWebActivityTest {

    /**
     * Reads the stream in 1 KB chunks until read returns no bytes (-1 at end of stream) and
     * decodes the collected bytes as UTF-8; the stream is left open.
     */
    public static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }

    @Test
    public void thePageIsServedOfflineToTheScreensWebView() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        AppRuntime.getInstance().getState().setApplication(app);
        String url = "https://h5.example.com/app/index.html?from=launch";
        Intent intent = new Intent(app, YGSdkWebActivity.class).putExtra(YGSdkWebActivity.EXTRA_URL, url);
        YGSdkWebActivity activity = Robolectric.buildActivity(YGSdkWebActivity.class, intent).setup().get();

        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());

        // The cache is filled after the page load, so the interceptor must consult it at request
        // time rather than at load.
        WebInterceptorManager.getInstance2().saveToCache(url, "<html><body>offline page</body></html>");
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Robolectric does not run the page, so the test calls the client's interception hook
        // directly with the same URL, query string included.
        WebResourceResponse response = client.shouldInterceptRequest(webView, url);
        assertEquals("text/html", response.getMimeType());
        assertEquals("<html><body>offline page</body></html>", read(response.getData()));
    }

    @Test
    public void scriptsRunInThePageAndClosingTheScreenDestroysTheWebView() {
        AppRuntime.getInstance().getState().setApplication(RuntimeEnvironment.getApplication());
        // No EXTRA_URL is given here; the screen still builds its WebView, which is all this test
        // needs.
        ActivityController<YGSdkWebActivity> screen = Robolectric.buildActivity(YGSdkWebActivity.class).setup();
        BaseWebView webView = (BaseWebView) ((ViewGroup) screen.get().findViewById(android.R.id.content)).getChildAt(0);

        WebViewHelper.evaluateScript(webView, "window.onResume()");
        assertEquals("window.onResume()", shadowOf(webView).getLastEvaluatedJavascript());

        screen.destroy();
        assertTrue(shadowOf(webView).wasDestroyCalled());
        // A null parent shows the WebView was also removed from the view tree, not only destroyed.
        assertNull(webView.getParent());
    }
}
