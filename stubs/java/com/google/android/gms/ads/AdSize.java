// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.AdSize: a plain width/height pair.
package com.google.android.gms.ads;

/**
 * Keeps the width and name but drops the height, so unlike Google's AdSize it offers no getHeight.
 */
public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50, "320x50_mb");
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250, "300x250_as");
    public static final AdSize SMART_BANNER = new AdSize(-1, -2, "smart_banner");

    private final int width;
    private final String name;

    public AdSize(int width, int height) {
        this(width, height, width + "x" + height + "_as");
    }

    private AdSize(int width, int height, String name) {
        this.width = width;
        this.name = name;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public String toString() {
        return name;
    }
}
