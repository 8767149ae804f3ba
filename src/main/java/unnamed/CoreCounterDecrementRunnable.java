/*
 * When run, decrements the Core's A counter and then calls n(), but only if z() is false and A is
 * above zero; at zero nothing happens.
 */
package unnamed;

import com.comscore.analytics.Core;

public class CoreCounterDecrementRunnable implements Runnable {
    final Core core;

    public CoreCounterDecrementRunnable(Core core) {
        this.core = core;
    }

    @Override
    public void run() {
        if (!core.z() && core.A.get() > 0) {
            core.A.getAndDecrement();
            core.n();
        }
    }
}
