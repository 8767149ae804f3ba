/*
 * Keeps application settings in an in-memory map backed by a private SharedPreferences file, which
 * is loaded once on a background thread that init starts. Until initialize assigns preferences,
 * isReady is false, setters only update the map, and whenReady queues its callbacks. initialize
 * then merges the stored values, writes the whole map back and runs the queue. Each save starts a
 * new thread running SettingsSaveTask, which takes writeLock and replaces the file's contents with
 * the map.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.locks.ReentrantLock;

/**
 * SettingsStore provides easy access to persistent application preferences.
 */
public class SettingsStore {
	private static final String LOG_TAG = SettingsStore.class.getSimpleName();

	private static SettingsStore INSTANCE = new SettingsStore();

	final ReentrantLock writeLock = new ReentrantLock();
	private final CountDownLatch readyLatch = new CountDownLatch(1);
	final ConcurrentHashMap<String, SettingsEntry> settingsMap = new ConcurrentHashMap<String, SettingsEntry>();
	private ArrayList<SettingsReadyCallback> pendingTasks = new ArrayList<SettingsReadyCallback>();
	private final ReentrantLock pendingLock = new ReentrantLock();
	private SharedPreferences preferences;

	protected SettingsStore() {
	}

	public static SettingsStore getInstance() {
		return INSTANCE;
	}

	/**
	 * A null context is ignored, leaving the store not ready and any queued callbacks waiting.
	 */
	public void init(final Context context) {
		if (context == null) {
			return;
		}
		loadAsync(context);
	}

	protected void loadAsync(final Context context) {
		(new Thread(new SettingsInitTask(this, context))).start();
	}

	public boolean isReady() {
		return preferences != null;
	}

	/**
	 * Runs the callback on the caller's thread when the store is ready, otherwise queues it for
	 * drainPendingTasks; pendingLock makes this check-and-add atomic with the drain.
	 */
	public void whenReady(final SettingsReadyCallback callback) {
		pendingLock.lock();
		if (isReady()) {
			callback.onSettingsReady();
		} else {
			pendingTasks.add(callback);
		}
		pendingLock.unlock();
	}

	protected SharedPreferences getPreferences(final Context context) {
		return context.getSharedPreferences("AmazonMobileAds", Context.MODE_PRIVATE);
	}

	private void putEntry(final String key, final SettingsEntry entry, final boolean autoSave) {
		settingsMap.put(key, entry);

		// Save right away only for entries that are not local-only, and only once the store is ready.
		if (autoSave && !entry.localOnly && isReady()) {
			save();
		}
	}

	protected void loadEntries(final SharedPreferences pref) {
		for (Map.Entry<String, ?> item : pref.getAll().entrySet()) {
			final String key = item.getKey();
			// Keys already in the map because they were set before loading finished win over the
			// stored values. The type is the stored value's runtime class, so a stored Float or
			// Set is kept in memory but dropped by the next save.
			if (!settingsMap.containsKey(key)) {
				final Object value = item.getValue();
				SettingsEntry entry = new SettingsEntry(this, value.getClass(), value);
				settingsMap.put(key, entry);
			}
		}
	}

	private void savePreferences() {
		savePreferencesAsync(preferences);
	}

	protected void savePreferencesAsync(final SharedPreferences pref) {
		(new Thread(new SettingsSaveTask(this, pref))).start();
	}

	public void save() {
		savePreferences();
	}

	/**
	 * Getters cast the stored value to the requested type, so reading a key under another type
	 * throws ClassCastException, for example setInt("k", 1) followed by getString("k", null). A
	 * String that was set to null returns null rather than the default.
	 */
	public String getString(final String key, final String defaultValue) {
		SettingsEntry entry = settingsMap.get(key);
		return entry != null ? (String) entry.value : defaultValue;
	}

	public void setString(final String key, final String value) {
		SettingsEntry entry = new SettingsEntry(this, String.class, value);
		putEntry(key, entry, true);
	}

	public void setStringAndSave(final String key, final String value, final boolean saveNow) {
		SettingsEntry entry = new SettingsEntry(this, String.class, value);
		putEntry(key, entry, saveNow);
	}

	public int getInt(final String key, final int defaultValue) {
		SettingsEntry entry = settingsMap.get(key);
		return entry != null ? ((Integer) entry.value) : defaultValue;
	}

	public void setInt(final String key, final int value) {
		SettingsEntry entry = new SettingsEntry(this, Integer.class, value);
		putEntry(key, entry, true);
	}

	public void setIntAndSave(final String key, final int value, final boolean saveNow) {
		SettingsEntry entry = new SettingsEntry(this, Integer.class, value);
		putEntry(key, entry, saveNow);
	}

	public long getLong(final String key, final long defaultValue) {
		SettingsEntry entry = settingsMap.get(key);
		return entry != null ? ((Long) entry.value) : defaultValue;
	}

	public void setLong(final String key, final long value) {
		SettingsEntry entry = new SettingsEntry(this, Long.class, value);
		putEntry(key, entry, true);
	}

	public void setLongAndSave(final String key, final long value, final boolean saveNow) {
		SettingsEntry entry = new SettingsEntry(this, Long.class, value);
		putEntry(key, entry, saveNow);
	}

	public boolean getBoolean(final String key, final boolean defaultValue) {
		SettingsEntry entry = settingsMap.get(key);
		return entry != null ? (Boolean) entry.value : defaultValue;
	}

	public void setBooleanAndSave(final String key, final boolean value, final boolean saveNow) {
		SettingsEntry entry = new SettingsEntry(this, Boolean.class, value);
		putEntry(key, entry, saveNow);
	}

	/**
	 * Stores a local-only boolean without triggering a save.
	 */
	public void setBoolean(final String key, final boolean value) {
		SettingsEntry entry = new SettingsEntry(this, Boolean.class, value, true);
		putEntry(key, entry, false);
	}

	public void removeEntry(final String key, final boolean saveNow) {
		SettingsEntry removedEntry = settingsMap.remove(key);
		// Saves only when asked to, when the key existed, when the entry was not local-only and
		// when the store is ready.
		if (!saveNow || removedEntry == null || removedEntry.localOnly || !isReady()) {
			return;
		} else {
			save();
		}
	}

	void applyEditor(final SharedPreferences.Editor editor) {
		// A main-thread call is only logged, and the write still goes ahead.
		if (StringUtils.isMainThread()) {
			AmazonMobileAdsLogger.logError(LOG_TAG, "Committing settings must be executed on a background thread.");
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			AndroidCompat.applyEdits(editor);
		} else {
			editor.commit();
		}
	}

	protected void drainPendingTasks() {
		pendingLock.lock();
		if (pendingTasks != null) {
			for (SettingsReadyCallback callback : pendingTasks) {
				callback.onSettingsReady();
			}
			pendingTasks.clear();
			// Nulling the list is reached only after preferences is set, so whenReady never adds
			// to it afterwards.
			pendingTasks = null;
		}
		pendingLock.unlock();
	}

	protected void initialize(final Context context) {
		if (!isReady()) {
			final SharedPreferences pref = getPreferences(context);
			loadEntries(pref);
			// preferences is assigned before the save and before drainPendingTasks, so setters and
			// whenReady calls that race with the drain see the store as ready. The save persists
			// values that were put into the map before this point, which skipped auto-save.
			this.preferences = pref;
			savePreferencesAsync(pref);
		}

		readyLatch.countDown();

		AdComponents.getInstance().getSettings().startup();

		drainPendingTasks();
	}
}
