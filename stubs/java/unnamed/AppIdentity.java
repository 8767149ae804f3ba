// Stands in for the Amazon Mobile Ads SDK's internal type of this name (no file of the project holds it).
package unnamed;

/** The app id and the ad id the server gave this device. */
public class AppIdentity {
	private String appId;
	private String adId;

	public String getAppId() {
		return appId;
	}

	public String getAdId() {
		return adId;
	}

	public void setAdId(String adId) {
		this.adId = adId;
	}
}
