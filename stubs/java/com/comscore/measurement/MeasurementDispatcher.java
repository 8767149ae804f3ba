// Stand-in for the comScore analytics SDK's com.comscore.measurement.MeasurementDispatcher: keeps the measurements
// it is handed and its cache settings. flush() only moves queued measurements to the flushed count and logs it;
// nothing is sent anywhere.
package com.comscore.measurement;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class MeasurementDispatcher {
    public final List<Measurement> queue = new ArrayList<Measurement>();
    public int flushedCount;
    public int cacheMaxBatchFiles;
    public int cacheMaxMeasurements;
    public int cacheMaxPosts;
    public int cacheMeasurementExpiry;
    public int cacheWaitMinutes;
    public String url;

    public static void a(MeasurementDispatcher dispatcher, Measurement measurement) {
        synchronized (dispatcher) {
            dispatcher.queue.add(measurement);
        }
    }

    public synchronized void flush() {
        flushedCount += queue.size();
        Log.d("comScore", "flush: " + queue.size() + " measurement(s) (stand-in, not sent)");
        queue.clear();
    }

    public void setCacheMaxBatchFiles(int value) {
        cacheMaxBatchFiles = value;
    }

    public void setCacheMaxMeasurements(int value) {
        cacheMaxMeasurements = value;
    }

    public void setCacheMaxPosts(int value) {
        cacheMaxPosts = value;
    }

    public void setCacheMeasurementExpiry(int value) {
        cacheMeasurementExpiry = value;
    }

    public void setCacheWaitMinutes(int value) {
        cacheWaitMinutes = value;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
