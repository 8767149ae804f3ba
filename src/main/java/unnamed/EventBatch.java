/*
 * Ordered list of metric events gathered for one report. Each add method appends one event, so
 * repeated increments stay separate entries instead of being summed. The timer methods stamp with
 * System.nanoTime and run the value through StringUtils.convertTime before storing it.
 */
package unnamed;

import java.util.Vector;

public class EventBatch {

	protected Vector<MetricEvent> events;

	public EventBatch() {
		// Vector keeps appends synchronized; 60 is only the starting capacity, and the list grows
		// past it.
		events = new Vector<MetricEvent>(60);
	}

	public Vector<MetricEvent> getEvents() {
		return events;
	}

	public void increment(AdMetric type) {
		events.add(new CounterEvent(type, 1));
	}

	public void addStringEvent(AdMetric type, String value) {
		events.add(new StringEvent(type, value));
	}

	public void addTimestampEvent(AdMetric type, long timestamp) {
		events.add(new TimestampEvent(type, timestamp));
	}

	public void addBeginTimer(AdMetric type, long timestamp) {
		timestamp = StringUtils.convertTime(timestamp);
		events.add(new TimerStartEvent(type, timestamp));
	}

	public void beginTimer(AdMetric type) {
		addBeginTimer(type, System.nanoTime());
	}

	public void addEndTimer(AdMetric type, long timestamp) {
		timestamp = StringUtils.convertTime(timestamp);
		events.add(new TimerEndEvent(type, timestamp));
	}

	public void endTimer(AdMetric type) {
		addEndTimer(type, System.nanoTime());
	}

	public boolean isEmpty() {
		return (events.size() == 0);
	}
}
