/*
 * When run, forwards the Core and the captured TransmissionMode to the static Core.b(Core,
 * TransmissionMode); CoreStaticTransmissionModeRunnable routes the same arguments to Core.a
 * instead.
 */
package unnamed;

import com.comscore.analytics.Core;
import com.comscore.utils.TransmissionMode;

public class CoreStaticTransmissionModeSetRunnable implements Runnable {
    final Core core;
    final TransmissionMode transmissionMode;

    public CoreStaticTransmissionModeSetRunnable(Core core, TransmissionMode transmissionMode) {
        this.core = core;
        this.transmissionMode = transmissionMode;
    }

    @Override
    public void run() {
        Core.b(core, transmissionMode);
    }
}
