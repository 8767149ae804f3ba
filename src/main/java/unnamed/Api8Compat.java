/*
 * Wraps level 8 calls for the package code path and display rotation; AndroidCompat guards only
 * the rotation call with a version check.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.Display;

@TargetApi(Build.VERSION_CODES.FROYO)
class Api8Compat {
	protected static String getPackageCodePath(Context ctx) {
		return ctx.getPackageCodePath();
	}

	protected static int getRotation(Display display) {
		return display.getRotation();
	}
}
