/*
 * Video list entry carried between Android components as a Parcelable. It holds an image url, a
 * name, an id and an upload timestamp kept as text.
 */
package com.evnedor.dolly_android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class VideoListItem implements Parcelable, Serializable {

    public String imgUrl;
    public String videoName;
    public String id;
    public String uploadTimestampMillis;

    /**
     * The constructor leaves uploadTimestampMillis null, so it has to be set through the public
     * field.
     */
    public VideoListItem(String imgUrl, String name, String id) {
        this.imgUrl = imgUrl;
        this.videoName = name;
        this.id = id;
    }

    @Override
    public String toString() {
        return "VideoListItem{" +
                "imgUrl='" + imgUrl + '\'' +
                ", videoName='" + videoName + '\'' +
                ", id='" + id + '\'' +
                ", uploadTimestampMillis='" + uploadTimestampMillis + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes in the order imgUrl, videoName, id, timestamp, and createFromParcel reads in that
        // same order.
        parcel.writeString(imgUrl);
        parcel.writeString(videoName);
        parcel.writeString(id);
        parcel.writeString(uploadTimestampMillis);
    }

    public static final Creator<VideoListItem> CREATOR = new Creator<VideoListItem>() {
        @Override
        public VideoListItem createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the three reads return imgUrl, name and
            // id in write order. The timestamp is read last and set separately because the
            // constructor takes no timestamp.
            VideoListItem item = new VideoListItem(in.readString(), in.readString(), in.readString());
            item.uploadTimestampMillis = in.readString();
            return item;
        }

        @Override
        public VideoListItem[] newArray(int size) {
            return new VideoListItem[size];
        }
    };

}
