// Stand-in for the comScore analytics SDK's com.comscore.measurement.Measurement: one recorded measurement with its labels.
package com.comscore.measurement;

import java.util.HashMap;

public class Measurement {
    public final HashMap<String, String> labels = new HashMap<String, String>();

    public Measurement() {
    }

    public Measurement(HashMap<String, String> labels) {
        this.labels.putAll(labels);
    }
}
