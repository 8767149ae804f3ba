// Stand-in for the Amazon Mobile Ads SDK's internal com.amazon.device.ads.WebRequest: keeps what the request
// is built from (tag, method, host, path, secure flag, parameters, raw query). It is never sent.
package com.amazon.device.ads;

import java.util.LinkedHashMap;

public class WebRequest {
    public enum HttpMethod {
        GET,
        POST
    }

    public String logTag;
    public HttpMethod method = HttpMethod.GET;
    public String host;
    public String path;
    public boolean secure;
    public final LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
    public String rawQuery;

    public static WebRequest c() {
        return new WebRequest();
    }

    public void e(String logTag) {
        this.logTag = logTag;
    }

    public void a(HttpMethod method) {
        this.method = method;
    }

    public void a(String host) {
        this.host = host;
    }

    public void b(String path) {
        this.path = path;
    }

    public void a(boolean secure) {
        this.secure = secure;
    }

    public void b(String name, String value) {
        params.put(name, value);
    }

    public void d(String rawQuery) {
        this.rawQuery = rawQuery;
    }
}
