/*
 * Metric event whose timestamp EventBatch stores as given, unlike the timer events.
 */
package unnamed;

class TimestampEvent extends MetricEvent {
	public final long timestamp;

	public TimestampEvent(AdMetric type, long timestamp) {
		super(type);
		this.timestamp = timestamp;
	}
}
