/*
 * Holds development and production app key and secret pairs plus a GCM sender id. No setter or
 * constructor sets them, so only deserialization fills them, and they are only read here.
 */
package com.evnedor.dolly_android.model;

import java.io.Serializable;

public class Tokens implements Serializable {
    private String developmentAppKey;
    private String developmentAppSecret;
    private String productionAppKey;
    private String productionAppSecret;
    private String gcmSender;

    public String getDevelopmentAppKey() {
        return developmentAppKey;
    }

    public String getDevelopmentAppSecret() {
        return developmentAppSecret;
    }

    public String getProductionAppKey() {
        return productionAppKey;
    }

    public String getProductionAppSecret() {
        return productionAppSecret;
    }

    public String getGcmSender() {
        return gcmSender;
    }

    /**
     * Prints the four key and secret fields and leaves out gcmSender.
     */
    @Override
    public String toString() {
        return "Tokens{" +
                "developmentAppKey='" + developmentAppKey + '\'' +
                ", developmentAppSecret='" + developmentAppSecret + '\'' +
                ", productionAppKey='" + productionAppKey + '\'' +
                ", productionAppSecret='" + productionAppSecret + '\'' +
                '}';
    }
}
