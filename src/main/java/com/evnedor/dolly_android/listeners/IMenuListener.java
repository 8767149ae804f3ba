/*
 * Callback that turns the menu on or off.
 */
package com.evnedor.dolly_android.listeners;

public interface IMenuListener {
    void controlMenu(boolean enable);
}
