// Stands in for the Amazon Mobile Ads SDK's internal type of this name (no file of the project holds it).
package unnamed;

/** Metrics an ad request counts or times. */
public enum AdMetric {
	AD_COUNTER_IDENTIFIED_DEVICE,
	SIS_LATENCY_REGISTER,
	SIS_LATENCY_PING
}
