/*
 * When run, assigns the captured boolean directly to the Core's af field, with no comparison
 * against its current value.
 */
package unnamed;

import com.comscore.analytics.Core;

public class CoreSetFlagRunnable implements Runnable {
    final Core core;
    final boolean enabled;

    public CoreSetFlagRunnable(Core core, boolean enabled) {
        this.core = core;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        core.af = enabled;
    }
}
