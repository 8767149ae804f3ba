// Stand-in for the comScore analytics SDK's com.comscore.measurement.MeasurementDispatcher: keeps the measurements
// it is handed until flush(), which logs how many there were and drops them. Cache settings and the URL are
// taken and not kept; nothing is sent anywhere.
package com.comscore.measurement;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class MeasurementDispatcher {
    public final List<Measurement> queue = new ArrayList<Measurement>();

    public static void a(MeasurementDispatcher dispatcher, Measurement measurement) {
        synchronized (dispatcher) {
            dispatcher.queue.add(measurement);
        }
    }

    public synchronized void flush() {
        Log.d("comScore", "flush: " + queue.size() + " measurement(s) (stand-in, not sent)");
        queue.clear();
    }

    public void setCacheMaxBatchFiles(int value) {
    }

    public void setCacheMaxMeasurements(int value) {
    }

    public void setCacheMaxPosts(int value) {
    }

    public void setCacheMeasurementExpiry(int value) {
    }

    public void setCacheWaitMinutes(int value) {
    }

    public void setUrl(String url) {
    }
}
