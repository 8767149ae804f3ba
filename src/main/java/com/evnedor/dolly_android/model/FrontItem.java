package com.evnedor.dolly_android.model;

import java.io.Serializable;

/**
 * One front of the drawer. loader names the screen that shows it; urls holds feed URLs or
 * {display, url} links, depending on the loader.
 */
public class FrontItem implements Serializable {
    private String display;
    private String loader;
    private String url;
    private String tabletUrl;
    private Object[] urls;
    private String[] companies;
    private String[] banners;
    private String tracking;
    private boolean omitDate;
    private String brightcoveToken;
    private String playlistID;

    public String getDisplay() {
        return display;
    }

    public String getLoader() {
        return loader;
    }

    public String getUrl() {
        return url;
    }

    public String getTabletUrl() {
        return tabletUrl;
    }

    public Object[] getUrls() {
        return urls;
    }

    public String[] getCompanies() {
        return companies;
    }

    public String[] getBanners() {
        return banners;
    }

    public String getTracking() {
        return tracking;
    }

    public boolean shouldOmitDate() {
        return omitDate;
    }

    /** The video catalog token of a VideoLoader front. */
    public String getBrightcoveToken() {
        return brightcoveToken;
    }

    /** The playlist a VideoLoader front lists. */
    public String getPlaylistID() {
        return playlistID;
    }
}
