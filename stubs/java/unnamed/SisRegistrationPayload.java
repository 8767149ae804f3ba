// Stands in for the Amazon Mobile Ads SDK's internal type of this name (no file of the project holds it).
package unnamed;

import com.amazon.device.ads.SISRegistration;

import org.json.JSONArray;

/**
 * What one registration submit carries: the identity, its ad id and the pending data. The stand-in keeps
 * the data only.
 */
public class SisRegistrationPayload {
	public final JSONArray data;

	public SisRegistrationPayload(SISRegistration.Identity identity, String adId, JSONArray data) {
		this.data = data;
	}
}
