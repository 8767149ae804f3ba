// Stand-in for com.newspress.minimography.UrlBuilder (image-resizing URL library, not public): asks the image
// host for the given size and JPEG quality through query parameters.
package com.newspress.minimography;

public class UrlBuilder {
    /** The second argument (callers pass null) is accepted and unused. */
    public static String buildUrl(String url, Object options, ImageSize size, int quality) {
        if (url == null || url.isEmpty()) return url;
        return url + (url.contains("?") ? "&" : "?") + "width=" + size.width + "&height=" + size.height + "&quality=" + quality;
    }
}
