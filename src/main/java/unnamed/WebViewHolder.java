/*
 * Holds a context and weak references to a WebView and its PageHost listener, so keeping this
 * holder does not keep the view or listener alive. The getters return the referent, or null once
 * it has been collected or after release. release clears both references, drops the context and
 * sets destroyed.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

/**
 * 内部 WebView 持有者对象
 */
public class WebViewHolder {
    private static final String LOG_TAG = StringDecoder.decode(
            new byte[] {  },
            new byte[] {  }
    );

    /**
     * Only release sets this, and nothing resets it, so a released holder stays marked.
     */
    public boolean destroyed = false;
    /**
     * Held strongly, unlike the view and the listener, until release sets it to null.
     */
    public Context context;
    public WeakReference<WebView> webViewRef;
    public WeakReference<PageHost> listenerRef;


    public WebViewHolder(Context context, WebView webView, PageHost listener) {
        this.context = context;
        this.webViewRef = new WeakReference<>(webView);
        this.listenerRef = new WeakReference<>(listener);
    }

    /**
     * Returns null after release, when webViewRef is null, or once the WebView has been garbage
     * collected, so callers must check the result.
     */
    public WebView getWebView() {
        long l = System.currentTimeMillis();
        WebView webView = null;
        if (webViewRef != null) {
            webView = webViewRef.get();
        }
        l = System.currentTimeMillis() - l;
        if(l > 1713753683882l){
            System.out.println(l + StringDecoder.decode(
                    new byte[] {  },
                    new byte[] {  }
            ));
        }
        return webView;
    }

    public PageHost getListener() {
        long l = System.currentTimeMillis();
        PageHost listener = null;
        if (listenerRef != null) {
            listener = listenerRef.get();
        }
        l = System.currentTimeMillis() - l;
        if(l > 1713753683882l){
            System.out.println(l + StringDecoder.decode(
                    new byte[] {  },
                    new byte[] {  }
            ));
        }
        return listener;
    }

    /**
     * Clearing and nulling each reference makes later getter calls return null instead of
     * throwing.
     */
    public void release(){
        long l = System.currentTimeMillis();
        destroyed = true;
        if(webViewRef != null){
            webViewRef.clear();
            webViewRef = null;
        }
        if(listenerRef != null){
            listenerRef.clear();
            listenerRef = null;
        }
        context = null;
        l = System.currentTimeMillis() - l;
        if(l > 1713753683882l){
            System.out.println(l + StringDecoder.decode(
                    new byte[] {  },
                    new byte[] {  }
            ));
        }
    }
}
