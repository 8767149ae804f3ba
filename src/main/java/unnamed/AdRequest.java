package unnamed;

import android.content.Context;
import android.location.Location;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdTargetingOptions;
import com.amazon.device.ads.AdTargetingOptions.Gender;
import com.amazon.device.ads.Configuration;
import com.amazon.device.ads.Configuration.ConfigOption;
import com.amazon.device.ads.WebRequest;
import com.amazon.device.ads.WebRequest.HttpMethod;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/*
 * Wraps an Ad and stores the properties that influence its web request.
 */
public class AdRequest {
	private static final String TAG = AdRequest.class.getSimpleName();

	private final Ad ad;
	private final Context context;
	private final AdSizeProvider sizeProvider;
	private final AppInfo packageInfo;
	private final DeviceInfo deviceInfo;
	private final AppIdentity identity;
	private final AdTargetingOptions targetingOptions;

	private String orientation = null;

	/**
	 * Helpers come from the shared AdComponents instance once, at construction.
	 */
	public AdRequest(Ad ad, AdSizeProvider sizeProvider, AdTargetingOptions targetingOptions, Context context)
	{
		this.ad = ad;
		this.sizeProvider = sizeProvider;
		this.targetingOptions = targetingOptions;
		this.context = context;

		this.packageInfo = AdComponents.getInstance().getPackageInfo();
		this.deviceInfo = AdComponents.getInstance().getDeviceInfo();
		this.identity = AdComponents.getInstance().getAppIdentity();
	}

	/*
	 * Resolves a parameter value from the advanced options, its default value or custom logic.
	 *
	 * @param param     The parameter to resolve.
	 * @param extraData The advanced extra data to pull value from.
	 *
	 * @return Returns the resolved value.
	 */
	private String resolveParam(AdParameter param, HashMap<String, String> extraData)
	{
		// A targeting entry replaces the default; the custom logic below runs only while the value
		// is still null; the debug property can then replace any result.
		String val = param.getDefaultValue();

		// Check the parameters that are assigned via targeting.
		if (extraData.containsKey(param.key)) {
			val = extraData.get(param.key);
			extraData.remove(param.key); // Removes from map so that any leftovers can be added at the end.
		}

		// Resolve anything that isn't set/valid either via defaults or custom logic
		if (val == null) {
			if (param == AdParameter.SIZE) {
				val = ad.a().toString();
			} else if (param == AdParameter.APPID) {
				val = identity.getAppId();
			} else if (param == AdParameter.ADID) {
				val = identity.getAdId();
				// Only a non-empty id is counted.
				if (val != null && !val.equals("")) {
					// Count the request as coming from an identified device.
					ad.k().a(AdMetric.AD_COUNTER_IDENTIFIED_DEVICE);
				}
			} else if (param == AdParameter.USER_AGENT) {
				val = DeviceInfo.getUserAgent();
			} else if (param == AdParameter.DEVICE_INFO) {
				val = getDeviceInfoJson();
			} else if (param == AdParameter.USER_INFO) {
				// Only add if the age or gender is populated.
				if (targetingOptions.getAge() != -1 || targetingOptions.getGender() != AdTargetingOptions.Gender.UNKNOWN) {
					JSONObject userInfo = new JSONObject();
					// -1 means no age was set. Example: age 30 with unknown gender gives
					// {"age":"30"}, with the age sent as a string.
					if (targetingOptions.getAge() != -1) {
						JsonUtils.put(userInfo, "age", String.valueOf(targetingOptions.getAge()));
					}
					if (targetingOptions.getGender() != AdTargetingOptions.Gender.UNKNOWN) {
						JsonUtils.put(userInfo, "gender", targetingOptions.getGender().gender);
					}
					val = userInfo.toString();
				}
			} else if (param == AdParameter.PACKAGE_INFO) {
				val = packageInfo.getInfoJson();
			} else if (param == AdParameter.TEST) {
				if (DebugSettings.getFlag("debug.test", SettingsStore.getInstance().getBoolean(
						"testingEnabled", false))) {
					val = "true";
				} else {
					// Null drops the parameter, as buildWebRequest skips null and empty values.
					val = null;
				}
			} else if (param == AdParameter.GEOLOCATION) {
				// Only send if geo sending is configured and the targeting options enable it.
				if (Configuration.a().b(Configuration.ConfigOption.SEND_GEO) && targetingOptions.isGeoLocationEnabled()) {
					// Stays null, dropping the parameter, when no last known location exists.
					val = null;
					LocationProvider locationProvider = new LocationProvider();
					Location loc = locationProvider.getLastKnownLocation(context);
					if (loc != null) {
						// Example: latitude 47.5 and longitude -122.25 give "47.5,-122.25".
						val = loc.getLatitude() + "," + loc.getLongitude();
					}
				}
			} else if (param == AdParameter.SHA1_UDID) {
				val = deviceInfo.getSha1Udid();
			} else if (param == AdParameter.MD5_UDID) {
				val = deviceInfo.getMd5Udid();
			} else if (param == AdParameter.SLOT) {
				val = getOrientation();
			} else if (param == AdParameter.MAX_SIZE) {
				val = sizeProvider.getMaxSize();
			}
		}

		return DebugSettings.getProperty(param.getName(), val); // Allow override from properties system.
	}

