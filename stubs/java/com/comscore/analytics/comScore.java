// Stand-in for comScore's static analytics entry point: keeps the user-experience state; foreground changes
// are taken and not counted; sends nothing.
package com.comscore.analytics;

public class comScore {
    public static boolean uxActive;

    public static void onEnterForeground() {
    }

    public static void onExitForeground() {
    }

    public static void onUxActive() {
        uxActive = true;
    }

    public static void onUxInactive() {
        uxActive = false;
    }
}
