// Stand-in for the comScore analytics SDK's com.comscore.analytics.SessionState: the session state as Core tracks it.
package com.comscore.analytics;

public enum SessionState {
    INACTIVE
}
