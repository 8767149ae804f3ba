package unnamed;

/**
 * Corresponds to placementType from Mraid specification. 
 *
 */
public enum PlacementType{
	/**
	 * Declaration order fixes ordinal(), so reordering changes any ordinal-based use.
	 */
	INLINE,
	INTERSTITIAL;
}
