/*
 * When run, calls the Core's no-argument a() and then l(), always in that order.
 */
package unnamed;

import com.comscore.analytics.Core;

public class CoreStartSessionRunnable implements Runnable {
    final Core core;

    public CoreStartSessionRunnable(Core core) {
        this.core = core;
    }

    @Override
    public void run() {
        core.a();
        core.l();
    }
}
