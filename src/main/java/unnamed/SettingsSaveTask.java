/*
 * Rewrites the store's SharedPreferences from its in-memory map on whatever thread runs it,
 * holding the store's writeLock so that concurrent saves do not interleave.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Map;

class SettingsSaveTask implements Runnable {
	final SettingsStore store;
	final SharedPreferences preferences;

	SettingsSaveTask(final SettingsStore store, final SharedPreferences preferences) {
		this.store = store;
		this.preferences = preferences;
	}

	@Override
	public void run() {
		store.writeLock.lock();
		final SharedPreferences.Editor editor = preferences.edit();

		// Clearing first makes keys removed from the map vanish from storage. Entries of types
		// other than String, Long, Integer or Boolean are then dropped, while local-only entries
		// are still written.
		editor.clear();
		for (Map.Entry<String, SettingsEntry> item : store.settingsMap.entrySet()) {
			SettingsEntry entry = item.getValue();
			if (entry.type == String.class) {
				editor.putString(item.getKey(), (String) entry.value);
			} else if (entry.type == Long.class) {
				editor.putLong(item.getKey(), (Long) entry.value);
			} else if (entry.type == Integer.class) {
				editor.putInt(item.getKey(), (Integer) entry.value);
			} else if (entry.type == Boolean.class) {
				editor.putBoolean(item.getKey(), (Boolean) entry.value);
			}
		}
		store.applyEditor(editor);

		store.writeLock.unlock();
	}
}
