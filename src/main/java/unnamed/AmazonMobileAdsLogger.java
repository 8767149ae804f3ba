/*
 * Static logging front end: each level has a plain and a format-args form. Each logging method
 * without a flag forwards with overrideDebug false to a variant that logs only when
 * getDebugLogging is true or the caller forces it. All output goes to one shared Logger, by
 * default the Android-backed one, with a fixed prefix and a space put before the caller's tag, so
 * tag "Foo" is written as the prefix followed by " Foo".
 */
package unnamed;

public class AmazonMobileAdsLogger {

	/**
	 * Passed to DebugSettings as the second argument with the "debug.logging" key; it starts false
	 * and setDebugLogging changes it.
	 */
	private static boolean debugLogging = false;

	private static Logger logger = new AndroidLogger();

	public static boolean getDebugLogging() {

		// With no logger the answer is false; otherwise DebugSettings decides from the
		// "debug.logging" key and the static flag.
		return (logger == null) ? false : DebugSettings.getBoolean("debug.logging", debugLogging);

	}

	public static void setDebugLogging(boolean debugLogging) {

		AmazonMobileAdsLogger.debugLogging = debugLogging;

	}

	public static void logVerbose(String tag, String message) {

		logVerbose(false, tag, message);

	}

	/**
	 * overrideDebug true writes the message even with debug logging off; false leaves the decision
	 * to getDebugLogging.
	 */
	public static void logVerbose(boolean overrideDebug, String tag, String message) {

		if (getDebugLogging() || overrideDebug) {
			logger.verbose("AmazonMobileAds " + tag, message);
		}

	}

	public static void logDebug(String tag, String message) {

		logDebug(false, tag, message);

	}

	public static void logDebug(boolean overrideDebug, String tag, String message) {

		if (getDebugLogging() || overrideDebug) {
			logger.debug("AmazonMobileAds " + tag, message);
		}

	}

	public static void logVerbose(String tag, String message, Object... params) {

		logVerbose(false, tag, message, params);

	}

	public static void logVerbose(boolean overrideDebug, String tag, String message, Object... params) {

		if (getDebugLogging() || overrideDebug) {
			logger.debug("AmazonMobileAds " + tag, message, params);
		}

	}

	public static void logError(String tag, String message) {

		logError(false, tag, message);

	}

	public static void logError(boolean overrideDebug, String tag, String message) {

		// Errors pass the same gate, so with debug logging off and no override they are dropped as
		// well.
		if (getDebugLogging() || overrideDebug) {
			logger.error("AmazonMobileAds " + tag, message);
		}

	}

	public static void logDebug(String tag, String message, Object... params) {

		logDebug(false, tag, message, params);

	}

	public static void logDebug(boolean overrideDebug, String tag, String message, Object... params) {

		if (getDebugLogging() || overrideDebug) {
			logger.debug("AmazonMobileAds " + tag, message, params);
		}

	}

	public static void logInfo(String tag, String message) {

		logInfo(false, tag, message);

	}

	public static void logInfo(boolean overrideDebug, String tag, String message) {

		if (getDebugLogging() || overrideDebug) {
			logger.info("AmazonMobileAds " + tag, message);
		}

	}

	public static void logInfo(String tag, String message, Object... params) {

		logInfo(false, tag, message, params);

	}

	public static void logInfo(boolean overrideDebug, String tag, String message, Object... params) {

		if (getDebugLogging() || overrideDebug) {
			logger.info("AmazonMobileAds " + tag, message, params);
		}

	}

	public static void logWarning(String tag, String message) {

		logWarning(false, tag, message);

	}

	public static void logWarning(boolean overrideDebug, String tag, String message) {

		if (getDebugLogging() || overrideDebug) {
			logger.warning("AmazonMobileAds " + tag, message);
		}

	}

	public static void logWarning(String tag, String message, Object... params) {

		logWarning(false, tag, message, params);

	}

	public static void logWarning(boolean overrideDebug, String tag, String message, Object... params) {

		if (getDebugLogging() || overrideDebug) {
			logger.warning("AmazonMobileAds " + tag, message, params);
		}

	}

}
