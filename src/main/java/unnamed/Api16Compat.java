/*
 * Keeps the level 16 setBackground call in its own class, which AndroidCompat calls only after its
 * version check.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
class Api16Compat {
	@SuppressWarnings("deprecation")
	public static void setBackground(View view, Drawable background) {
		view.setBackground(background);
	}
}
