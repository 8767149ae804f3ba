/*
 * Holds the colour sets of the screens, one Colors for each part: the main view, the menu, the
 * menu button and the three layers of a grid cell. Each set gives a background colour, a text
 * colour and an alpha, filled from the config's JSON.
 */
package com.evnedor.dolly_android.model;

import java.io.Serializable;

/**
 * Colours of the screens. Colour values are raw config strings for Color.parseColor.
 */
public class Palette implements Serializable {
    private Colors main;
    private Colors menu;
    private Colors menuButton;
    private Colors gridCellImage;
    private Colors gridCellTextLabel;
    private Colors gridCellTextBlock;

    public Colors getMain() {
        return main;
    }

    public Colors getMenu() {
        return menu;
    }

    public Colors getMenuButton() {
        return menuButton;
    }

    public Colors getGridCellImage() {
        return gridCellImage;
    }

    public Colors getGridCellTextLabel() {
        return gridCellTextLabel;
    }

    public Colors getGridCellTextBlock() {
        return gridCellTextBlock;
    }

    /**
     * One colour set; any part the config leaves out stays null.
     */
    public static class Colors implements Serializable {
        private String backgroundColor;
        private String textColor;
        /**
         * Stays 0 when the config leaves the key out, since it is a primitive float.
         */
        private float alpha;

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getTextColor() {
            return textColor;
        }

        public float getAlpha() {
            return alpha;
        }
    }
}
