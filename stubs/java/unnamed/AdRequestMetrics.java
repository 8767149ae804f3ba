// Stands in for the Amazon Mobile Ads SDK's internal type of this name (no file of the project holds it).
package unnamed;

import com.amazon.device.ads.Ad;

/** The metrics of one ad request: the ad and the events gathered for it. Valid when it has an ad. */
public class AdRequestMetrics {
	private final Ad ad;
	private EventBatch eventBatch;

	public AdRequestMetrics(Ad ad) {
		this.ad = ad;
	}

	public boolean isValid() {
		return ad != null;
	}

	public EventBatch getEventBatch() {
		return eventBatch;
	}

	public void setEventBatch(EventBatch eventBatch) {
		this.eventBatch = eventBatch;
	}
}
