package unnamed;

import org.json.JSONObject;

/**
 * SISRequest to generate and return a DID to the client from the server.
 *
 */
public class SisGenerateDidRequest extends SisRequest {

	private static final AdMetric latencyMetric = AdMetric.SIS_LATENCY_REGISTER;

	private final AppIdentity didStore;

	public SisGenerateDidRequest(AppIdentity didStore, DeviceInfo deviceInfo, AppInfo appInfo) {
		super("SISGenerateDIDRequest", latencyMetric, "/generate_did", didStore, deviceInfo, appInfo);
		this.didStore = didStore;
	}

	@Override
	public void handleResponse(JSONObject response) {
		// A missing or empty adId leaves the stored ad id unchanged.
		String adId = JsonUtils.getString(response, "adId", "");
		if (adId.length() > 0) {
			didStore.setAdId(adId);
		}
	}
}
