/*
 * Builds one list entry from a Presto JSON object, carries it between Android components as a
 * Parcelable, and turns it into an analytics map. The JSON constructor handles two layouts:
 * objects with an "assets" array use ISO 8601 dates and urls under metaData.urls, and objects
 * without one use the gallery layout. writeToParcel and the Parcel constructor must use the same
 * field order. Two items are equal when their urls match ignoring case, and hashCode follows the
 * same rule.
 */
package com.evnedor.dolly_android.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.evnedor.dolly_android.utils.FuzzyTime;
import com.evnedor.dolly_android.utils.ISO8601;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrestoItem implements Parcelable, Serializable, Cloneable, Comparator<PrestoItem> {
    private String thumbnailUrl;  // crops 4_3
    private String headline;
    private String fuzzyTime;
    private Date lastUpdatedDate;
    private String url;  // urls.longurl
    private String mobileUrl;  // urls.mobileurl
    private String provider;
    private String name;
    private int id;
    /**
     * The caller passes this type label in; assetType comes separately from the JSON "type" key.
     */
    private String jsonType;
    private boolean metered;
    private String section;
    private String subsection;
    private String byline;
    private String assetType;

    /**
     * Pattern for gallery lastpublisheddate, e.g. 3/7/2015 02:05:09 PM. US English, not the device locale, decides
     * which AM/PM markers it accepts.
     */
    private static final SimpleDateFormat galleryDateFormatter = new SimpleDateFormat("M/d/yyyy hh:mm:ss a", Locale.US);

    /**
     * Only JSONException and ParseException are caught, and both are logged. Fields set before the
     * throw keep their values and the rest stay at their defaults. If the gallery date fails to
     * parse, provider and fuzzyTime are never set.
     */
    public PrestoItem(JSONObject json, String provider, String jType) {
        try {
            jsonType = jType;
            // optInt gives 0 when "id" is missing or not a number.
            id = json.optInt("id");
            assetType = json.optString("type");
            JSONObject metaData = json.optJSONObject("metaData");
            byline = metaData.optString("byline");

            // With "assets" the story layout is read; without it the gallery layout is read.
            if(json.has("assets")) {
                // the thumbnail comes from the first image asset
                JSONArray assets = json.optJSONArray("assets");
                for(int i = 0; i < assets.length(); i++) {
                    JSONObject asset = (JSONObject) assets.get(i);
                    // optString gives "" for a missing type, so this never sees null. Non-image
                    // assets are skipped, and if no asset is an image, thumbnailUrl stays null.
                    if(asset.optString("type").equalsIgnoreCase("image")) {
                        JSONObject imgMetaData = asset.optJSONObject("metaData");
                        JSONObject imgCrops = imgMetaData.optJSONObject("crops");
                        thumbnailUrl = imgCrops.optString("4_3");
                        break;
                    }
                }
                headline = metaData.optString("headline");
                JSONObject dates = metaData.optJSONObject("dates");
                Calendar calendar = ISO8601.toCalendar(dates.optString("lastupdated"));
                lastUpdatedDate = calendar.getTime();
                JSONObject urls = metaData.optJSONObject("urls");
                url = urls.optString("longurl");
                mobileUrl = urls.optString("mobileurl");
                // The constant comes first, so a missing or different state gives false, while
                // "METERED" in any case gives true.
                metered = "metered".equalsIgnoreCase(metaData.optString("content-protection-state"));
                JSONObject ssts = metaData.optJSONObject("ssts");
                section = ssts.optString("section");
                subsection = ssts.optString("subsection");
            } else {
                // In the gallery layout the urls sit at the top level, not under metaData.urls.
                url = json.optString("url");
                mobileUrl = json.optString("mobileUrl");
                thumbnailUrl = metaData.optJSONObject("crops").optString("4_3");
                headline = metaData.optJSONObject("items").optString("name");
                JSONObject items = metaData.optJSONObject("items");
                metered = "metered".equalsIgnoreCase(items.optString("content-protection-state"));

                String lastpublishedDate = items.optString("lastpublisheddate");
                // parse reads from the start of the string and ignores trailing text. An empty or
                // unmatched date throws ParseException.
                lastUpdatedDate = galleryDateFormatter.parse(lastpublishedDate);
            }
            // The provider is set after both layouts have been read, so a thrown exception skips
            // it.
            this.provider = provider;
            // The fuzzy time is computed once from lastUpdatedDate and stored; later calls to
            // getFuzzyTime return this same string.
            fuzzyTime = FuzzyTime.getFuzzyTime(lastUpdatedDate);
        } catch (JSONException je) {
            Log.e("PrestoItem", "JsonException", je);
        } catch (ParseException pe) {
            Log.e("PrestoItem", "ParseException", pe);
        }
    }

    /**
     * This reads fields in exactly the order writeToParcel writes them. Any change to one order
     * must be made in the other too.
     */
    public PrestoItem(Parcel in) {
        thumbnailUrl = in.readString();
        headline = in.readString();
        fuzzyTime = in.readString();
        url = in.readString();
        mobileUrl = in.readString();
        provider = in.readString();
        name = in.readString();
        jsonType = in.readString();
        id = in.readInt();
        // metered travels as an int, where 1 means true and any other value means false.
        metered = in.readInt() == 1;
        // The Date travels through writeSerializable, so a null date comes back as null.
        lastUpdatedDate = (Date) in.readSerializable();
        section = in.readString();
        subsection = in.readString();
        assetType = in.readString();
    }

    public String getJsonType() {
        return jsonType;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getHeadline() {
        return headline;
    }

    public String getFuzzyTime() {
        return fuzzyTime;
    }

    public Date getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public String getUrl() {
        return url;
    }

    public String getMobileUrl() {
        return mobileUrl;
    }

    public String getProvider() {
        return provider;
    }

    public int getId() {
        return id;
    }

    public String getByline() {
        return byline;
    }

    public String getName() {
        return name;
    }

    public boolean isMetered() {
        return metered;
    }

    public String getSection() {
        return section;
    }

    public String getSubsection() {
        return subsection;
    }

    public String getAssetType() {
        return assetType;
    }

    /**
     * Builds an item for a plain link. The url serves as both url and mobileUrl, and the thumbnail
     * is "" rather than null. The id is 0, metered is false, and both dates are null.
     */
    public PrestoItem(String url, String text) {
        this.url = url;
        mobileUrl = url;
        headline = text;
        thumbnailUrl = "";
    }

    @Override
    public String toString() {
        return "PrestoItem{" +
                "thumbnailUrl='" + thumbnailUrl + '\'' +
                ", headline='" + headline + '\'' +
                ", fuzzyTime='" + fuzzyTime + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

    @Override
    public int compare(PrestoItem prestoItem, PrestoItem prestoItem1) {
        return 0;
    }

    // note that this ultimately calls the other equals() method below
    @Override
    public boolean equals(Object o) {
        // Only an object of exactly the PrestoItem class qualifies, not a subclass.
        return o != null && o.getClass() == PrestoItem.class && equals((PrestoItem)o);
    }

    /**
     * Urls are compared ignoring case, so "a.com/X" equals "A.COM/x". An item with a null url
     * equals only itself.
     */
    public boolean equals(PrestoItem that) {
        if (this == that) {
            return true;
        } else if (this.url != null && that.url != null) {
            return this.url.equalsIgnoreCase(that.url);
        } else {
            return false;
        }
    }

    /**
     * Matches equals: the url ignoring case, or the instance itself when there is no url.
     */
    @Override
    public int hashCode() {
        return url != null ? url.toLowerCase(Locale.ROOT).hashCode() : super.hashCode();
    }

    /* Parcelable stuff */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This order must match the Parcel constructor field for field.
        parcel.writeString(thumbnailUrl);
        parcel.writeString(headline);
        parcel.writeString(fuzzyTime);
        parcel.writeString(url);
        parcel.writeString(mobileUrl);
        parcel.writeString(provider);
        parcel.writeString(name);
        parcel.writeString(jsonType);
        parcel.writeInt(id);
        parcel.writeInt(metered ? 1 : 0);
        parcel.writeSerializable(lastUpdatedDate);
        parcel.writeString(section);
        parcel.writeString(subsection);
        parcel.writeString(assetType);
    }

    /**
     * Android finds this creator by its field name CREATOR when it rebuilds items from a Parcel.
     */
    public static final Parcelable.Creator<PrestoItem> CREATOR = new Parcelable.Creator<PrestoItem>() {
        @Override
        public PrestoItem createFromParcel(Parcel source) {
            return new PrestoItem(source);
        }

        @Override
        public PrestoItem[] newArray(int size) {
            return new PrestoItem[size];
        }
    };


    // story url rewritten to its wlna form
    public String getWLNAUrl() {
        if (url == null) {
            return null;
        } else {
            // Every ".com/story/" is replaced, for example "a.com/story/x" becomes "a.com/wlna/x".
            // A url without that segment is returned unchanged.
            return url.replace(".com/story/", ".com/wlna/");
        }
    }

    /**
     * Builds analytics values from the getters, with the wlna form as the url. Values can be null,
     * and the id appears as decimal text, which is "0" when the JSON had none.
     */
    public HashMap<String, String> getLocalyticsValues() {
        HashMap<String, String> values = new HashMap<>();
        values.put("title", getHeadline());
        values.put("url", getWLNAUrl());
        values.put("company", getProvider());
        values.put("prestoItemTrackingId", String.valueOf(getId()));
        values.put("section", getSection());
        values.put("subsection", getSubsection());
        values.put("assetType", getAssetType());
        return values;
    }

}
