/*
 * Click handler that reloads the current page in the owning browser's WebView.
 */
package unnamed;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {

	final ExpandedBrowser browser;

	ReloadClickListener(ExpandedBrowser browser) {
		this.browser = browser;
	}

	@Override
	public void onClick(View v) {

		browser.webView.reload();
	}

}
