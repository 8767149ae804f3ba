/*
 * Event names for Localytics tagging; each string is sent as it is, so changing one records events
 * under a new name.
 */
package com.evnedor.dolly_android.utils;

public class LocalyticsEvents {
    /**
     * The " > " separator groups the pay wall follow-up events under one prefix.
     */
    public static final String PAY_WALL = "Pay Walled";
    public static final String PAY_WALL_LOGIN = "Pay Walled > Login";
    public static final String PAY_WALL_OPTIONS = "Pay Walled > See More Options";
    public static final String PAY_WALL_EXIT = "Pay Walled > No Thanks";
    public static final String SAM_LOGIN = "SAM Login";
    public static final String LINKED_SAM = "Linked SAM";
    public static final String VIEW_SAM = "Viewed SAM";
    public static final String AD_OPENED = "Ad Opened";
    public static final String OPEN_ARTICLE = "Opened Article";
    public static final String VIDEO_STARTED = "Video Started";
    public static final String OPEN_FRONT = "Opened Front";
    public static final String OPEN_PHOTO_GALLERY = "Opened Photo Gallery";
    public static final String A9_AD_LOADED = "A9 Ad Loaded";
    public static final String SHARE_SOCIAL = "Social Share";
}
