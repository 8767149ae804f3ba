// Stand-in for the Localytics analytics SDK: records tagged events and logs them; profile attributes are taken
// and not kept; sends nothing.
package com.localytics.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Localytics {
    public static final List<String> events = new ArrayList<String>();
    public static final List<Map<String, String>> eventAttributes = new ArrayList<Map<String, String>>();
    public static final Map<String, String> identifiers = new HashMap<String, String>();

    public static void tagEvent(String event) {
        tagEvent(event, new HashMap<String, String>());
    }

    public static void tagEvent(String event, Map<String, String> attributes) {
        events.add(event);
        eventAttributes.add(attributes);
        Log.d("Localytics", "tagEvent " + event + " " + attributes);
    }

    public static void setProfileAttribute(String attribute, String value) {
    }

    public static String getIdentifier(String key) {
        return identifiers.get(key);
    }
}
