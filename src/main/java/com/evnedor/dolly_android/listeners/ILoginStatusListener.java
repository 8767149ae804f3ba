/*
 * Callback for changes in whether the user has access.
 */
package com.evnedor.dolly_android.listeners;

public interface ILoginStatusListener {
    void onLoginStatusChanged(boolean hasAccess);
}
