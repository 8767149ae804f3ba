/*
 * Shows WebView load progress in the hosting activity's title; the view's context must be an
 * Activity.
 */
package unnamed;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient {

	final ExpandedBrowser browser;

	ProgressChromeClient(ExpandedBrowser browser) {
		super();
		this.browser = browser;
	}

	@Override
	public void onProgressChanged(WebView view, int progress) {

		Activity activity = (Activity) view.getContext();
		activity.setTitle("Loading...");
		// Scaled to the Activity's 0–10000 progress range, so 45 becomes 4500.
		activity.setProgress(progress * 100);

		if (progress == 100) {
			activity.setTitle(view.getUrl());
		}

	}
}
