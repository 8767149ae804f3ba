// Stands in for the Amazon Mobile Ads SDK's internal type of this name (no file of the project holds it).
package unnamed;

import android.os.Looper;

/** Small string, time and thread helpers. */
public class StringUtils {
	/** Nanoseconds to milliseconds. */
	public static long convertTime(long nanos) {
		return nanos / 1000000L;
	}

	public static boolean isNullOrEmpty(String value) {
		return value == null || value.length() == 0;
	}

	public static boolean isMainThread() {
		return Looper.myLooper() == Looper.getMainLooper();
	}
}
