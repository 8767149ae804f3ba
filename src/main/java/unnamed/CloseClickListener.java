/*
 * Click handler that closes the expanded browser by finishing the activity it holds.
 */
package unnamed;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

	final ExpandedBrowser browser;

	CloseClickListener(ExpandedBrowser browser) {
		this.browser = browser;
	}

	@Override
	public void onClick(View v) {

		browser.activity.finish();
	}

}
