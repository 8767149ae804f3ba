// Stands in for the Amazon Mobile Ads SDK's internal type of this name (no file of the project holds it).
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** JSON access that swallows JSONException. */
public class JsonUtils {
	public static void put(JSONObject json, String key, String value) {
		try {
			json.put(key, value);
		} catch (JSONException e) {
			// a null key is skipped
		}
	}

	public static String getString(JSONObject json, String key, String defaultValue) {
		return json.optString(key, defaultValue);
	}
}
