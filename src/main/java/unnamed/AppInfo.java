package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.json.JSONObject;

/**
 * A helper class used to retrieve information about the current app.
 */
public class AppInfo {
	private String packageName;
	private String appLabel;
	private String versionName;
	private String versionCode;
	private String infoJson;

	/**
	 * Constructor, used to gather the app's package info.
	 * @param context
	 */
	public AppInfo(Context context) {
		PackageManager pm = null;
		PackageInfo pi = null;
		JSONObject info = null;

		packageName = context.getPackageName();

		pm = context.getPackageManager();
		appLabel = (String) pm.getApplicationLabel(context.getApplicationInfo());
		try {
			pi = pm.getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			// leave pi as null
		}

		// When the package lookup fails, both version fields become empty strings, not null.
		versionName = (pi != null) ? pi.versionName : "";
		versionCode = (pi != null) ? Integer.toString(pi.versionCode) : "";

		// Built once here with keys lbl, pn, v and vn; later changes to the app are not reflected.
		info = new JSONObject();
		JsonUtils.put(info, "lbl", appLabel);
		JsonUtils.put(info, "pn", packageName);
		JsonUtils.put(info, "v", versionCode);
		JsonUtils.put(info, "vn", versionName);
		infoJson = info.toString();
	}

	/**
	 * Leaves every field null, so getInfoJson returns null.
	 */
	protected AppInfo() {}

	/**
	 * @return the infoJson
	 */
	public String getInfoJson() {
		return infoJson;
	}
}
