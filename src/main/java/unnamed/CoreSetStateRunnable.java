/*
 * When run, assigns the captured boolean to the Core's w field, replacing any earlier value
 * without comparison or checks.
 */
package unnamed;

import com.comscore.analytics.Core;

public class CoreSetStateRunnable implements Runnable {
    final Core core;
    final boolean value;

    public CoreSetStateRunnable(Core core, boolean value) {
        this.core = core;
        this.value = value;
    }

    @Override
    public void run() {
        core.w = value;
    }
}
