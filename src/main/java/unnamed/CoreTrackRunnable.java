/*
 * When run, passes the captured string, null included, to the Core's single-argument a(String)
 * method.
 */
package unnamed;

import com.comscore.analytics.Core;

public class CoreTrackRunnable implements Runnable {
    final Core core;
    final String data;

    public CoreTrackRunnable(Core core, String data) {
        this.core = core;
        this.data = data;
    }

    @Override
    public void run() {
        core.a(data);
    }
}
