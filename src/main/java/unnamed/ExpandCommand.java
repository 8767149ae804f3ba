package unnamed;

import com.amazon.device.ads.MraidView;

import java.util.Map;

class ExpandCommand extends MraidCommand {

	ExpandCommand(Map<String, String> params, MraidView mraidView) {

		super(params, mraidView);

	}

	@Override
	public void execute() {

		int w = getIntParam("w");
		int h = getIntParam("h");
		// A missing url stays null and is passed on as is.
		String url = getStringParam("url");
		boolean shouldUseCustomClose = getBooleanParam("shouldUseCustomClose");
		boolean lockOrientation = getBooleanParam("lockOrientation");

		// A missing, unparsable or non-positive width or height falls back to the values held by
		// mraidView.l().
		if (w <= 0) {
			w = mraidView.l().b;
		}
		if (h <= 0) {
			h = mraidView.l().c;
		}

		mraidView.l().a(url, w, h, shouldUseCustomClose, lockOrientation);

	}

}
