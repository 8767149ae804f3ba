// Stands in for the Amazon Mobile Ads SDK's internal type of this name (no file of the project holds it).
package unnamed;

/** Shared holder of the ad SDK's helpers. */
public class AdComponents {
	private static final AdComponents INSTANCE = new AdComponents();

	private final AppInfo packageInfo = new AppInfo();
	private final DeviceInfo deviceInfo = new DeviceInfo();
	private final AppIdentity appIdentity = new AppIdentity();
	private final DebugSettings settings = new DebugSettings();

	public static AdComponents getInstance() {
		return INSTANCE;
	}

	public AppInfo getPackageInfo() {
		return packageInfo;
	}

	public DeviceInfo getDeviceInfo() {
		return deviceInfo;
	}

	public AppIdentity getAppIdentity() {
		return appIdentity;
	}

	public DebugSettings getSettings() {
		return settings;
	}
}
