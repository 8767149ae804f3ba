// Stands in for the Amazon Mobile Ads SDK's internal type of this name (no file of the project holds it).
package unnamed;

import com.amazon.device.ads.SISRegistration;

import org.json.JSONArray;

/** What one registration submit carries: the identity, its ad id and the pending data. */
public class SisRegistrationPayload {
	public final SISRegistration.Identity identity;
	public final String adId;
	public final JSONArray data;

	public SisRegistrationPayload(SISRegistration.Identity identity, String adId, JSONArray data) {
		this.identity = identity;
		this.adId = adId;
		this.data = data;
	}
}
