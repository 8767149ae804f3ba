package com.evnedor.dolly_android;

import android.content.Context;

import com.evnedor.dolly_android.model.PhotoGalleryItem;

import java.util.ArrayList;

/**
 * Process-wide holder for the gallery the grid shows, so the photo pager pages through the same
 * list.
 */
public class ImageCenter {
    public static final String TAG = "ImageCenter";

    private static ImageCenter instance;
    private ArrayList<PhotoGalleryItem> photoGalleryItems = new ArrayList<>();

    public ImageCenter(Context context) {
    }

    /**
     * Created lazily. The context is not used.
     */
    public static ImageCenter getImageCenter(Context context) {
        if (instance == null) {
            instance = new ImageCenter(context);
        }
        return instance;
    }

    public ArrayList<PhotoGalleryItem> getPhotoGalleryItemArrayList() {
        return photoGalleryItems;
    }

    public void setPhotoGalleryItemArrayList(ArrayList<PhotoGalleryItem> items) {
        // Stores the given list itself, not a copy.
        photoGalleryItems = items;
    }

}
