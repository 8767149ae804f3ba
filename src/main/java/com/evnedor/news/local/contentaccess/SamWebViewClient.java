package com.evnedor.news.local.contentaccess;

import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Web view client of the gateway's flow pages. A page ends its flow by navigating to an app url
 * (app://loginSuccessful?..., app://createUserSuccessful?..., app://subscribe); that url is not
 * loaded but handed, with its query parameters, to the listener.
 */
public class SamWebViewClient extends WebViewClient {
    private final SamWebViewClient.SamWebViewClientListener listener;
    private final String serviceUrl;
    private final boolean debug;
    private final String tag;

    public SamWebViewClient(SamWebViewClient.SamWebViewClientListener listener, String serviceUrl, boolean debug, String tag) {
        this.listener = listener;
        this.serviceUrl = serviceUrl;
        this.debug = debug;
        this.tag = tag;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!url.startsWith("app://")) {
            return false;
        }
        Uri uri = Uri.parse(url);
        Map<String, String> params = new HashMap<String, String>();
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        if (debug) Log.d(tag, "app url from " + serviceUrl + ": " + url);
        listener.onHandleAppUrl(resultOf(uri.getHost()), params);
        return true;
    }

    private static SamWebViewClient.FireFlyResult resultOf(String host) {
        if ("loginSuccessful".equalsIgnoreCase(host)) return FireFlyResult.LOGGED_IN;
        if ("createUserSuccessful".equalsIgnoreCase(host)) return FireFlyResult.USER_CREATED_AND_LOGGED_IN;
        if ("subscribe".equalsIgnoreCase(host)) return FireFlyResult.SUBSCRIBE_TRIGGERED;
        return FireFlyResult.UNKNOWN;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        listener.onPageLoaded(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        listener.onError(errorCode, description, failingUrl);
    }

    /**
     * What an app url at the end of a flow page reports.
     */
    public enum FireFlyResult {
        LOGGED_IN, USER_CREATED_AND_LOGGED_IN, SUBSCRIBE_TRIGGERED, UNKNOWN
    }

    /**
     * Hears the pages of one flow.
     */
    public interface SamWebViewClientListener {
        void onPageLoaded(WebView view, String url);

        void onHandleAppUrl(SamWebViewClient.FireFlyResult result, Map<String, String> params);

        void onError(int errorCode, String description, String failingUrl);
    }
}
