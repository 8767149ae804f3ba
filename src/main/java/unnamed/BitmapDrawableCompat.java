/*
 * Builds a BitmapDrawable from a file path plus Resources, the level 5 constructor that
 * AndroidCompat picks after its version check.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.ECLAIR)
class BitmapDrawableCompat {
	protected static BitmapDrawable createBitmapDrawable(final Resources res, final String filePath) {
		return new BitmapDrawable(res, filePath);
	}
}
