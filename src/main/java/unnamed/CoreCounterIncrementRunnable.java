/*
 * When run, increments the Core's A counter and then calls n(), unless z() returns true, in which
 * case it does nothing at all.
 */
package unnamed;

import com.comscore.analytics.Core;

public class CoreCounterIncrementRunnable implements Runnable {
    final Core core;

    public CoreCounterIncrementRunnable(Core core) {
        this.core = core;
    }

    @Override
    public void run() {
        if (!core.z()) {
            core.A.getAndIncrement();
            core.n();
        }
    }
}
