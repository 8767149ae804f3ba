/*
 * Gson model of a feed channel: a title plus the list of podcast entries.
 */
package com.evnedor.dolly_android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PodcastContainer implements Serializable {
    public String title;
    /**
     * The JSON key "item" fills this list.
     */
    @SerializedName("item")
    public List<PodcastItem> items;

}
