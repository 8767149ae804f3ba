/*
 * MRAID expand command: gathers size, URL and two flags and passes them to a() on mraidView.l().
 */
package unnamed;

import com.amazon.device.ads.MraidView;

import java.util.Map;

class ExpandCommand extends MraidCommand {

	ExpandCommand(Map<String, String> params, MraidView mraidView) {

		super(params, mraidView);

	}

	@Override
	public void execute() {

		int width = getIntParam("w");
		int height = getIntParam("h");
		String url = getStringParam("url");
		boolean shouldUseCustomClose = getBooleanParam("shouldUseCustomClose");
		boolean lockOrientation = getBooleanParam("lockOrientation");

		// A missing or non-numeric "w" yields -1, and that, zero or any negative falls back to
		// field b of mraidView.l(); height falls back to field c the same way.
		if (width <= 0) {
			width = mraidView.l().b;
		}
		if (height <= 0) {
			height = mraidView.l().c;
		}

		mraidView.l().a(url, width, height, shouldUseCustomClose, lockOrientation);

	}

}
