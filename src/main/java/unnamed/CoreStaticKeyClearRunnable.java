/*
 * When run, forwards the Core and the captured key to the static Core.b(Core, String) method, with
 * nothing else done.
 */
package unnamed;

import com.comscore.analytics.Core;

public class CoreStaticKeyClearRunnable implements Runnable {
    final Core core;
    final String key;

    public CoreStaticKeyClearRunnable(Core core, String key) {
        this.core = core;
        this.key = key;
    }

    @Override
    public void run() {
        Core.b(core, key);
    }
}
