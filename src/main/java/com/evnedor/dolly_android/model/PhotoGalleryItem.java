package com.evnedor.dolly_android.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoGalleryItem implements Serializable {
    private static final String KEY_ID = "id";
    private static final String KEY_METADATA = "metaData";
    private static final String KEY_ITEMS = "items";
    private static final String KEY_CAPTION = "caption";
    private static final String KEY_CROPS = "crops";
    private static final String KEY_4_3 = "4_3";
    private String caption;
    private String title;
    private String imageUrl;
    private int id;

    public PhotoGalleryItem(int galleryId, String galleryTitle, String galleryImage, String galleryCaption){

        this.id = galleryId;
        this.title = galleryTitle;
        this.imageUrl = galleryImage;
        this.caption = galleryCaption;
    }

    /**
     * Parses a gallery JSON object. A missing id or caption gives 0 or "". Any other missing key
     * throws and stops parsing, so that field and all later ones keep their defaults (strings
     * null). The title is never set here.
     */
    public PhotoGalleryItem(JSONObject object) {
        try {
            id = object.optInt(KEY_ID);
            JSONObject metaData =  object.getJSONObject(KEY_METADATA);
            JSONObject items =  metaData.getJSONObject(KEY_ITEMS);
            caption = items.optString(KEY_CAPTION);
            JSONObject crops =  metaData.getJSONObject(KEY_CROPS);
            // The crops object sits directly under metaData, next to items, not inside it.
            imageUrl = crops.getString(KEY_4_3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getId() {
        return id;
    }

    public String getCaption() {
        return caption;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

}
