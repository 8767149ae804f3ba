// Stand-in for comScore's static analytics entry point: counts foreground and user-experience state; sends nothing.
package com.comscore.analytics;

public class comScore {
    public static int foregroundActivities;
    public static boolean uxActive;

    public static void onEnterForeground() {
        foregroundActivities++;
    }

    public static void onExitForeground() {
        foregroundActivities--;
    }

    public static void onUxActive() {
        uxActive = true;
    }

    public static void onUxInactive() {
        uxActive = false;
    }
}
