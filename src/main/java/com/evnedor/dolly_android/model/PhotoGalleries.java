package com.evnedor.dolly_android.model;

import java.io.Serializable;

public class PhotoGalleries implements Serializable {
    private String apiKey;

    public String getApiKey() {
        return apiKey;
    }
}
