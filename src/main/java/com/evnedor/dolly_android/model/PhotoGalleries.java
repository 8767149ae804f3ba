package com.evnedor.dolly_android.model;

import java.io.Serializable;

public class PhotoGalleries implements Serializable {
    private String apiKey;
    // The gallery service's host, when the configuration names one.
    private String host;

    public String getApiKey() {
        return apiKey;
    }

    public String getHost() {
        return host;
    }
}
