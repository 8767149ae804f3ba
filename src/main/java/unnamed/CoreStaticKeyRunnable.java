/*
 * When run, forwards the Core and the captured key to the static Core.a(Core, String) method, with
 * nothing else done.
 */
package unnamed;

import com.comscore.analytics.Core;

public class CoreStaticKeyRunnable implements Runnable {
    final Core core;
    final String key;

    public CoreStaticKeyRunnable(Core core, String key) {
        this.core = core;
        this.key = key;
    }

    @Override
    public void run() {
        Core.a(core, key);
    }
}
