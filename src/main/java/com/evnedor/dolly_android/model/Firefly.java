package com.evnedor.dolly_android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Subscription settings: whether subscriptions are on and the in-app products offered.
 */
public class Firefly implements Serializable {
    private boolean active;
    private IapItem[] iap;

    public boolean isActive() {
        return active;
    }

    public IapItem[] getIap() {
        return iap;
    }

    public static class IapItem implements Serializable {
        private String productId;
        @SerializedName("class")
        private String class_field;
        private String button;
        private String description;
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
