// Stands in for the Amazon Mobile Ads SDK's internal type of this name (no file of the project holds it).
package unnamed;

import org.json.JSONArray;

/** Registration data waiting to be submitted. The stand-in collects none, so it answers null. */
public class RegistrationDataSource {
	private static final RegistrationDataSource INSTANCE = new RegistrationDataSource();

	public static RegistrationDataSource getInstance() {
		return INSTANCE;
	}

	public JSONArray getRegistrationData() {
		return null;
	}
}
