/*
 * MRAID open command: passes the "url" parameter, possibly null, to a() on mraidView.k().
 */
package unnamed;

import com.amazon.device.ads.MraidView;

import java.util.Map;

class OpenCommand extends MraidCommand {

	OpenCommand(Map<String, String> params, MraidView mraidView) {

		super(params, mraidView);

	}

	@Override
	public void execute() {

		String url = getStringParam("url");

		mraidView.k().a(url);

	}

}
