// Stand-in for com.newspress.minimography.ImageSize (image-resizing URL library, not public): a width and height in pixels.
package com.newspress.minimography;

public class ImageSize {
    public final int width;
    public final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
