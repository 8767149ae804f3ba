/*
 * MRAID close command: it ignores its parameters and only calls j() on the result of
 * mraidView.l().
 */
package unnamed;

import com.amazon.device.ads.MraidView;

import java.util.Map;

class CloseCommand extends MraidCommand {

	CloseCommand(Map<String, String> params, MraidView mraidView) {

		super(params, mraidView);

	}

	@Override
	public void execute() {

		mraidView.l().j();

	}

}
