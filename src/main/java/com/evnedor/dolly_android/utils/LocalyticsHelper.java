/*
 * Thin wrappers around the static Localytics calls that log each call at debug level first. Both
 * tagEvent forms swallow any RuntimeException so a failed tag never reaches the caller, while
 * setProfileAttribute and getIdentifier pass exceptions through. The string constants are the
 * attribute and profile keys used with them.
 */
package com.evnedor.dolly_android.utils;

import android.util.Log;

import com.localytics.android.Localytics;

import java.util.HashMap;

public class LocalyticsHelper {
    public static final String TAG = "LocalyticsHelper";
    /**
     * These are attribute keys; FRONT_NAME and VIDEO_NAME are both "name", so they collide if put
     * in one map.
     */
    public static final String FRONT_TRACKING_ID = "frontItemTrackingId";
    public static final String PRESTO_ITEM_TRACKING_ID = "prestoItemTrackingId";
    public static final String PRESTO_ITEM_ASSET_TYPE = "assetType";
    public static final String PRESTO_ITEM_URL = "url";
    public static final String PRESTO_ITEM_TITLE = "title";
    public static final String PRESTO_ITEM_SUBSECTION = "subsection";
    public static final String PRESTO_ITEM_SECTION = "section";
    public static final String PRESTO_ITEM_COMPANY = "company";
    public static final String AD_UNIT_ID = "adUnitId";
    public static final String SAM_VIEW_TYPE = "viewType";
    public static final String SOCIAL_CHANNEL = "socialChannel";
    public static final String VIDEO_NAME = "name";
    public static final String VIDEO_ID = "id";
    public static final String VIDEO_TYPE = "type";
    public static final String FRONT_NAME = "name";
    public static final String PROFILE_FIRST_NAME = "firstName";
    public static final String PROFILE_LAST_NAME = "lastName";
    public static final String PROFILE_EMAIL = "email";
    public static final String PROFILE_SUBSCRIPTION_TYPE = "profileSubscriptionType";

    public static void tagEvent(String eventName) {
        try {
            Log.d(TAG, "Event name: " + eventName);
            // A failure here is dropped after the debug log line has already been written.
            Localytics.tagEvent(eventName);
        } catch (RuntimeException e) {
            // Failed to tag
        }
    }

    public static void tagEvent(String eventName, HashMap<String, String> attributes) {
            try {
                Log.d(TAG, "Event name: " + eventName);
                // A null attributes map throws here, inside the try, so the event is silently not
                // tagged.
                Log.d(TAG, "Values: " + attributes.toString());
                Localytics.tagEvent(eventName, attributes);
            } catch (RuntimeException e) {
                // Failed to tag
            }
    }

    public static void setProfileAttribute(String attribute, String value) {
        Log.d(TAG, "setProfileAttribute(" + attribute + ", " + value + ")");
        Localytics.setProfileAttribute(attribute, value);
    }

    /**
     * Returns whatever Localytics holds for the key, with no logging.
     */
    public static String getIdentifier(String key) {
        return Localytics.getIdentifier(key);
    }
}
