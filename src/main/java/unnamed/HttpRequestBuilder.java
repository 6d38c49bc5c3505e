/*
 * Mutable, chainable holder for an HTTP request's URL, method (default "GET"), headers and params.
 * Each setter returns this, so calls can be chained. The header and param getters lazily create an
 * empty HashMap, so callers can add entries directly. The setters keep the given map reference
 * itself, so later changes to that map show up here.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class HttpRequestBuilder {
    private String url;
    private String method = "GET";

    private Map<String, String> headers;

    private Map<String, String> params;

    public HttpRequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public HttpRequestBuilder setParams(
            Map<String, String> params) {
        this.params = params;
        return this;
    }

    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        if (headers == null) {
            headers = new HashMap<>();
        }
        return headers;
    }

    public HttpRequestBuilder setMethod(String method) {
        this.method = method;
        return this;
    }

    /**
     * After setParams(null), the next getParams call replaces null with a fresh empty map;
     * getHeaders works the same way.
     */
    public Map<String, String> getParams() {
        if (params == null) {
            params = new HashMap<>();
        }
        return params;
    }

    public HttpRequestBuilder setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }
}
