// Stand-in for com.newspress.minimography's UrlBuilder (sized image URLs from the image service):
// adds the wanted width, height and JPEG quality to an image URL as query parameters.
package com.newspress.minimography;

public class UrlBuilder {

    /** crop names a crop of the image; the callers pass null for the image as it is. */
    public static String buildUrl(String imageUrl, String crop, ImageSize size, int quality) {
        if (imageUrl == null) {
            return null;
        }
        StringBuilder url = new StringBuilder(imageUrl);
        url.append(imageUrl.indexOf('?') < 0 ? '?' : '&');
        url.append("width=").append(size.getWidth()).append("&height=").append(size.getHeight());
        if (crop != null) {
            url.append("&crop=").append(crop);
        }
        url.append("&quality=").append(quality);
        return url.toString();
    }
}
