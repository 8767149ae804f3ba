/*
 * Registered under "usecustomclose", all lowercase; each create call returns a new
 * UseCustomCloseCommand.
 */
package unnamed;

import com.amazon.device.ads.MraidView;

import java.util.Map;

final class UseCustomCloseCommandFactory implements CommandFactory {

	@Override
	public MraidCommand create(final Map<String, String> params, final MraidView mraidView) {

		return new UseCustomCloseCommand(params, mraidView);

	}

}
