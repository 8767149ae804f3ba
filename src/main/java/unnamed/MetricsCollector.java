/*
 * Process-wide collector. Callers append events to the current EventBatch, and submit hands that
 * batch to an AdRequestMetrics built for the ad. SendBatchTask then sends it on a new thread.
 */
package unnamed;

import com.amazon.device.ads.Ad;

public final class MetricsCollector implements MetricsReporter {

	final static String TAG = MetricsCollector.class.getSimpleName();

	private static MetricsReporter INSTANCE = new MetricsCollector();

	private EventBatch eventBatch;

	private MetricsCollector() {

		this.eventBatch = new EventBatch();

	}

	public static MetricsReporter getInstance() {

		return INSTANCE;

	}

	@Override
	public EventBatch getEventBatch() {

		return eventBatch;

	}

	@Override
	public void submit(Ad ad) {

		AdRequestMetrics adRequestMetrics = new AdRequestMetrics(ad);
		if (adRequestMetrics.isValid()) {
			// Hand the collected events to the request and start a fresh batch
			EventBatch events = eventBatch;
			// Swapping before the send means events recorded while the send thread runs land in
			// the new batch, not in the one being sent.
			eventBatch = new EventBatch();
			adRequestMetrics.setEventBatch(events);
			sendBatch(adRequestMetrics);
		} else {
			ad.l();
		}

	}

	private void sendBatch(AdRequestMetrics adRequestMetrics) {

		Thread sendBatchThread = new Thread(new SendBatchTask(this, adRequestMetrics));
		sendBatchThread.start();

	}
}
