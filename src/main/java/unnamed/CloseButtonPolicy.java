package unnamed;

/**
 * Indicates the policy for showing or hiding the close button.
 */
public enum CloseButtonPolicy {
    /**
     * Always show the close button.
     */
	ALWAYS_VISIBLE,
    
	/**
     * Always hide the close button.
     */
	ALWAYS_HIDDEN,    
    
	/**
	 * Let the ad determine whether the close button is shown or hidden.
	 */
    AD_CONTROLLED
}
