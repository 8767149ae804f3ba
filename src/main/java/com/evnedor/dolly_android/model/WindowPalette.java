/*
 * Holds a window background color string, read through one getter. toString prints the color in
 * quotes.
 */
package com.evnedor.dolly_android.model;

import java.io.Serializable;

public class WindowPalette implements Serializable {
    private String backgroundColor;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public String toString() {
        return "WindowPalette{" +
                "backgroundColor='" + backgroundColor + '\'' +
                '}';
    }
}
