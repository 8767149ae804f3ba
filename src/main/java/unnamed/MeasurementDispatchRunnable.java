/*
 * Defers dispatch of one Measurement by forwarding the captured dispatcher and measurement to the
 * static MeasurementDispatcher.a when run, on whichever thread executes it.
 */
package unnamed;

import com.comscore.measurement.Measurement;
import com.comscore.measurement.MeasurementDispatcher;

public class MeasurementDispatchRunnable implements Runnable {
    final MeasurementDispatcher dispatcher;
    final Measurement measurement;

    public MeasurementDispatchRunnable(MeasurementDispatcher dispatcher, Measurement measurement) {
        this.dispatcher = dispatcher;
        this.measurement = measurement;
    }

    @Override
    public void run() {
        MeasurementDispatcher.a(dispatcher, measurement);
    }
}
