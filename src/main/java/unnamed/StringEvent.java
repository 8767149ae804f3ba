package unnamed;

/**
 * Event carrying a text value for a metric, stored as given.
 */
class StringEvent extends Event2 {
	public final String value;

	public StringEvent(AdMetric type, String value) {
		super(type);
		this.value = value;
	}
}
