// Stand-in for the comScore analytics SDK's com.comscore.analytics.ApplicationState: the app's state as Core tracks it.
package com.comscore.analytics;

public enum ApplicationState {
    INACTIVE,
    FOREGROUND
}
