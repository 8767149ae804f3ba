/*
 * Describes a SIS ping: the /ping path, the SIS_LATENCY_PING metric, a single adId parameter, no
 * POST parameters, and a response that is ignored.
 */
package unnamed;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * SISRequest that pings the server with the device's ad id.
 *
 */
public class SisPingRequest implements SisRequestSpec {

	private static final AdMetric latencyMetric = AdMetric.SIS_LATENCY_PING;

	private final String deviceId;
	private final AppIdentity didStore;

	public SisPingRequest(AppIdentity didStore, String deviceId) {
		this.deviceId = deviceId;
		this.didStore = didStore;
	}

	@Override
	public String getName() {
		return "SISPingRequest";
	}

	@Override
	public String getPath() {
		return "/ping";
	}

	@Override
	public AdMetric getMetric() {
		return latencyMetric;
	}

	@Override
	public HashMap<String, String> getParams() {
		final String adId;
		final HashMap<String, String> params;

		// The id comes from DebugSettings under debug.adid, with the constructor's deviceId passed
		// as the default. When the result is null, the error is logged and getParams returns null
		// instead of a map.
		adId = DebugSettings.getString("debug.adid", deviceId);
		if (adId == null) {
			AmazonMobileAdsLogger.logError("SISPingRequest", "AmazonDeviceId is null");
			params = null;
			
		} else {
			params = new HashMap<String, String>();
			params.put("adId", adId);		
		}

		return params;
	}

	@Override
	public HashMap<String, String> getPostParams() {
		return null;
	}
	
	@Override
	public void handleResponse(final JSONObject response) {
	}

	@Override
	public AppIdentity getDidStore() {
		return didStore;
	}
}
