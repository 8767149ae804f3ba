package com.evnedor.dolly_android;

import android.content.Context;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;
import com.evnedor.dolly_android.utils.VolleySingleton;
import com.newspress.minimography.ImageSize;
import com.newspress.minimography.UrlBuilder;

/**
 * A NetworkImageView that keeps the raw image URL and loads it, sized to the view, through the
 * shared Volley image loader once the view knows its size.
 */
public class DollyNetworkImageView extends NetworkImageView {

    private String storedUrl;

    public DollyNetworkImageView(Context context) {
        super(context);
    }

    public DollyNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStoredUrl(String url) {
        storedUrl = url;
        loadStoredUrl(getWidth(), getHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        loadStoredUrl(w, h);
    }

    private void loadStoredUrl(int width, int height) {
        if (storedUrl == null || width <= 0 || height <= 0) return;
        String url = UrlBuilder.buildUrl(storedUrl, null, new ImageSize(width, height), 80);
        setImageUrl(url, VolleySingleton.getInstance(getContext()).getImageLoader());
    }
}
