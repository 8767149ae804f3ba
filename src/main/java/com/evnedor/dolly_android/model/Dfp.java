/*
 * Holds ad settings from the config. They are read field by field through getters, and getAdUnitId
 * joins the network code, property id and a position name into an ad unit path. Positions names
 * each ad slot, and every slot is a Position with a unit name for phone and for tablet plus a
 * swipe interval.
 */
package com.evnedor.dolly_android.model;

import java.io.Serializable;

/**
 * Ad settings: the network and property the ad units live under, and the unit of each position.
 */
public class Dfp implements Serializable {
    private String networkCode;
    private String propertyId;
    private Positions positions;

    public String getPropertyId() {
        return propertyId;
    }

    public Positions getPositions() {
        return positions;
    }

    /**
     * The full ad unit path of a position name.
     */
    public String getAdUnitId(String positionName) {
        // With networkCode "1234", propertyId "news" and positionName "front_320x50", this gives
        // "/1234/news/front_320x50"; a missing code or id shows up as "null" in the path.
        return "/" + networkCode + "/" + propertyId + "/" + positionName;
    }

    /**
     * The field names are the config keys, since the JSON is mapped onto fields by name; renaming
     * a field loses its value.
     */
    public static class Positions implements Serializable {
        private Position front_320x50;
        private Position front_300x250;
        private Position article_300x250;
        private Position article_320x50;
        private Position photo_gallery_transition_300_250;
        private Position story_swipe_transition_300_250;
        private Position front_tablet_180x150_180x430;

        public Position getFront_320x50() {
            return front_320x50;
        }

        public Position getFront_300x250() {
            return front_300x250;
        }

        public Position getArticle_300x250() {
            return article_300x250;
        }

        public Position getArticle_320x50() {
            return article_320x50;
        }

        public Position getPhoto_gallery_transition_300_250() {
            return photo_gallery_transition_300_250;
        }

        public Position getStory_swipe_transition_300_250() {
            return story_swipe_transition_300_250;
        }

        public Position getFront_tablet_180x150_180x430() {
            return front_tablet_180x150_180x430;
        }
    }

    /**
     * One ad slot: a unit name for each device form, and a swipe interval kept as the raw config
     * string.
     */
    public static class Position implements Serializable {
        private String androidPhone;
        private String androidTablet;
        private String swipeInterval;

        public String getAndroidPhone() {
            return androidPhone;
        }

        public String getAndroidTablet() {
            return androidTablet;
        }

        public String getSwipeInterval() {
            return swipeInterval;
        }
    }
}
