/*
 * Metric event marking a timer end; EventBatch converts the time with StringUtils.convertTime
 * first.
 */
package unnamed;

class TimerEndEvent extends MetricEvent {
	public final long endTime;

	public TimerEndEvent(AdMetric type, long endTime) {
		super(type);
		this.endTime = endTime;
	}
}
