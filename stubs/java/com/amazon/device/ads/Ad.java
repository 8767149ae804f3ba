// Stand-in for the Amazon Mobile Ads SDK's internal com.amazon.device.ads.Ad: one ad slot's request data
// (size, connection type, metric counters) as unnamed/AdRequest2 and MetricsCollector use it. Serves no ads.
package com.amazon.device.ads;

import java.util.EnumMap;

import unnamed.AdMetric;

public class Ad {
    private final AdSize size;
    private final Metrics metrics = new Metrics();
    public String connectionType;
    public int metricsResets;

    public Ad(AdSize size) {
        this.size = size;
    }

    /** The ad's size. */
    public AdSize a() {
        return size;
    }

    /** The ad's metric counters. */
    public Metrics k() {
        return metrics;
    }

    /** Keeps the connection type the request was built with. */
    public void c(String connectionType) {
        this.connectionType = connectionType;
    }

    /** Drops the ad's counters (the metrics were not submitted). */
    public void l() {
        metrics.counts.clear();
        metricsResets++;
    }

    public static class Metrics {
        public final EnumMap<AdMetric, Integer> counts = new EnumMap<AdMetric, Integer>(AdMetric.class);

        /** Counts one occurrence of the metric. */
        public void a(AdMetric metric) {
            Integer count = counts.get(metric);
            counts.put(metric, count == null ? 1 : count + 1);
        }
    }
}
