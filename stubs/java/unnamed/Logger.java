// Stands in for the Amazon Mobile Ads SDK's internal type of this name (no file of the project holds it).
package unnamed;

/** Log sink with one method per level; the varargs forms format the message first. */
interface Logger {
	void info(String tag, String message);

	void verbose(String tag, String message);

	void debug(String tag, String message);

	void warning(String tag, String message);

	void error(String tag, String message);

	void info(String tag, String message, Object... params);

	void debug(String tag, String message, Object... params);

	void warning(String tag, String message, Object... params);

	void error(String tag, String message, Object... params);
}
