// Stands in for the Amazon Mobile Ads SDK's internal type of this name (no file of the project holds it).
package unnamed;

/** Sends one request's metrics. The stand-in sends nothing: it logs how many events the batch held. */
public class SendBatchTask implements Runnable {
	private final AdRequestMetrics metrics;

	public SendBatchTask(MetricsCollector collector, AdRequestMetrics metrics) {
		this.metrics = metrics;
	}

	@Override
	public void run() {
		EventBatch batch = metrics.getEventBatch();
		AmazonMobileAdsLogger.logDebug(MetricsCollector.TAG, "metrics not sent (stand-in): %d event(s)",
				batch == null ? 0 : batch.getEvents().size());
	}
}
