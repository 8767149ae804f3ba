package unnamed;

/**
 * Callback pair for objects waiting on Configuration: one for a fetched configuration, one for a failed fetch.
 */
public interface ConfigurationListener {
	void onConfigurationFailure();
	void onConfigurationReady();
}
