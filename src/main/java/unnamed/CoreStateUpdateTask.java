/*
 * Applies a pending application-state and session-state transition to a Core when the timer fires.
 * All work happens while holding the Core's monitor, so it is serialized against other code that
 * synchronizes on the same Core. It first cancels j and clears both j and k. Then, for each state
 * pair whose values differ, it calls the a and b hooks, calls s or t, and records the new state in
 * z or M. Each transition is reported through a(previous, current) only after both updates are
 * done.
 */
package unnamed;

import com.comscore.analytics.ApplicationState;
import com.comscore.analytics.Core;
import com.comscore.analytics.SessionState;

import java.util.TimerTask;

/**
 * This task handles the transition of ApplicationState, SessionState.
 */
public class CoreStateUpdateTask extends TimerTask {
    final Core core;
    final ApplicationState previousAppState;
    final ApplicationState currentAppState;
    final SessionState previousSessionState;
    final SessionState currentSessionState;

    public CoreStateUpdateTask(
            Core core,
            ApplicationState previousAppState,
            ApplicationState currentAppState,
            SessionState previousSessionState,
            SessionState currentSessionState) {
        this.core = core;
        this.previousAppState = previousAppState;
        this.currentAppState = currentAppState;
        this.previousSessionState = previousSessionState;
        this.currentSessionState = currentSessionState;
    }

    public void run() {
        boolean appStateChanged = false;
        boolean sessionStateChanged = false;

        synchronized (core) {
            // j is cancelled before it is nulled, because clearing the reference first would leave
            // nothing to cancel.
            if (core.j != null) {
                core.j.cancel();
                core.k = null;
                core.j = null;
            }

            //Check to see if the App State has changed
            if (previousAppState != currentAppState) {
                // core.a receives the stored z, which may differ from the captured
                // previousAppState; z must be read here, before it is overwritten below.
                core.a(core.z);

                core.b(currentAppState);

                core.s();

                //And save
                core.z = currentAppState;

                //Record a change in state
                appStateChanged = true;
            }

            //Check to see if the session State has changed
            if (previousSessionState != currentSessionState) {
                core.a(core.M);

                core.b(currentSessionState);

                core.t();

                //Save
                core.M = currentSessionState;

                //Record a change in state
                sessionStateChanged = true;
            }

            // The reports run after both z and M are updated, so anything a(previous, current)
            // reads from the Core already has both new values; for example, if only the app state
            // changed, only this call runs.
            if (appStateChanged) {
                core.a(previousAppState, core.z);
            }

            if (sessionStateChanged) {
                core.a(previousSessionState, core.M);
            }
        }
    }
}
