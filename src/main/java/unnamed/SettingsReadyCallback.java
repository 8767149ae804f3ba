/*
 * Notified by SettingsStore once its preferences are loaded, or at once if they already are.
 */
package unnamed;

interface SettingsReadyCallback {
    void onSettingsReady();
}
