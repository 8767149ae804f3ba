package unnamed;

/**
 * Base of every batch event; it records only which metric the event belongs to.
 */
class Event2 {
	public final AdMetric type;

	public Event2(AdMetric type) {
		this.type = type;
	}
}
