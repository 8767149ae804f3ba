/*
 * Static wrapper around ADMS_Measurement for analytics. The market ID, tracking server and prop7
 * (the configured app name plus "|Android") are loaded from the Omniture configuration the first
 * time a method finds them unset. The remaining methods pass activity lifecycle calls, the
 * measurement setup, custom events and app states to the shared measurement instance. App-state
 * tracking also sets props 7, 42 and 71 before sending. Every method is static, and all callers
 * share the three cached fields.
 */
package com.evnedor.dolly_android;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.adobe.adms.measurement.ADMS_Measurement;
import com.evnedor.dolly_android.model.Omniture;
import com.evnedor.dolly_android.model.Options;

import java.util.Hashtable;

public class TrackingHelper {

    public static final String TAG = "TrackingHelper";
    /**
     * All three stay null until initData runs. If the configuration itself yields null, the lazy
     * checks rerun initData on every call.
     */
    private static String marketId;
    private static String trackingServer;
    private static String prop7;

    public static void initData() {
        Omniture omniture = Options.get().getWlna().getOmniture();
        marketId = omniture.getMarketId();
        trackingServer = omniture.getTrackingServer();

        prop7 = omniture.getAppName();
        // For example, app name "News" gives "News|Android"; a null app name gives "null|Android".
        prop7 += "|Android";

        Log.d("tracking", "prop7: " + prop7);
    }

    public static void startActivity(Activity activity) {

        // Lazy initialization: only marketId and trackingServer are checked here, not prop7.
        if (marketId == null || trackingServer == null) {
            initData();
        }

        ADMS_Measurement.sharedInstance(activity).startActivity(activity);
    }

    public static void stopActivity() {

        if (marketId == null || trackingServer == null) {
            initData();
        }

        ADMS_Measurement.sharedInstance().stopActivity();
    }

    public static void configureAppMeasurement(Activity activity) {
        if (marketId == null || trackingServer == null) {
            initData();
        }

        ADMS_Measurement.sharedInstance(activity).configureMeasurement(marketId, trackingServer);
    }

    public static void trackCustomEvents(String events) {
        if (marketId == null || trackingServer == null) {
            initData();
        }
        Hashtable <String, Object> data = new Hashtable <String, Object>();
        // Every call sends the same fixed context entry.
        data.put("contextKey", "value");
        ADMS_Measurement measurement = ADMS_Measurement.sharedInstance();
        measurement.setDebugLogging(true);
        measurement.trackEvents(events, data);

    }

    public static void trackCustomAppState(String appState) {
        trackCustomAppState(appState, "", "");
    }

    public static void trackCustomAppState(String appState, String author, String articleId) {
        // A null state is logged and dropped, and nothing is tracked.
        if (appState == null) {
            Log.e(TAG, "appState was null, if this is thrown for anything other than a configuration change it is unexpected behavior and should be thoroughly investigate!");
            return;
        }

        // Also checks prop7, because it is sent with every app state.
        if (marketId == null || trackingServer == null || prop7 == null) {
            initData();
        }

        Hashtable <String, Object> data = new Hashtable <String, Object>();
        data.put("contextKey", "value");
        Log.d(TAG, "appState: " + appState);
        Log.d(TAG, "author: " + author);
        Log.d(TAG, "articleId: " + articleId);

        ADMS_Measurement measurement = ADMS_Measurement.sharedInstance();
        measurement.setDebugLogging(true);

        // populate props and track app state
        measurement.setProp(7, prop7);
        // Props 42 and 71 are set only when non-empty. The one-argument overload passes "" for
        // both, so it sets only prop 7.
        if (!TextUtils.isEmpty(articleId)) {
            measurement.setProp(42, articleId);
        }
        if (!TextUtils.isEmpty(author)) {
            measurement.setProp(71, author);
        }
        measurement.trackAppState(appState, data);
    }

    public static String getProp7() {
        // Loads the configuration on first use, so callers never see null unless the configuration
        // gives no app name at all.
        if (prop7 == null) {
            initData();
        }
        return prop7;
    }
}
