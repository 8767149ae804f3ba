/*
 * Logger that writes straight to Android's Log, mapping each level to the matching Log call. The
 * format-args variants run the message through String.format with the params, then reuse the plain
 * method, so "%d ads" with 3 is written as "3 ads". A bad format string throws from String.format
 * before anything is logged.
 */
package unnamed;

import android.util.Log;

class AndroidLogger implements Logger {

	@Override
	public void info(final String tag, final String message) {

		Log.i(tag, message);

	}

	@Override
	public void verbose(final String tag, final String message) {

		Log.v(tag, message);

	}

	@Override
	public void debug(final String tag, final String message) {

		Log.d(tag, message);

	}

	@Override
	public void warning(final String tag, final String message) {

		Log.w(tag, message);

	}

	@Override
	public void error(final String tag, final String message) {

		Log.e(tag, message);

	}

	@Override
	public void info(final String tag, final String message, final Object... params) {

		info(tag, String.format(message, params));

	}

	@Override
	public void debug(final String tag, final String message, final Object... params) {

		debug(tag, String.format(message, params));

	}

	@Override
	public void warning(final String tag, final String message, final Object... params) {

		warning(tag, String.format(message, params));

	}

	@Override
	public void error(final String tag, final String message, final Object... params) {

		error(tag, String.format(message, params));

	}

}
