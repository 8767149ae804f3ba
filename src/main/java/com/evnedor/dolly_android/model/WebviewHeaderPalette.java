/*
 * Holds a background color string for the web view header, read through one getter. toString
 * prints the color in quotes.
 */
package com.evnedor.dolly_android.model;

import java.io.Serializable;

public class WebviewHeaderPalette implements Serializable {
    private String backgroundColor;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public String toString() {
        return "WebviewHeaderPalette{" +
                "backgroundColor='" + backgroundColor + '\'' +
                '}';
    }
}
