/*
 * Defers a call to the Core's a(EventType, HashMap) with the captured arguments; the map is held
 * by reference, so changes the caller makes before it runs are seen.
 */
package unnamed;

import com.comscore.analytics.Core;
import com.comscore.applications.EventType;

import java.util.HashMap;

public class CoreEventRunnable implements Runnable {
    final Core core;
    final EventType eventType;
    final HashMap params;

    public CoreEventRunnable(Core core, EventType eventType, HashMap params) {
        this.core = core;
        this.eventType = eventType;
        this.params = params;
    }

    @Override
    public void run() {
        core.a(eventType, params);
    }
}
