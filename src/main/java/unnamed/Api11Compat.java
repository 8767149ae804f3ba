package unnamed;

import android.annotation.TargetApi;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
class Api11Compat {
	/**
	 * SQLiteDatabaseLockedException exists only from API 11, which is why this check lives here.
	 */
	public static boolean isLocked(SQLiteException e) {
		return e instanceof SQLiteDatabaseLockedException;
	}

	/**
	 * Disables hardware acceleration for the view by switching it to a software layer.
	 *
	 * @param view the view to change
	 */

	@SuppressWarnings("deprecation")
	public static final void setLayerTypeSoftware(View view) {
		// A null paint applies no extra paint to the layer.
		view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	/**
	 * WebView onPause and onResume are public only from API 11.
	 */
	protected static void onPause(WebView webView) {
		webView.onPause();
	}

	protected static void onResume(WebView webView) {
		webView.onResume();
	}

}
