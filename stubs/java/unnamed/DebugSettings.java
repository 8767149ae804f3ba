// Stands in for the Amazon Mobile Ads SDK's internal type of this name (no file of the project holds it).
package unnamed;

/**
 * Debug overrides. The stand-in has none, so every lookup answers the default it is given;
 * startup() does nothing.
 */
public class DebugSettings {
	public static boolean getFlag(String name, boolean defaultValue) {
		return getBoolean(name, defaultValue);
	}

	public static boolean getBoolean(String name, boolean defaultValue) {
		return defaultValue;
	}

	public static String getProperty(String name, String defaultValue) {
		return getString(name, defaultValue);
	}

	public static String getString(String name, String defaultValue) {
		return defaultValue;
	}

	public void startup() {
	}
}
