// Stands in for the Amazon Mobile Ads SDK's internal type of this name (no file of the project holds it).
package unnamed;

import com.amazon.device.ads.Ad;

/** Collects metric events and submits them with an ad. */
public interface MetricsReporter {
	EventBatch getEventBatch();

	void submit(Ad ad);
}
