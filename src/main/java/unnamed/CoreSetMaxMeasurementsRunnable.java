/*
 * Defers a call to setCacheMaxMeasurements on the Core's a field, passing the captured int
 * unchanged; zero or negative values are not checked in this class.
 */
package unnamed;

import com.comscore.analytics.Core;

public class CoreSetMaxMeasurementsRunnable implements Runnable {
    final Core core;
    final int maxMeasurements;

    public CoreSetMaxMeasurementsRunnable(Core core, int maxMeasurements) {
        this.core = core;
        this.maxMeasurements = maxMeasurements;
    }

    @Override
    public void run() {
        core.a.setCacheMaxMeasurements(maxMeasurements);
    }
}
