/*
 * Defers a call to setCacheWaitMinutes on the Core's a field, passing the captured int unchanged;
 * no range check happens in this class.
 */
package unnamed;

import com.comscore.analytics.Core;

public class CoreSetWaitMinutesRunnable implements Runnable {
    final Core core;
    final int waitMinutes;

    public CoreSetWaitMinutesRunnable(Core core, int waitMinutes) {
        this.core = core;
        this.waitMinutes = waitMinutes;
    }

    @Override
    public void run() {
        core.a.setCacheWaitMinutes(waitMinutes);
    }
}
