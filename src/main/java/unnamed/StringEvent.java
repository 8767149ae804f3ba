/*
 * Metric event carrying a text value, added through EventBatch.addStringEvent.
 */
package unnamed;

class StringEvent extends MetricEvent {
	public final String value;

	public StringEvent(AdMetric type, String value) {
		super(type);
		this.value = value;
	}
}
