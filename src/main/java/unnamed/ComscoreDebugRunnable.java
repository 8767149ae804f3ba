/*
 * Copies the captured debug value into the static Constants.DEBUG field when run; because the
 * field is static, the setting applies process-wide rather than to the held Core.
 */
package unnamed;

import com.comscore.analytics.Core;
import com.comscore.utils.Constants;

public class ComscoreDebugRunnable implements Runnable {
    final Core core;
    final boolean debug;

    public ComscoreDebugRunnable(Core core, boolean debug) {
        this.core = core;
        this.debug = debug;
    }

    @Override
    public void run() {
        Constants.DEBUG = debug;
    }
}
