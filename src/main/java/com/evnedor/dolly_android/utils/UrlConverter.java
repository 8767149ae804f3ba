/*
 * Replaces every ".com/story/" in the URL with ".com/wlna/"; other URLs pass through unchanged.
 */
package com.evnedor.dolly_android.utils;

public class UrlConverter {
    public static String convertUrl(String url) {
        return url.replace(".com/story/", ".com/wlna/");
    }
}
