// Stand-in for Twitter Kit's session manager: takes the session it is given; nothing reads it back, so it keeps none.
package com.twitter.sdk.android.core;

public class SessionManager {
    public void setActiveSession(TwitterSession session) {
    }
}
