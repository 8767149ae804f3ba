/*
 * Metric event carrying a count; EventBatch.increment always records a count of 1.
 */
package unnamed;

class CounterEvent extends MetricEvent {
	public final int count;

	public CounterEvent(AdMetric type, int count) {
		super(type);
		this.count = count;
	}
}
