package com.evnedor.news.local.contentaccess;

/**
 * ContentAccessManager creates a ContentAccessEventListener of this type and passes it to every
 * SamManager flow.
 */
public interface SamManager$SamEventListener {

	public void userLoggedIn();

	public void onError(int errorId);

	public void accountCreatedAndUserLoggedIn();
	
	public void iabSubscriptionFlowRequested();

}
