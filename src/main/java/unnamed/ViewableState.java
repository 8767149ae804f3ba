/*
 * Immutable state descriptor whose describe() yields "viewable: true" or "viewable: false"; create
 * is a static factory equal to the constructor.
 */
package unnamed;

/**
 * Describes the current "viewable" state.
 *
 */
class ViewableState extends StateDescriptor {
	private final boolean viewable;

	ViewableState(final boolean viewable) {
		super();
		this.viewable = viewable;
	}

	public static ViewableState create(final boolean viewable) {
		return new ViewableState(viewable);
	}
	
	@Override
	public String describe() {
		return "viewable: " + (viewable ? "true" : "false");
	}
}
