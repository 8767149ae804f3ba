/*
 * Routes some Android calls through SDK version checks, choosing a newer API on devices that have
 * it and an older, deprecated call otherwise. The background, rotation and bitmap helpers make
 * that choice here, while the others delegate directly to the per-level holder classes.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.sqlite.SQLiteException;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.webkit.WebView;

// Helpers that pick the API call available on the running Android version.
public class AndroidCompat {
	/**
	 * True when the running level equals or exceeds the argument, e.g. SDK_INT 16 against
	 * JELLY_BEAN (16) gives true.
	 */
	public static boolean isApiLevelAtLeast(int requiredSdkInt) {
		return Build.VERSION.SDK_INT >= requiredSdkInt;
	}

	public static BitmapDrawable getBitmapDrawable(final Resources res, final String filePath) {
		// Below level 5 the constructor taking Resources is absent, so the bitmap is built from
		// the path alone.
		if (isApiLevelAtLeast(Build.VERSION_CODES.ECLAIR)) { // Minimum API level 5
			return BitmapDrawableCompat.createBitmapDrawable(res, filePath);
		}
		return new BitmapDrawable(filePath);
	}

	public static boolean isDatabaseLocked(SQLiteException e) {
		return Api11Compat.isLocked(e);
	}

	public static final void disableHardwareAcceleration(View view){
		Api11Compat.setLayerTypeSoftware(view);
	}

	public static String getPackageCodePath(Context ctx) {
		return Api8Compat.getPackageCodePath(ctx);
	}

	public static void pauseWebView(WebView webView) {
		Api11Compat.onPause(webView);
	}

	public static void resumeWebView(WebView webView) {
		Api11Compat.onResume(webView);
	}

	public static void applyEdits(SharedPreferences.Editor editor) {
		SharedPreferencesCompat.applyPreferences(editor);
	}

	@SuppressWarnings("deprecation")
	public static void setBackground(View view, Drawable background) {
		// Level 16 and up use setBackground, while older devices use the deprecated
		// setBackgroundDrawable, hence the suppressed warning.
		if (isApiLevelAtLeast(Build.VERSION_CODES.JELLY_BEAN)) {
			Api16Compat.setBackground(view, background);
		} else {
			view.setBackgroundDrawable(background);
		}
	}

	@SuppressWarnings("deprecation")
	public static int getRotation(Display display) {
		// Below level 8 Display.getRotation does not exist, so the deprecated getOrientation is
		// read instead.
		if (isApiLevelAtLeast(Build.VERSION_CODES.FROYO)) { // Minimum API level 8
			return Api8Compat.getRotation(display);
		} else {
			return display.getOrientation();
		}
	}
}
