/*
 * When run, forwards the Core and the captured TransmissionMode to the static Core.a(Core,
 * TransmissionMode); CoreStaticTransmissionModeSetRunnable passes the same arguments to Core.b
 * instead.
 */
package unnamed;

import com.comscore.analytics.Core;
import com.comscore.utils.TransmissionMode;

public class CoreStaticTransmissionModeRunnable implements Runnable {
    final Core core;
    final TransmissionMode transmissionMode;

    public CoreStaticTransmissionModeRunnable(Core core, TransmissionMode transmissionMode) {
        this.core = core;
        this.transmissionMode = transmissionMode;
    }

    @Override
    public void run() {
        Core.a(core, transmissionMode);
    }
}
