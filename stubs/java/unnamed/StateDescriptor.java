// Stands in for the Amazon Mobile Ads SDK's internal type of this name (no file of the project holds it).
package unnamed;

/** A piece of ad state that describes itself as "name: value". */
abstract class StateDescriptor {
	public abstract String describe();
}
