package com.evnedor.news.local.contentaccess;

/**
 * Implemented by calling code if it wishes to receive this callback
 */
public interface ContentAccessManager$QueryForAccessListener {

	
	/**
	 * Called when a QueryForAccess call is made to the service
	 * @param hasAccess true if the service indicates this device has valid access
	 */
	void querySamForAccessComplete(boolean hasAccess);
	
}
