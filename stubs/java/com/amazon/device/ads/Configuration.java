// Stand-in for the Amazon Mobile Ads SDK's internal com.amazon.device.ads.Configuration: a singleton holding
// configuration options (none set: flags answer false, strings null) and the listeners waiting for them.
// l() would fetch the configuration; the stand-in fetches nothing and tells each waiting listener the fetch
// failed (onConfigurationFailure).
package com.amazon.device.ads;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

import unnamed.ConfigurationListener;

public class Configuration {
    public enum ConfigOption {
        SEND_GEO,
        AAX_HOSTNAME
    }

    private static final Configuration INSTANCE = new Configuration();

    private final EnumMap<ConfigOption, String> values = new EnumMap<ConfigOption, String>(ConfigOption.class);
    private final List<ConfigurationListener> listeners = new ArrayList<ConfigurationListener>();

    public static Configuration a() {
        return INSTANCE;
    }

    /** Boolean option; false when not set. */
    public boolean b(ConfigOption option) {
        return Boolean.parseBoolean(values.get(option));
    }

    /** String option; null when not set. */
    public String a(ConfigOption option) {
        return values.get(option);
    }

    /** Registers a listener for the outcome of the next fetch. */
    public synchronized void a(ConfigurationListener listener) {
        listeners.add(listener);
    }

    /** Fetches the configuration: nothing is fetched, so every waiting listener hears of the failure. */
    public void l() {
        List<ConfigurationListener> waiting;
        synchronized (this) {
            waiting = new ArrayList<ConfigurationListener>(listeners);
            listeners.clear();
        }
        for (ConfigurationListener listener : waiting) {
            listener.onConfigurationFailure();
        }
    }
}