	/**
	 * @return      Returns the {@link AdSizeProvider}.
	 */
	public AdSizeProvider getSizeProvider() {
		return sizeProvider;
	}

	/**
	 * Build a {@link WebRequest} from an ad and ad targeting options.
	 *
	 * @return Returns a new {@link WebRequest} object.
	 */
	public WebRequest buildWebRequest()
	{
		WebRequest webRequest = WebRequest.c();
		webRequest.e(TAG);
		webRequest.a(WebRequest.HttpMethod.POST);
		webRequest.a(Configuration.a().a(Configuration.ConfigOption.AAX_HOSTNAME));
		webRequest.b("/x/msdk");
		webRequest.a(true);

		// resolveParam removes each known key from this map, so the second loop sees only unknown
		// keys.
		HashMap<String, String> extras = targetingOptions.getCopyOfAdvancedOptions();
		// Parameters are sent in AdParameter declaration order.
		for (AdParameter param : AdParameter.values()) {
			String val = resolveParam(param, extras);
			if (!StringUtils.isNullOrEmpty(val)) {
				webRequest.b(param.key, val);
			}
		}

		// Add the leftover advanced options that are not known parameters.
		for (Map.Entry<String, String> entry : extras.entrySet()) {
			// Must run after the first loop, or known keys would be sent twice.
			if (!StringUtils.isNullOrEmpty(entry.getValue())) {
				webRequest.b(entry.getKey(), entry.getValue());
			}
		}

		// Override final properties
		String queryString = DebugSettings.getProperty("debug.aaxAdParams", null);
		// Applied last, and only when non-empty.
		if (queryString != null && !queryString.equals("")) {
			webRequest.d(queryString);
		}

		return webRequest;
	}

	/**
	* @return      Returns the {@link Ad}.
	*/
	public Ad getAd() {
		return ad;
	}

	/**
	 * The accessor for an Ad's serialized JSON of device info.
	 *
	 * @return Returns a serialization of the object for use in posts and message building.
	 */
	public String getDeviceInfoJson()
	{
		// Orientation is read once and passed to the screen size lookup so both fields agree.
		JSONObject info = deviceInfo.getBaseJson();
		String orientation = getOrientation();
		JsonUtils.put(info, "orientation", orientation);
		JsonUtils.put(
			info,
			"screenSize",
			deviceInfo.getScreenSize(context, orientation));

		String connectionType = deviceInfo.getConnectionType(context);
		JsonUtils.put(info, "connectionType", connectionType);
		ad.c(connectionType);
		return info.toString();
	}

	/**
	 * @return Returns the current orientation, looked up once and then cached.
	 */
	protected String getOrientation() {
		// A null result is not cached, so the next call asks again.
		if (orientation == null) {
			orientation = deviceInfo.getOrientation(context);
		}
		return orientation;
	}
}
