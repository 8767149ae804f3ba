// Stand-in for Adobe's ADMS measurement library: records what the app tracks and logs it; sends nothing.
package com.adobe.adms.measurement;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class ADMS_Measurement {
    private static final ADMS_Measurement instance = new ADMS_Measurement();

    public String reportSuiteId;
    public final Map<Integer, String> props = new HashMap<Integer, String>();
    public final List<String> trackedStates = new ArrayList<String>();

    public static ADMS_Measurement sharedInstance() {
        return instance;
    }

    public static ADMS_Measurement sharedInstance(Context context) {
        return instance;
    }

    /**
     * The tracking server is dropped here and nothing is ever sent, unlike the real library, which
     * sends its tracking hits to that server.
     */
    public void configureMeasurement(String reportSuiteId, String trackingServer) {
        this.reportSuiteId = reportSuiteId;
    }

    public void startActivity(Activity activity) {
    }

    public void stopActivity() {
    }

    public void setDebugLogging(boolean debugLogging) {
    }

    public void setProp(int index, String value) {
        props.put(index, value);
    }

    public void trackAppState(String state, Hashtable<String, Object> data) {
        trackedStates.add(state);
        Log.d("ADMS", "trackAppState " + state + " " + props + " " + data);
    }

    public void trackEvents(String events, Hashtable<String, Object> data) {
        Log.d("ADMS", "trackEvents " + events + " " + data);
    }
}
