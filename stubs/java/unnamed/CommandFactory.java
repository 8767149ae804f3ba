// Stands in for the Amazon Mobile Ads SDK's internal type of this name (no file of the project holds it).
package unnamed;

import com.amazon.device.ads.MraidView;

import java.util.Map;

/** Builds one MRAID command from its parameters. */
interface CommandFactory {
	MraidCommand create(Map<String, String> params, MraidView mraidView);
}
