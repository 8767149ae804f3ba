// Stand-in for the comScore analytics SDK's com.comscore.measurement.Measurement: one recorded measurement, as
// unnamed/MeasurementDispatchRunnable hands it to the dispatcher.
package com.comscore.measurement;

public class Measurement {
}
