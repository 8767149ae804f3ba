/*
 * Relays a message from an MRAID log call to the shared static logger, so its debug gate still
 * applies.
 */
package unnamed;

import android.util.Log;

import com.amazon.device.ads.MraidView;

import java.util.Map;

class LogCommand extends MraidCommand {

	LogCommand(Map<String, String> params, MraidView mraidView) {

		super(params, mraidView);

	}

	@Override
	public void execute() {

		int level = getIntParam("level");
		String log = getStringParam("log");

		// A missing or unparsable level becomes -1 and is dropped, as is missing or empty text.
		if (level == -1 || log == null || log.length() == 0) {
			return;
		}

		switch (level) {
		case Log.DEBUG:
			AmazonMobileAdsLogger.logDebug("MRAIDLog", log);
			break;
		case Log.ERROR:
			AmazonMobileAdsLogger.logError("MRAIDLog", log);
			break;
		// Any other level, such as 99, is logged as info.
		default:
			AmazonMobileAdsLogger.logInfo("MRAIDLog", log);
			break;
		case Log.VERBOSE:
			AmazonMobileAdsLogger.logVerbose("MRAIDLog", log);
			break;
		case Log.WARN:
			AmazonMobileAdsLogger.logWarning("MRAIDLog", log);
			break;
		}

	}

}
