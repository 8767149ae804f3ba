// Stands in for the Amazon Mobile Ads SDK's internal type of this name (no file of the project holds it).
package unnamed;

/** Parameters of an ad request: the key sent, the debug property that may replace it, and its default. */
public enum AdParameter {
	SIZE("sz"),
	APPID("appId"),
	ADID("adId"),
	USER_AGENT("ua"),
	DEVICE_INFO("dinfo"),
	USER_INFO("uinfo"),
	PACKAGE_INFO("pkg"),
	TEST("isTest"),
	GEOLOCATION("geoloc"),
	SHA1_UDID("sha1_udid"),
	MD5_UDID("md5_udid"),
	SLOT("slot"),
	MAX_SIZE("mxsz");

	public final String key;
	private final String defaultValue;

	AdParameter(String key) {
		this(key, null);
	}

	AdParameter(String key, String defaultValue) {
		this.key = key;
		this.defaultValue = defaultValue;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	/** Name of the debug property that overrides this parameter. */
	public String getName() {
		return "debug." + key;
	}
}
