/*
 * Calls the level 9 Editor.apply(), which queues the preference write instead of committing it
 * synchronously.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
class SharedPreferencesCompat {
	protected static void applyPreferences(SharedPreferences.Editor editor) {
		editor.apply();
	}
}
