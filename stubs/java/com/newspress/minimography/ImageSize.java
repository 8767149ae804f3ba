// Stand-in for com.newspress.minimography's ImageSize (the image service's target size): a width
// and height in pixels.
package com.newspress.minimography;

public class ImageSize {
    private final int width;
    private final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
