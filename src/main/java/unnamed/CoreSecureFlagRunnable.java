/*
 * When run, writes the captured boolean into the Core's aj field only if isSecure() currently
 * reports a different value; otherwise aj is left untouched.
 */
package unnamed;

import com.comscore.analytics.Core;

public class CoreSecureFlagRunnable implements Runnable {
    final Core core;
    final boolean secure;

    public CoreSecureFlagRunnable(Core core, boolean secure) {
        this.core = core;
        this.secure = secure;
    }

    @Override
    public void run() {
        if (core.isSecure() != secure) {
            core.aj = secure;
        }
    }
}
