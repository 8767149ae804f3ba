/*
 * Holds the subscription section of the config as read-only fields filled from JSON. Each IapItem
 * describes one offered product: its id, class, button text, description and the places it is
 * disabled on.
 */
package com.evnedor.dolly_android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Subscription settings: whether subscriptions are on, the in-app products offered and the
 * access service (gateway pages and user service, with [METHOD] in their URLs).
 */
public class Firefly implements Serializable {
    private boolean active;
    private IapItem[] iap;
    private String licenseKey;
    /**
     * Keeps -1 when the config leaves the key out, because the field's initializer is not
     * overwritten then.
     */
    private long accessDuration = -1;
    private String apiClientId;
    private String apiKey;
    private String apiSecret;
    private String gatewayWebUrl;
    private String userServiceUrl;
    /**
     * Config flag, exposed as isFailOpenEnabled.
     */
    private boolean failOpenEnabled;
    private String eEditionUrl;

    public boolean isActive() {
        return active;
    }

    public IapItem[] getIap() {
        return iap;
    }

    public String getLicenseKey() {
        return licenseKey;
    }

    public long getAccessDuration() {
        return accessDuration;
    }

    public String getApiClientId() {
        return apiClientId;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getApiSecret() {
        return apiSecret;
    }

    public String getGatewayWebUrl() {
        return gatewayWebUrl;
    }

    public String getUserServiceUrl() {
        return userServiceUrl;
    }

    public boolean isFailOpenEnabled() {
        return failOpenEnabled;
    }

    public String getEEditionUrl() {
        return eEditionUrl;
    }

    /**
     * One product offer, read straight from the config's iap array.
     */
    public static class IapItem implements Serializable {
        private String productId;
        /**
         * The key is "class", a Java keyword, so the field takes another name and this annotation
         * maps it.
         */
        @SerializedName("class")
        private String class_field;
        private String button;
        private String description;
        /**
         * Null when the config leaves the key out.
         */
        private List<String> disabledOn;

        public String getProductId() {
            return productId;
        }

        public String getClass_field() {
            return class_field;
        }

        public String getButton() {
            return button;
        }

        public String getDescription() {
            return description;
        }

        public List<String> getDisabledOn() {
            return disabledOn;
        }
    }
}
