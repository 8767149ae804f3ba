// Stands in for the Amazon Mobile Ads SDK's internal type of this name (no file of the project holds it).
package unnamed;

import java.util.HashMap;

import org.json.JSONObject;

/** One request to the registration server: its name, path, metric, parameters and reply handling. */
public interface SisRequestSpec {
	String getName();

	String getPath();

	AdMetric getMetric();

	HashMap<String, String> getParams();

	HashMap<String, String> getPostParams();

	void handleResponse(JSONObject response);

	AppIdentity getDidStore();
}
