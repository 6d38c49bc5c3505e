/*
 * Saves a script into the WebBridge built by WebBridgeConfig.Options, then asks it through
 * interceptWebRequest and interceptRequest. A null answer leaves the request to the WebView's
 * network fetch, and a response is served from the store.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The offline store behind the WebView interceptor: what it answers, and what it leaves to the network. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeConfigTest {

    /**
     * A minimal WebResourceRequest in which only the URL and method vary; the frame, redirect,
     * gesture and header answers are fixed.
     */
    private static WebResourceRequest request(final String url, final String method) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return method; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void answersWhatItHoldsAndOfflineRefusesTheRest() throws IOException {
        WebBridge bridge = new WebBridgeConfig.Options(RuntimeEnvironment.getApplication()).getWebBridge();
        String page = "https://h5.example.com/app/main.js";
        bridge.saveToCache(page, "var a = 1;");

        // A GET for the saved URL is answered from the store with the saved text.
        WebResourceResponse held = bridge.interceptWebRequest(request(page, "GET"));
        assertEquals("var a = 1;", com.yao.guang.pack.activity.YGSdkWebActivityTest.read(held.getData()));
        assertNull("a POST goes to the network", bridge.interceptWebRequest(request(page, "POST")));

        String other = "https://h5.example.com/app/other.css";
        assertNull("online, what it does not hold goes to the network", bridge.interceptRequest(other));
        // Offline, a URL the store lacks gets a 404 response instead of null.
        bridge.setOfflineMode(true);
        assertEquals(404, bridge.interceptRequest(other).getStatusCode());

        // A 404 for the saved page, where its text came back before, shows the store no longer
        // holds it.
        bridge.reset();
        assertEquals("reset empties the store", 404, bridge.interceptRequest(page).getStatusCode());
    }
}
