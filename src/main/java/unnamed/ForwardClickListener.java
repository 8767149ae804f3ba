/*
 * Click handler that moves the owning browser's WebView forward one page, and ignores the click
 * when there is no forward history.
 */
package unnamed;

import android.view.View;

class ForwardClickListener implements View.OnClickListener {

	final ExpandedBrowser browser;

	ForwardClickListener(ExpandedBrowser browser) {
		this.browser = browser;
	}

	@Override
	public void onClick(View v) {

		if (browser.webView.canGoForward()) {
			browser.webView.goForward();
		}

	}

}
