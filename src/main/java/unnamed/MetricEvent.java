/*
 * Base metric event holding the AdMetric type that subclasses attach their value to.
 */
package unnamed;

class MetricEvent {
	public final AdMetric type;

	public MetricEvent(AdMetric type) {
		this.type = type;
	}
}
