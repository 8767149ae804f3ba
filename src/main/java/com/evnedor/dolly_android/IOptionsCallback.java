package com.evnedor.dolly_android;

/**
 * Told when Options.load has the configuration, or failed to get it.
 */
public interface IOptionsCallback {
    void onConfigLoaded();

    void onConfigError(String errorMessage);
}
