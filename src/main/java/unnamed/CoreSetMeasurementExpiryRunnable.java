/*
 * Defers a call to setCacheMeasurementExpiry on the Core's a field, passing the captured int
 * unchanged; zero or negative values are not rejected in this class.
 */
package unnamed;

import com.comscore.analytics.Core;

public class CoreSetMeasurementExpiryRunnable implements Runnable {
    final Core core;
    final int measurementExpiry;

    public CoreSetMeasurementExpiryRunnable(Core core, int measurementExpiry) {
        this.core = core;
        this.measurementExpiry = measurementExpiry;
    }

    @Override
    public void run() {
        core.a.setCacheMeasurementExpiry(measurementExpiry);
    }
}
