package com.evnedor.dolly_android.model;

import java.io.Serializable;

/**
 * A push tag the user may switch on or off, with its label.
 */
public class OptionalTag implements Serializable {
    private String display;
    private String tag;

    public String getDisplay() {
        return display;
    }

    public String getTag() {
        return tag;
    }
}
