/*
 * When run, passes the captured url string unchanged, null included, to setUrl on the Core's a
 * field.
 */
package unnamed;

import com.comscore.analytics.Core;

public class CoreSetUrlRunnable implements Runnable {
    final Core core;
    final String url;

    public CoreSetUrlRunnable(Core core, String url) {
        this.core = core;
        this.url = url;
    }

    @Override
    public void run() {
        core.a.setUrl(url);
    }
}
