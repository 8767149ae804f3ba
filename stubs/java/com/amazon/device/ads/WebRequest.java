// Stand-in for the Amazon Mobile Ads SDK's internal com.amazon.device.ads.WebRequest: takes what the request
// is built from (tag, method, host, path, secure flag, parameters, raw query) and keeps none of it. It is
// never sent.
package com.amazon.device.ads;

public class WebRequest {
    public enum HttpMethod {
        GET,
        POST
    }

    public static WebRequest c() {
        return new WebRequest();
    }

    public void e(String logTag) {
    }

    public void a(HttpMethod method) {
    }

    public void a(String host) {
    }

    public void b(String path) {
    }

    public void a(boolean secure) {
    }

    public void b(String name, String value) {
    }

    public void d(String rawQuery) {
    }
}
