// Stands in for the Amazon Mobile Ads SDK's internal type of this name (no file of the project holds it).
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import org.json.JSONObject;

/** Device facts an ad request carries. It gives no device identifiers (both UDID hashes are null). */
public class DeviceInfo {
	public static String getUserAgent() {
		return System.getProperty("http.agent");
	}

	public String getSha1Udid() {
		return null;
	}

	public String getMd5Udid() {
		return null;
	}

	public JSONObject getBaseJson() {
		JSONObject json = new JSONObject();
		JsonUtils.put(json, "os", "Android");
		JsonUtils.put(json, "osVersion", Build.VERSION.RELEASE);
		JsonUtils.put(json, "make", Build.MANUFACTURER);
		JsonUtils.put(json, "model", Build.MODEL);
		return json;
	}

	public String getScreenSize(Context context, String orientation) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		int shorter = Math.min(metrics.widthPixels, metrics.heightPixels);
		int longer = Math.max(metrics.widthPixels, metrics.heightPixels);
		return "landscape".equals(orientation) ? longer + "x" + shorter : shorter + "x" + longer;
	}

	public String getConnectionType(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		if (info == null) {
			return "none";
		}
		return info.getType() == ConnectivityManager.TYPE_WIFI ? "Wifi" : String.valueOf(info.getSubtype());
	}

	public String getOrientation(Context context) {
		int orientation = context.getResources().getConfiguration().orientation;
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			return "landscape";
		} else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			return "portrait";
		}
		return "unknown";
	}
}
