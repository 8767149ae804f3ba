/*
 * Gson model of one podcast entry, with nested objects for the audio enclosure and the image.
 */
package com.evnedor.dolly_android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class PodcastItem implements Serializable {
    public Date pubDate;
    public String title;
    public String comments;
    public String link;
    public String description;
    @SerializedName("enclosure")
    public PodcastAudio audio;
    /**
     * Each serialized name must match its JSON key exactly, including the "<itunes>" and "@"
     * prefixes.
     */
    @SerializedName("<itunes>image")
    public PodcastImage image;
    @SerializedName("<itunes>summary")
    public String summary;
    @SerializedName("<itunes>duration")
    public String duration;

    public class PodcastAudio implements Serializable {
        @SerializedName("@url")
        public String url;
        @SerializedName("@length")
        public String size;
        @SerializedName("@type")
        public String type;
    }

    public class PodcastImage implements Serializable {
        @SerializedName("@href")
        public String url;
    }

}
