/*
 * Runnable that SettingsStore.loadAsync starts on a new thread so that store.initialize(context)
 * runs off the caller's thread.
 */
package unnamed;

import android.content.Context;

class SettingsInitTask implements Runnable {
	final SettingsStore store;
	final Context context;

	SettingsInitTask(final SettingsStore store, final Context context) {
		this.store = store;
		this.context = context;
	}

	@Override
	public void run() {
		store.initialize(context);
	}
}
