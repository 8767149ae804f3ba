// Stand-in for the Amazon Mobile Ads SDK's internal com.amazon.device.ads.Ad: one ad slot, with the members
// unnamed/AdRequest and MetricsCollector call. Nothing here creates one; it keeps no connection type or
// metric counts and serves no ads.
package com.amazon.device.ads;

import unnamed.AdMetric;

public class Ad {
    private AdSize size;
    private final Metrics metrics = new Metrics();

    /** The ad's size. */
    public AdSize a() {
        return size;
    }

    /** The ad's metric counters. */
    public Metrics k() {
        return metrics;
    }

    /** Takes the connection type the request was built with (not kept). */
    public void c(String connectionType) {
    }

    /** Drops the ad's counters (the metrics were not submitted); the stand-in keeps none. */
    public void l() {
    }

    public static class Metrics {
        /** Counts one occurrence of the metric; the stand-in keeps no count. */
        public void a(AdMetric metric) {
        }
    }
}
