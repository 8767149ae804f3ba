// Stands in for the Amazon Mobile Ads SDK's internal type of this name (no file of the project holds it).
package unnamed;

import java.util.HashMap;

import org.json.JSONObject;

/** Base of registration requests that send the app and device information. */
public abstract class SisRequest implements SisRequestSpec {
	private final String name;
	private final AdMetric metric;
	private final String path;
	private final AppIdentity didStore;
	private final DeviceInfo deviceInfo;
	private final AppInfo appInfo;

	public SisRequest(String name, AdMetric metric, String path, AppIdentity didStore, DeviceInfo deviceInfo, AppInfo appInfo) {
		this.name = name;
		this.metric = metric;
		this.path = path;
		this.didStore = didStore;
		this.deviceInfo = deviceInfo;
		this.appInfo = appInfo;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getPath() {
		return path;
	}

	@Override
	public AdMetric getMetric() {
		return metric;
	}

	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("dinfo", deviceInfo.getBaseJson().toString());
		params.put("pkg", appInfo.getInfoJson());
		return params;
	}

	@Override
	public HashMap<String, String> getPostParams() {
		return null;
	}

	@Override
	public AppIdentity getDidStore() {
		return didStore;
	}

	@Override
	public abstract void handleResponse(JSONObject response);
}
