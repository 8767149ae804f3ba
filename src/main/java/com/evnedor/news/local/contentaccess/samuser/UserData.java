/*
 * Holds one user read from the user object of a getUser answer. fromJson and toJson use the same
 * five keys, so a value written by toJson reads back with the same fields, and
 * getLocalyticsJsonHash turns four of them into a string map.
 */
package com.evnedor.news.local.contentaccess.samuser;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * The user a getUser answer names: who they are and whether they may read this market's content.
 */
public class UserData {
    private String email;
    private String firstName;
    private String lastName;
    /**
     * These are two separate flags: hasMarketAccess is reported through getLocalyticsJsonHash,
     * while hasAccess is exposed only through hasAccessTo.
     */
    private boolean hasMarketAccess;
    private boolean hasAccess;

    public static UserData fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        UserData userData = new UserData();
        // A missing name or email key leaves the field null rather than empty.
        userData.email = object.optString("email", null);
        userData.firstName = object.optString("firstName", null);
        userData.lastName = object.optString("lastName", null);
        // A missing flag reads as false, so a sparse answer grants no access.
        userData.hasMarketAccess = object.optBoolean("hasMarketAccess", false);
        userData.hasAccess = object.optBoolean("hasAccess", false);
        return userData;
    }

    public static String toJson(UserData userData) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("email", userData.email);
        object.put("firstName", userData.firstName);
        object.put("lastName", userData.lastName);
        object.put("hasMarketAccess", userData.hasMarketAccess);
        object.put("hasAccess", userData.hasAccess);
        return object.toString();
    }

    public HashMap<String, String> getLocalyticsJsonHash() {
        HashMap<String, String> values = new HashMap<String, String>();
        values.put("email", email);
        values.put("firstName", firstName);
        values.put("lastName", lastName);
        // The flag is stored as the text true or false, and hasAccess is left out of this map.
        values.put("hasMarketAccess", String.valueOf(hasMarketAccess));
        return values;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public boolean getHasMarketAccess() {
        return hasMarketAccess;
    }

    public boolean hasAccessTo() {
        return hasAccess;
    }
}
