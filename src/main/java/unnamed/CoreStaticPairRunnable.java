/*
 * When run, forwards the Core, then the captured name, then the value, in that order, to the
 * static Core.a(Core, String, String).
 */
package unnamed;

import com.comscore.analytics.Core;

public class CoreStaticPairRunnable implements Runnable {
    final Core core;
    final String name;
    final String value;

    public CoreStaticPairRunnable(Core core, String name, String value) {
        this.core = core;
        this.name = name;
        this.value = value;
    }

    @Override
    public void run() {
        Core.a(core, name, value);
    }
}
