/*
 * Holds config with an enabled flag, default and mandatory tag arrays, optional tags, menu text,
 * the Tokens credentials and an alert inbox url. The getters return the arrays themselves, so
 * callers share them with this object.
 */
package com.evnedor.dolly_android.model;

import java.io.Serializable;
import java.util.Arrays;

public class UrbanAirship implements Serializable {
    private String[] defaultTags;
    private boolean enabled;
    private String[] mandatoryTags;
    private String menuText;
    private OptionalTag[] optionalTags;
    private Tokens tokens;
    private String alertInboxUrl;

    public String[] getDefaultTags() {
        return defaultTags;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String[] getMandatoryTags() {
        return mandatoryTags;
    }

    public String getMenuText() {
        return menuText;
    }

    public OptionalTag[] getOptionalTags() {
        return optionalTags;
    }

    public Tokens getTokens() {
        return tokens;
    }

    public String getAlertInboxUrl() {
        return alertInboxUrl;
    }

    /**
     * Arrays.toString prints array contents, and a null array prints as "null". tokens prints
     * through Tokens.toString, and alertInboxUrl is left out.
     */
    @Override
    public String toString() {
        return "UrbanAirship{" +
                "defaultTags=" + Arrays.toString(defaultTags) +
                ", enabled=" + enabled +
                ", mandatoryTags=" + Arrays.toString(mandatoryTags) +
                ", menuText='" + menuText + '\'' +
                ", optionalTags=" + Arrays.toString(optionalTags) +
                ", tokens=" + tokens +
                '}';
    }
}
