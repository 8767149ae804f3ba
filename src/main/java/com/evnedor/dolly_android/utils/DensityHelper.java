package com.evnedor.dolly_android.utils;

import android.content.Context;
import android.net.Uri;
import android.util.DisplayMetrics;

/**
 * Maps the screen's densityDpi to Android's resource density buckets.
 */
public class DensityHelper {
    public static String getDPIQualifier(Context context) {
        // Densities above DENSITY_XXXHIGH match no bucket and return an empty string.
        String qualifier = "";
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int dpi = metrics.densityDpi;

        // Each bucket includes its own constant and everything below it, so both 300 and 320 dpi
        // give xhdpi.
        if(dpi <= DisplayMetrics.DENSITY_LOW) {
            qualifier = "ldpi";

        } else if(dpi <= DisplayMetrics.DENSITY_MEDIUM) {
            qualifier = "mdpi";

        } else if(dpi <= DisplayMetrics.DENSITY_HIGH) {
            qualifier = "hdpi";

        } else if(dpi <= DisplayMetrics.DENSITY_XHIGH) {
            qualifier = "xhdpi";

        } else if(dpi <= DisplayMetrics.DENSITY_XXHIGH) {
            qualifier = "xxhdpi";

        } else if(dpi <= DisplayMetrics.DENSITY_XXXHIGH) {
            qualifier = "xxxhdpi";
        }

        return qualifier;
    }

    public static float getDPIMultiplier(Context context) {
        // Scale is relative to mdpi, which is 1.0. Densities between low and medium, and above
        // xxxhdpi, also keep 1.0.
        float multiplier = 1.0f;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int dpi = metrics.densityDpi;

        if(dpi <= DisplayMetrics.DENSITY_LOW) {
            multiplier = 0.75f;

        } else if(dpi > DisplayMetrics.DENSITY_MEDIUM) {
            if(dpi <= DisplayMetrics.DENSITY_HIGH) {
                multiplier = 1.5f;

            } else if(dpi <= DisplayMetrics.DENSITY_XHIGH) {
                multiplier = 2.0f;

            } else if(dpi <= DisplayMetrics.DENSITY_XXHIGH) {
                multiplier = 3.0f;

            } else if(dpi <= DisplayMetrics.DENSITY_XXXHIGH) {
                multiplier = 4.0f;
            }
        }

        return multiplier;
    }

    public static int dpToPX(Context context, float dps) {
        // Uses the bucket multiplier, not the exact density, and truncates: 10 dp at xxhdpi gives
        // 30 px, and 10.5 dp at hdpi gives 15 px (15.75 truncated).
        return (int) (getDPIMultiplier(context) * dps);
    }

    /**
     * Builds a URL for an image placeholder with the specified dimensions in dp.
     * @param context Context of the application
     * @param width Width of the placeholder image
     * @param height Height of the placeholder image
     * @return URL of the placeholder image
     */
    public static String makeScaledPlaceholder(Context context, int width, int height) {
        return makeScaledPlaceholder(context, width, height, "");
    }

    /**
     * Builds a URL for an image placeholder with specified dimensions in dp and custom text.
     * @param context Context of the application
     * @param width Width of the placeholder image
     * @param height Height of the placeholder image
     * @param customText Custom text to overlay on top of the placeholder image
     * @return URL of the placeholder image
     */
    public static String makeScaledPlaceholder(Context context, int width, int height, String customText) {
        return makeScaledPlaceholder(context, width, height, "BBBBBB", "333333", customText);
    }

    /**
     * Builds a URL for an image placeholder with custom dimensions (dp), background color, text color,
     * and custom text overlay.
     * @param context Context of the application
     * @param width Width of the placeholder image
     * @param height Height of the placeholder image
     * @param backgroundColor Background color of the placeholder image
     * @param textColor Color of the text in the placeholder image
     * @param customText Custom text to overlay on top of the placeholder image
     * @return URL of the placeholder image
     */
    public static String makeScaledPlaceholder(Context context, int width, int height, String backgroundColor, String textColor, String customText) {
        int scaledWidth = dpToPX(context, width);
        int scaledHeight = dpToPX(context, height);
        // For example, 100×50 dp on xhdpi gives "100×50dp (200×100px) xhdpi", then a newline and
        // the custom text.
        String placeholderText = width + "×" + height + "dp (" + scaledWidth + "×" + scaledHeight + "px) " + getDPIQualifier(context) + "\n";

        Uri.Builder imageBuilder = new Uri.Builder();
        // The whole base URL goes in as an encoded path, so it is kept verbatim.
        // appendQueryParameter encodes each value, including the newline and "×".
        imageBuilder.encodedPath("https://placeholdit.imgix.net/~text")
                .appendQueryParameter("txtsize", "40")
                .appendQueryParameter("bg", backgroundColor)
                .appendQueryParameter("txtclr", textColor)
                .appendQueryParameter("txt", placeholderText + customText)
                .appendQueryParameter("w", String.valueOf(scaledWidth))
                .appendQueryParameter("h", String.valueOf(scaledHeight));
        return imageBuilder.build().toString();
    }
}
