/*
 * Stores push-service keys and two tag sets in a private SharedPreferences file named "ua_keys",
 * then reads them back into an AirshipConfigOptions and into a caller's tag set. The loads find
 * real values only if saveKeysToSharedPrefs has run first, on this launch or an earlier one.
 * Otherwise the keys get placeholder defaults and the tag set stays as passed in.
 */
package com.evnedor.dolly_android;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.urbanairship.AirshipConfigOptions;

import java.util.HashSet;
import java.util.Set;

public class UrbanAirshipHelper {
    public static void saveKeysToSharedPrefs(Context ctxt, String appKey, String appSecret, String gcmSender, Set<String> defaultTags, Set<String> mandatoryTags) {
        Log.d("UrbanAirshipHelper", "Saving keys to SharedPrefs key: " + appKey
                + " gcmSender: " + gcmSender);
        SharedPreferences prefs = ctxt.getSharedPreferences("ua_keys", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putString("app_key", appKey);
        editor.putString("app_secret", appSecret);
        editor.putString("gcm_sender", gcmSender);
        editor.putStringSet("default_tags", defaultTags);
        editor.putStringSet("mandatory_tags", mandatoryTags);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a load later in the same process already sees the new values.
        editor.apply();
    }

    public static void loadSharedPrefsKeys(Context ctxt, AirshipConfigOptions options) {
        Log.d("UrbanAirshipHelper", "Loading keys from SharedPrefs");
        SharedPreferences prefs = ctxt.getSharedPreferences("ua_keys", Context.MODE_PRIVATE);

        // A missing key falls back to a placeholder string instead of null.
        options.productionAppKey = prefs.getString("app_key", "MISSINGAPPKEY");
        options.productionAppSecret = prefs.getString("app_secret", "MISSINGAPPSECRET");
        options.gcmSender = prefs.getString("gcm_sender", "MISSINGGCMSENDER");

        // Only the production fields are filled, so inProduction is set to true to match them.
        options.inProduction = true;
    }

    public static void loadSharedPrefsTags(Context ctxt, Set<String> tags) {
        Log.d("UrbanAirshipHelper", "Loading tags from SharedPrefs");
        SharedPreferences prefs = ctxt.getSharedPreferences("ua_keys", Context.MODE_PRIVATE);

        // Adds to the caller's set instead of replacing it. Because tags is a Set, a tag stored
        // in both sets ends up in it once.
        tags.addAll(prefs.getStringSet("default_tags", new HashSet<String>()));
        tags.addAll(prefs.getStringSet("mandatory_tags", new HashSet<String>()));

    }
}
