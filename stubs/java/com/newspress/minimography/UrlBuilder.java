// Stand-in for com.newspress.minimography's UrlBuilder (sized image URLs from the image service):
// adds the wanted width, height and JPEG quality to an image URL as query parameters.
package com.newspress.minimography;

public class UrlBuilder {

    /** crop would name a crop of the image; every caller passes null (the image as it is), so it is not used. */
    public static String buildUrl(String imageUrl, String crop, ImageSize size, int quality) {
        if (imageUrl == null) {
            return null;
        }
        StringBuilder url = new StringBuilder(imageUrl);
        url.append(imageUrl.indexOf('?') < 0 ? '?' : '&');
        url.append("width=").append(size.getWidth()).append("&height=").append(size.getHeight());
        url.append("&quality=").append(quality);
        return url.toString();
    }
}
