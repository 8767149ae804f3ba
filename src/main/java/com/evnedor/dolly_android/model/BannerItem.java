package com.evnedor.dolly_android.model;

/**
 * A front banner: the event it announces, the front a tap opens and its message.
 */
public class BannerItem {
    public int eventid;
    public String front;
    public String message;
}
