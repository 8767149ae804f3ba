// Stands in for the Amazon Mobile Ads SDK's internal type of this name (no file of the project holds it).
package unnamed;

import com.amazon.device.ads.MraidView;

import java.util.Map;

/**
 * Command registered under "usecustomclose": would tell the view whether the ad draws its own close button.
 * The stand-in view draws no close button, so it does nothing.
 */
class UseCustomCloseCommand extends MraidCommand {
	UseCustomCloseCommand(Map<String, String> params, MraidView mraidView) {
		super(params, mraidView);
	}

	@Override
	public void execute() {
	}
}
