// Stands in for the Amazon Mobile Ads SDK's internal type of this name (no file of the project holds it).
package unnamed;

/** Submits a registration payload. The stand-in sends nothing: it keeps the payload and logs it. */
public class SisRegistrationSubmitter {
	private final SisRegistrationPayload payload;

	public SisRegistrationSubmitter(SisRegistrationPayload payload) {
		this.payload = payload;
	}

	public void submit() {
		AmazonMobileAdsLogger.logDebug("SISRegistration", "registration not sent (stand-in): %d entry(ies)",
				payload.data.length());
	}
}
