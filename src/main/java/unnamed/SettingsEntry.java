/*
 * Pairs a setting's value with the Class that SettingsSaveTask uses to pick how it is written,
 * plus a flag that keeps changes to it from triggering a save.
 */
package unnamed;

class SettingsEntry {
	final SettingsStore owner;
	public Class<?> type;
	public Object value;
	public boolean localOnly; // Local-only entries do not trigger an automatic save

	public SettingsEntry(final SettingsStore owner, final Class<?> type, final Object value) {
		this(owner, type, value, false);
	}

	public SettingsEntry(final SettingsStore owner, final Class<?> type, final Object value, final boolean localOnly) {
		this.owner = owner;
		this.type = type;
		this.value = value;
		this.localOnly = localOnly;
	}
}
