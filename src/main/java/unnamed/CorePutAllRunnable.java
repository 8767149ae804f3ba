/*
 * When run, passes the captured HashMap to putAll on the Core's ad field, so the map's contents
 * are read at run time, not at construction.
 */
package unnamed;

import com.comscore.analytics.Core;

import java.util.HashMap;

public class CorePutAllRunnable implements Runnable {
    final Core core;
    final HashMap values;

    public CorePutAllRunnable(Core core, HashMap values) {
        this.core = core;
        this.values = values;
    }

    @Override
    public void run() {
        core.ad.putAll(values);
    }
}
