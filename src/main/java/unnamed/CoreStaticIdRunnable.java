/*
 * When run, forwards the Core and the captured id to the static Core.c(Core, String) method.
 */
package unnamed;

import com.comscore.analytics.Core;

public class CoreStaticIdRunnable implements Runnable {
    final Core core;
    final String id;

    public CoreStaticIdRunnable(Core core, String id) {
        this.core = core;
        this.id = id;
    }

    @Override
    public void run() {
        Core.c(core, id);
    }
}
