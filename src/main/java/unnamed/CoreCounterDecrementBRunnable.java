/*
 * When run, decrements the Core's B counter and then calls n(), but only if z() is false and B is
 * above zero; at zero nothing happens.
 */
package unnamed;

import com.comscore.analytics.Core;

public class CoreCounterDecrementBRunnable implements Runnable {
    final Core core;

    public CoreCounterDecrementBRunnable(Core core) {
        this.core = core;
    }

    @Override
    public void run() {
        if (!core.z() && core.B.get() > 0) {
            core.B.getAndDecrement();
            core.n();
        }
    }
}
