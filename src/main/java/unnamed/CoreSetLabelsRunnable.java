/*
 * When run, stores the captured String array in the Core's am field; the array itself is shared
 * with the caller, not copied.
 */
package unnamed;

import com.comscore.analytics.Core;

public class CoreSetLabelsRunnable implements Runnable {
    final Core core;
    final String[] labels;

    public CoreSetLabelsRunnable(Core core, String[] labels) {
        this.core = core;
        this.labels = labels;
    }

    @Override
    public void run() {
        core.am = labels;
    }
}
