// Stands in for the Amazon Mobile Ads SDK's internal type of this name (no file of the project holds it).
package unnamed;

/** Gives the largest ad size a slot accepts, as "WIDTHxHEIGHT". */
public interface AdSizeProvider {
	String getMaxSize();
}
