/*
 * Pairs a display label with a url in package-private fields that have no setters.
 */
package com.evnedor.dolly_android.model;

import java.io.Serializable;

public class UrlItem implements Serializable {

    String display;
    String url;

    public String getDisplay() {
        return display;
    }

    public String getUrl() {
        return url;
    }
}
