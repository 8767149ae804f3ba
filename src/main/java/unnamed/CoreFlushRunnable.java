/*
 * When run, calls flush on the Core's a field; any exception thrown there reaches whoever runs the
 * task.
 */
package unnamed;

import com.comscore.analytics.Core;

public class CoreFlushRunnable implements Runnable {
    final Core core;

    public CoreFlushRunnable(Core core) {
        this.core = core;
    }

    @Override
    public void run() {
        core.a.flush();
    }
}
