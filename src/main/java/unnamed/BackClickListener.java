/*
 * Click handler that steps the owning browser's WebView back one page, and does nothing when there
 * is no back history.
 */
package unnamed;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	final ExpandedBrowser browser;

	BackClickListener(ExpandedBrowser browser) {
		this.browser = browser;
	}

	@Override
	public void onClick(View v) {

		if (browser.webView.canGoBack()) {
			browser.webView.goBack();
		}

	}

}
