/*
 * Captures an int and a boolean and, when run, passes both unchanged to the Core's a(int, boolean)
 * on whichever thread executes it.
 */
package unnamed;

import com.comscore.analytics.Core;

public class CoreLevelRunnable implements Runnable {
    final Core core;
    final int level;
    final boolean enabled;

    public CoreLevelRunnable(Core core, int level, boolean enabled) {
        this.core = core;
        this.level = level;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        core.a(level, enabled);
    }
}
