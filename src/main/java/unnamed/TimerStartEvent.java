/*
 * Metric event marking a timer start; EventBatch converts the time with StringUtils.convertTime
 * first.
 */
package unnamed;

class TimerStartEvent extends MetricEvent {
	public final long startTime;

	public TimerStartEvent(AdMetric type, long startTime) {
		super(type);
		this.startTime = startTime;
	}
}
