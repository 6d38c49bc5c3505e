/*
 * Lets Volley send its requests through OkHttp. For each call, performRequest copies the shared
 * client with the request's timeout and copies the Volley and extra headers. It then maps the
 * Volley method code to an OkHttp method and runs the call synchronously. Status, body stream and
 * headers are wrapped into an Apache HttpResponse, the form Volley's HttpStack expects.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpStack;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

public class OkHttpStack implements HttpStack {
    /**
     * Base client; each request derives a copy from it, so the base's settings are shared and
     * never changed.
     */
    private final OkHttpClient client;

    public OkHttpStack(OkHttpClient client) {
        this.client = client;
    }

    /**
     * A null body gives a null RequestBody; otherwise the body is tagged with the request's
     * content type.
     */
    private static RequestBody createRequestBody(Request<?> request) throws AuthFailureError {
        byte[] body = request.getBody();
        if (body == null) {
            return null;
        }
        return RequestBody.create(MediaType.parse(request.getBodyContentType()), body);
    }

    /**
     * Converts OkHttp's protocol enum into an Apache version whose name comes from StringDecoder.
     * An unlisted protocol throws an IllegalAccessError.
     */
    private static ProtocolVersion toProtocolVersion(Protocol protocol) {
        switch (protocol) {
            case HTTP_1_0:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 0);
            case HTTP_1_1:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 1);
            case SPDY_3:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 3, 1);
            case HTTP_2:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 2, 0);
            default:
                throw new IllegalAccessError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The entity wraps the live body stream without buffering it, so the consumer must read and
     * close it. Only the primary media type is set, for example "text" from "text/html".
     */
    private static HttpEntity toHttpEntity(Response response) throws IOException {
        BasicHttpEntity entity = new BasicHttpEntity();
        ResponseBody body = response.body();
        entity.setContent(body.byteStream());
        entity.setContentLength(body.contentLength());
        entity.setContentEncoding(response.header(StringDecoder.decode(new byte[]{}, new byte[]{})));
        if (body.contentType() != null) {
            entity.setContentType(body.contentType().type());
        }
        return entity;
    }

    /**
     * The codes are Volley's Request.Method values: -1 is the legacy GET-or-POST, then 0 GET
     * through 7 PATCH. For -1, a null legacy post body leaves the builder at OkHttp's default GET.
     */
    private static void applyRequestMethod(okhttp3.Request.Builder builder, Request<?> request) throws IOException, AuthFailureError {
        switch (request.getMethod()) {
            case -1:
                byte[] body = request.getPostBody();
                if (body != null) {
                    builder.post(RequestBody.create(MediaType.parse(request.getPostBodyContentType()), body));
                    return;
                }
                return;
            case 0:
                builder.get();
                return;
            case 1:
                builder.post(createRequestBody(request));
                return;
            case 2:
                builder.put(createRequestBody(request));
                return;
            case 3:
                builder.delete();
                return;
            case 4:
                builder.head();
                return;
            case 5:
                // OPTIONS (5) and TRACE (6) go through method() with a decoded name and no body.
                builder.method(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                return;
            case 6:
                builder.method(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                return;
            case 7:
                builder.patch(createRequestBody(request));
                return;
            default:
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
        int timeoutMs = request.getTimeoutMs();
        // newBuilder keeps the base client's pool and settings; the single request timeout, such
        // as 2500 ms, is applied to read, connect and write alike.
        OkHttpClient client = this.client.newBuilder().readTimeout((long) timeoutMs, TimeUnit.MILLISECONDS).connectTimeout((long) timeoutMs, TimeUnit.MILLISECONDS).writeTimeout((long) timeoutMs, TimeUnit.MILLISECONDS).build();
        okhttp3.Request.Builder okHttpRequestBuilder = new okhttp3.Request.Builder();
        // addHeader appends rather than replaces, so a name given by both maps is sent twice, with
        // the extra headers last.
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            okHttpRequestBuilder.addHeader(header.getKey(), header.getValue());
        }
        for (Map.Entry<String, String> header2 : additionalHeaders.entrySet()) {
            okHttpRequestBuilder.addHeader(header2.getKey(), header2.getValue());
        }
        applyRequestMethod(okHttpRequestBuilder, request);
        // The URL passes through HttpStackImpl3.resolveUrl before use; execute blocks the calling
        // thread until the response arrives.
        Response okHttpResponse = client.newCall(okHttpRequestBuilder.url(HttpStackImpl3.resolveUrl(request.getUrl())).build()).execute();
        BasicStatusLine responseStatus = new BasicStatusLine(toProtocolVersion(okHttpResponse.protocol()), okHttpResponse.code(), okHttpResponse.message());
        BasicHttpResponse response = new BasicHttpResponse(responseStatus);
        response.setEntity(toHttpEntity(okHttpResponse));
        Headers responseHeaders = okHttpResponse.headers();
        // Copies headers by index so repeated names each stay as separate headers.
        int size = responseHeaders.size();
        for (int i = 0; i < size; i++) {
            String name = responseHeaders.name(i);
            String value = responseHeaders.value(i);
            if (name != null) {
                response.addHeader(new BasicHeader(name, value));
            }
        }
        return response;
    }
}
