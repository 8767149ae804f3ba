// Stand-in for Twitter Kit's session manager: keeps the session it is given.
package com.twitter.sdk.android.core;

public class SessionManager {
    private TwitterSession activeSession;

    public void setActiveSession(TwitterSession session) {
        activeSession = session;
    }

    public TwitterSession getActiveSession() {
        return activeSession;
    }
}
