/*
 * Runnable that, when run, calls l() on the Configuration supplied at construction.
 */
package unnamed;

import com.amazon.device.ads.Configuration;

public class ConfigRunner implements Runnable {
	final Configuration config;

	public ConfigRunner(Configuration config) {
		this.config = config;
	}

	@Override
	public void run() {
		config.l();
	}
}
