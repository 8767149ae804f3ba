/*
 * Registered under "playVideo"; each create call returns a new PlayVideoCommand for the given
 * params and view.
 */
package unnamed;

import com.amazon.device.ads.MraidView;

import java.util.Map;

final class PlayVideoCommandFactory implements CommandFactory {

	@Override
	public MraidCommand create(final Map<String, String> params, final MraidView mraidView) {

		return new PlayVideoCommand(params, mraidView);

	}

}
