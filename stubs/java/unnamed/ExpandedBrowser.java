// Stands in for the Amazon Mobile Ads SDK's internal type of this name (no file of the project holds it).
package unnamed;

import android.app.Activity;
import android.webkit.WebView;

/** The in-app browser an expanded ad opens: its WebView and the activity hosting it. */
class ExpandedBrowser {
	WebView webView;
	Activity activity;
}
