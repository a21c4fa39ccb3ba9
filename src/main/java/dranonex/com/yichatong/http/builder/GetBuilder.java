/*
 * Collects a URL, headers and query parameters, in any order of calls, and turns them into a GET
 * request wrapped in a RequestCall. url must be set before build.
 */
package dranonex.com.yichatong.http.builder;

import dranonex.com.yichatong.http.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * GET请求：地址、请求头与查询参数
 */
public class GetBuilder {
    private String url;
    /**
     * Keeps headers in insertion order. Adding the same key again replaces the earlier value.
     */
    private final Map<String, String> headers = new LinkedHashMap<>();
    /**
     * Kept by reference, so changes to the map made before build() appear in the request.
     */
    private Map<String, String> params;

    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    public GetBuilder addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public GetBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public RequestCall build() {
        // A null URL, or one HttpUrl cannot parse (for example one without an http or https
        // scheme), fails here with IllegalArgumentException.
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new IllegalArgumentException("unexpected url: " + url);
        }
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build()).get();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        return new RequestCall(builder.build());
    }
}
