/*
 * Analytics settings from the config (market id, tracking server and app name), read-only through
 * getters.
 */
package com.evnedor.dolly_android.model;

import java.io.Serializable;

public class Omniture implements Serializable {
    private String marketId;
    private String trackingServer;
    private String appName;

    public String getMarketId() {
        return marketId;
    }

    public String getTrackingServer() {
        return trackingServer;
    }

    public String getAppName() {
        return appName;
    }
}
