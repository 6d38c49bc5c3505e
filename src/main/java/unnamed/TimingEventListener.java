/*
 * Reports each stage of an OkHttp call to TimerRegistry, keyed by the call's request URL. The
 * Factory from get() builds a fresh listener for every Call, so the single callUrl field belongs
 * to one call only. callStart must run first to fill that field, and OkHttp fires it before any
 * other event. Each later hook forwards callUrl to its own TimerRegistry method as OkHttp reaches
 * each stage: DNS, connect, TLS, request headers and body, response headers and body, then callEnd
 * or callFailed. Connection acquire, connection release and connect failure reach only the base
 * class.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Holds per-call state, so one instance must not be shared between calls; if it were, one call's
 * callStart would overwrite the URL that another call's later hooks report.
 */
public class TimingEventListener extends EventListener {

    // URL of the call, set when the call starts
    private String callUrl;

    /**
     * Builds a new anonymous Factory each time it is called; hand the result to
     * OkHttpClient.Builder.eventListenerFactory so that every call gets its own listener.
     */
    public static Factory get() {
        long currentTimeMillis = System.currentTimeMillis();
        Factory factory = new Factory() {

            @Override
            public EventListener create(Call call) {
                // Returns a new listener per call rather than a shared one, which is what keeps
                // callUrl isolated to a single call.
                long currentTimeMillis = System.currentTimeMillis();
                TimingEventListener timingEventListener = new TimingEventListener();
                long currentTimeMillisEnd = System.currentTimeMillis();
                currentTimeMillisEnd = currentTimeMillisEnd - currentTimeMillis;
                if(currentTimeMillisEnd > 1713753683907L){
                    System.out.println(currentTimeMillisEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return timingEventListener;
            }
        };
        long currentTimeMillisEnd = System.currentTimeMillis();
        currentTimeMillisEnd = currentTimeMillisEnd - currentTimeMillis;
        if(currentTimeMillisEnd > 1713753683907L){
            System.out.println(currentTimeMillisEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return factory;
    }

    /**
     * Last event of a successful call; OkHttp fires either this or callFailed, so in normal flow a
     * URL reaches expire or recycle but not both.
     */
    @Override
    public void callEnd(Call call) {
        long currentTimeMillis = System.currentTimeMillis();
        super.callEnd(call);
        TimerRegistry.expire(this.callUrl);
        long currentTimeMillisEnd = System.currentTimeMillis();
        currentTimeMillisEnd = currentTimeMillisEnd - currentTimeMillis;
        if(currentTimeMillisEnd > 1713753683907L){
            System.out.println(currentTimeMillisEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ends a call that failed with ioe; the URL goes to recycle instead of expire, so the two
     * outcomes take separate registry paths.
     */
    @Override
    public void callFailed(Call call, IOException ioe) {
        long currentTimeMillis = System.currentTimeMillis();
        super.callFailed(call, ioe);
        TimerRegistry.recycle(this.callUrl);
        long currentTimeMillisEnd = System.currentTimeMillis();
        currentTimeMillisEnd = currentTimeMillisEnd - currentTimeMillis;
        if(currentTimeMillisEnd > 1713753683907L){
            System.out.println(currentTimeMillisEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void callStart(Call call) {
        long currentTimeMillis = System.currentTimeMillis();
        super.callStart(call);
        // The full URL string, query included, becomes the key for every later registry call; two
        // calls in flight to the same URL therefore hand TimerRegistry the same key.
        this.callUrl = call.request().url().toString();
        // Must stay after the assignment above, since mute receives callUrl; swapping the two
        // lines would pass null, because a fresh listener has no URL yet.
        TimerRegistry.mute(this.callUrl);
        long currentTimeMillisEnd = System.currentTimeMillis();
        currentTimeMillisEnd = currentTimeMillisEnd - currentTimeMillis;
        if(currentTimeMillisEnd > 1713753683907L){
            System.out.println(currentTimeMillisEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        long currentTimeMillis = System.currentTimeMillis();
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        TimerRegistry.activate(this.callUrl);
        long currentTimeMillisEnd = System.currentTimeMillis();
        currentTimeMillisEnd = currentTimeMillisEnd - currentTimeMillis;
        if(currentTimeMillisEnd > 1713753683907L){
            System.out.println(currentTimeMillisEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Not reported to the registry; OkHttp may retry another route after this, firing connectStart
     * again for the same call, so stop can run more than once per URL.
     */
    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        long currentTimeMillis = System.currentTimeMillis();
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        long currentTimeMillisEnd = System.currentTimeMillis();
        currentTimeMillisEnd = currentTimeMillisEnd - currentTimeMillis;
        if(currentTimeMillisEnd > 1713753683907L){
            System.out.println(currentTimeMillisEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fires only when OkHttp opens a new socket; a call served by a pooled connection skips this
     * and connectEnd, so stop and activate may never run for it.
     */
    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        long currentTimeMillis = System.currentTimeMillis();
        super.connectStart(call, inetSocketAddress, proxy);
        TimerRegistry.stop(this.callUrl);
        long currentTimeMillisEnd = System.currentTimeMillis();
        currentTimeMillisEnd = currentTimeMillisEnd - currentTimeMillis;
        if(currentTimeMillisEnd > 1713753683907L){
            System.out.println(currentTimeMillisEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fires for pooled and new connections alike, and forwards nothing to the registry.
     */
    @Override
    public void connectionAcquired(Call call, Connection connection) {
        long currentTimeMillis = System.currentTimeMillis();
        super.connectionAcquired(call, connection);
        long currentTimeMillisEnd = System.currentTimeMillis();
        currentTimeMillisEnd = currentTimeMillisEnd - currentTimeMillis;
        if(currentTimeMillisEnd > 1713753683907L){
            System.out.println(currentTimeMillisEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like connectionAcquired, forwards nothing to the registry.
     */
    @Override
    public void connectionReleased(Call call, Connection connection) {
        long currentTimeMillis = System.currentTimeMillis();
        super.connectionReleased(call, connection);
        long currentTimeMillisEnd = System.currentTimeMillis();
        currentTimeMillisEnd = currentTimeMillisEnd - currentTimeMillis;
        if(currentTimeMillisEnd > 1713753683907L){
            System.out.println(currentTimeMillisEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Follows dnsStart for the same host lookup, so resume comes after finish for a given URL;
     * both are skipped when a pooled connection is reused.
     */
    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        long currentTimeMillis = System.currentTimeMillis();
        super.dnsEnd(call, domainName, inetAddressList);
        TimerRegistry.resume(this.callUrl);
        long currentTimeMillisEnd = System.currentTimeMillis();
        currentTimeMillisEnd = currentTimeMillisEnd - currentTimeMillis;
        if(currentTimeMillisEnd > 1713753683907L){
            System.out.println(currentTimeMillisEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs before any connect event when a new route must be resolved; domainName is not
     * forwarded, only the call's URL.
     */
    @Override
    public void dnsStart(Call call, String domainName) {
        long currentTimeMillis = System.currentTimeMillis();
        super.dnsStart(call, domainName);
        TimerRegistry.finish(this.callUrl);
        long currentTimeMillisEnd = System.currentTimeMillis();
        currentTimeMillisEnd = currentTimeMillisEnd - currentTimeMillis;
        if(currentTimeMillisEnd > 1713753683907L){
            System.out.println(currentTimeMillisEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Pairs with requestBodyStart; byteCount is not forwarded, so the registry sees only that the
     * body finished.
     */
    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        long currentTimeMillis = System.currentTimeMillis();
        super.requestBodyEnd(call, byteCount);
        TimerRegistry.show(this.callUrl);
        long currentTimeMillisEnd = System.currentTimeMillis();
        currentTimeMillisEnd = currentTimeMillisEnd - currentTimeMillis;
        if(currentTimeMillisEnd > 1713753683907L){
            System.out.println(currentTimeMillisEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Request body events fire only for requests that carry a body, so a plain GET never reaches
     * pause or show.
     */
    @Override
    public void requestBodyStart(Call call) {
        long currentTimeMillis = System.currentTimeMillis();
        super.requestBodyStart(call);
        TimerRegistry.pause(this.callUrl);
        long currentTimeMillisEnd = System.currentTimeMillis();
        currentTimeMillisEnd = currentTimeMillisEnd - currentTimeMillis;
        if(currentTimeMillisEnd > 1713753683907L){
            System.out.println(currentTimeMillisEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fires for every exchange, after dismiss from requestHeadersStart; request is not forwarded.
     */
    @Override
    public void requestHeadersEnd(Call call, Request request) {
        long currentTimeMillis = System.currentTimeMillis();
        super.requestHeadersEnd(call, request);
        TimerRegistry.refresh(this.callUrl);
        long currentTimeMillisEnd = System.currentTimeMillis();
        currentTimeMillisEnd = currentTimeMillisEnd - currentTimeMillis;
        if(currentTimeMillisEnd > 1713753683907L){
            System.out.println(currentTimeMillisEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * First request-side event once a connection is in hand; comes after connectEnd or
     * connectionAcquired and before any body event.
     */
    @Override
    public void requestHeadersStart(Call call) {
        long currentTimeMillis = System.currentTimeMillis();
        super.requestHeadersStart(call);
        TimerRegistry.dismiss(this.callUrl);
        long currentTimeMillisEnd = System.currentTimeMillis();
        currentTimeMillisEnd = currentTimeMillisEnd - currentTimeMillis;
        if(currentTimeMillisEnd > 1713753683907L){
            System.out.println(currentTimeMillisEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fires only once the response body is fully read or closed; a caller that leaves the body
     * open never triggers clear, nor callEnd after it.
     */
    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        long currentTimeMillis = System.currentTimeMillis();
        super.responseBodyEnd(call, byteCount);
        TimerRegistry.clear(this.callUrl);
        long currentTimeMillisEnd = System.currentTimeMillis();
        currentTimeMillisEnd = currentTimeMillisEnd - currentTimeMillis;
        if(currentTimeMillisEnd > 1713753683907L){
            System.out.println(currentTimeMillisEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs after reset from responseHeadersEnd, so start always follows hide and reset for the
     * same response.
     */
    @Override
    public void responseBodyStart(Call call) {
        long currentTimeMillis = System.currentTimeMillis();
        super.responseBodyStart(call);
        TimerRegistry.start(this.callUrl);
        long currentTimeMillisEnd = System.currentTimeMillis();
        currentTimeMillisEnd = currentTimeMillisEnd - currentTimeMillis;
        if(currentTimeMillisEnd > 1713753683907L){
            System.out.println(currentTimeMillisEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports completion of response headers; response itself is not forwarded.
     */
    @Override
    public void responseHeadersEnd(Call call, Response response) {
        long currentTimeMillis = System.currentTimeMillis();
        super.responseHeadersEnd(call, response);
        TimerRegistry.reset(this.callUrl);
        long currentTimeMillisEnd = System.currentTimeMillis();
        currentTimeMillisEnd = currentTimeMillisEnd - currentTimeMillis;
        if(currentTimeMillisEnd > 1713753683907L){
            System.out.println(currentTimeMillisEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * First response-side event; for a request with a body it comes after show from
     * requestBodyEnd.
     */
    @Override
    public void responseHeadersStart(Call call) {
        long currentTimeMillis = System.currentTimeMillis();
        super.responseHeadersStart(call);
        TimerRegistry.hide(this.callUrl);
        long currentTimeMillisEnd = System.currentTimeMillis();
        currentTimeMillisEnd = currentTimeMillisEnd - currentTimeMillis;
        if(currentTimeMillisEnd > 1713753683907L){
            System.out.println(currentTimeMillisEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Closes the TLS stage opened by secureConnectStart; handshake details are not forwarded.
     */
    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        long currentTimeMillis = System.currentTimeMillis();
        super.secureConnectEnd(call, handshake);
        TimerRegistry.update(this.callUrl);
        long currentTimeMillisEnd = System.currentTimeMillis();
        currentTimeMillisEnd = currentTimeMillisEnd - currentTimeMillis;
        if(currentTimeMillisEnd > 1713753683907L){
            System.out.println(currentTimeMillisEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * TLS events fire only for HTTPS URLs on a new connection, so plain HTTP calls never reach
     * unmute or update.
     */
    @Override
    public void secureConnectStart(Call call) {
        long currentTimeMillis = System.currentTimeMillis();
        super.secureConnectStart(call);
        TimerRegistry.unmute(this.callUrl);
        long currentTimeMillisEnd = System.currentTimeMillis();
        currentTimeMillisEnd = currentTimeMillisEnd - currentTimeMillis;
        if(currentTimeMillisEnd > 1713753683907L){
            System.out.println(currentTimeMillisEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
